/*
 * Function object whose invoke calls the delegate and returns its result.
 */
package app.ble

internal class WrappedAction(private val delegate: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = delegate()
}
