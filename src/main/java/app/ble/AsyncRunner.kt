/*
 * Wraps a block in a BackgroundTask and calls execute on it.
 */
package app.ble

object AsyncRunner {
    @JvmStatic
    fun runAsync(block: () -> Unit) {
        BackgroundTask(block).execute()
    }
}
