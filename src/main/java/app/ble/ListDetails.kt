/*
 * Wraps a string list as a STRING_LIST message, stored under a key decoded each time an instance
 * is constructed.
 */
package app.ble

internal class ListDetails(items: List<String>) : DetailMessage(
    Message.Type.STRING_LIST, StringCipher.decodeWithOffset("", '\u00fd', '\u00f7', '\u0000') to items
) {
    companion object {
        @JvmField
        var countKey: String = ""

        init {
            countKey = StringCipher.decode(countKey, '\u00cc', '\u0000')
        }
    }
}
