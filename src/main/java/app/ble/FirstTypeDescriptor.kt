/*
 * Type FIRST descriptor with an empty values map; its numbers map holds only the companion key,
 * mapped to -1.
 */
package app.ble

class FirstTypeDescriptor : BasicObjectDescriptor(ObjectDescriptor.ObjectType.FIRST,) {
    override val numbers: Map<String, Number>
        get() = mapOf(key to -1)

    companion object {
        var key = ""
            private set
        init {
            key = ""
            key = StringCipher.applyPairCipherInterned(key,'\u001f','\n','\u0003')
            key = StringCipher.applyCharCipherInterned("",'\u0087','\u0000')
        }
    }
}
