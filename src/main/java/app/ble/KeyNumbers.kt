package app.ble

/**
 * Provides one key that always has the number 1:
 *
 * [getKeyName] returns the key name used.
 */
class KeyNumbers : NumberSource(Event.Category.Default) {
    companion object {
        private var keyName: String = StringCodec.decodeWithSalt("", '\u00a5', '{', '\u0003')

        /** Gets the name of the one key provided */
        fun getKeyName(): String {
            return keyName
        }
    }

    override fun getNumbers(): Map<String, Number> {
        return mapOf(keyName to 1)
    }
}
