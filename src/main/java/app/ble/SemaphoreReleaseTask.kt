package app.ble

import java.util.concurrent.Semaphore

/**
 * A callback that releases a semaphore.
 */
class SemaphoreReleaseTask(
        val semaphore: Semaphore
) : () -> Unit {

    override fun invoke() {
        semaphore.release()
    }
}
