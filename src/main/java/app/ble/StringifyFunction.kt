/*
 * Turns any value into its toString() text; a null argument gives "null" rather than throwing.
 */
package app.ble

object StringifyFunction : (Any?) -> String {
    override fun invoke(value: Any?): String = value.toString()
}
