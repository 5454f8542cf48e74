/*
 * Blocks the caller until the semaphore grants the requested permits, then posts an
 * AcquireRunnable wrapping this lambda to the hub's task runner.
 */
package app.ble

import java.util.concurrent.Semaphore

internal class AcquireAndPostLambda(
        val hub: ModeController,
        val semaphore: Semaphore,
        val permits: Int,
        val block: () -> Unit
) : () -> Unit {
    fun acquireAndPost() {
        semaphore.acquire(permits)

        val runnerTask = AcquireRunnable(this)
        hub.taskRunner.postTask(runnerTask)
    }

    override operator fun invoke() = acquireAndPost()
}
