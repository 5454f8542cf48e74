/*
 * Collects Closeable objects through the register extension and closes them in reverse order of
 * registration. Every close is attempted, and only the first failure is rethrown afterwards.
 */
package app.ble

import java.io.Closeable

class CloseableScope : Closeable {
    private val items = mutableListOf<Closeable>()

    fun <T : Closeable> T.register(): T = also(items::add)

    override fun close() {
        var error: Throwable? = null
        items.asReversed().forEach { item ->
            try {
                item.close()
            } catch (t: Throwable) {
                if (error == null) error = t
            }
        }
        error?.let { throw it }
    }
}
