/*
 * Type SECOND descriptor whose values map holds the given index under the companion key, which is
 * set once when the companion loads.
 */
package app.ble

class SecondTypeDescriptor(index: Int) : BasicObjectDescriptor(ObjectDescriptor.ObjectType.SECOND,
    Companion.key to index
) {
    companion object {
        var key = ""
            private set
        init {
            key = ""
            key = StringCipher.applyPairCipherInterned(key, '\u0010','ð','\u0001')
            key = StringCipher.applyPairCipherInterned("",'&','ï','\u0001')
        }
    }
}
