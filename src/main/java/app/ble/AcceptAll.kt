/*
 * Always-true predicate: accepts any value, null included.
 */
package app.ble

internal object AcceptAll : (Any?) -> Boolean {
    fun accept(item: Any?): Boolean = true

    override fun invoke(value: Any?) = accept(value)
}
