/*
 * Creates a LIST_PAYLOAD tracked event pairing the given list and key with two field names
 * produced by StringCipher; keyHeader is a separate mutable static string.
 */
package app.ble

class ListPayloadEvent(
    value: List<String>,
    key: String
) : PayloadEvent(
    TrackedEvent.Type.LIST_PAYLOAD,
    StringCipher.applyCharCipherInterned("", '4', '\u0003') to value,
    StringCipher.applyCharCipherInterned("", 'a', '\u0004') to key
) {

    companion object {
        @JvmField
        var keyHeader: String =
            StringCipher.applyCharCipherKeyed("", '\b', '\u00f9', '\u0001')

    }
}
