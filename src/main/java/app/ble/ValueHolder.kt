package app.ble

/**
 * Mutable holder for a single, possibly null, value.
 *
 * @param <T> The type of value
 */
class ValueHolder<T> {

    private constructor()

    constructor(value: T?) {
        this.value = value
    }

    companion object {
        private val EMPTY: ValueHolder<Any?> = ValueHolder()

        /**
         * Loose-casting way to get the singleton EMPTY holder.
         *
         * @param <T> the type to hold
         * @return the correctly typed empty holder
         */
        @JvmStatic
        fun <T> empty(): ValueHolder<T> {
            return EMPTY as ValueHolder<T>
        }
    }

    var value: T? = null

}
