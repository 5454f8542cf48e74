/*
 * Always-true predicate: invoke forwards to accept, which ignores its argument.
 */
package app.ble

internal object AcceptAllFilter : (Any?) -> Boolean {
    fun accept(item: Any?): Boolean = true

    override fun invoke(value: Any?) = accept(value)
}
