/*
 * Joins items with a separator, formatting each item with StringifyFunction by default.
 */
package app.ble

@JvmOverloads
fun <T> joinWith(
    separator: CharSequence,
    items: Iterable<T>,
    formatter: ((T) -> String)? = StringifyFunction,
): String = items.joinToString(separator = separator, transform = formatter)
