/*
 * Releases one semaphore permit each time it is invoked.
 */
package app.ble

import java.util.concurrent.Semaphore

internal class ReleaseSemaphoreLambda(private val semaphore: Semaphore) : () -> Unit {
    fun release() {
        semaphore.release()
    }

    override operator fun invoke() = release()
}
