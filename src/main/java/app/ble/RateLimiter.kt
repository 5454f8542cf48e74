/*
 * Grants an exclusive hold to one owner at a time, with owners compared by identity and time read
 * from the injected clock. Releasing can set a cooldown before the next acquire, and an acquire
 * attempt made while a hold has outlasted a 20-second window throws instead of returning false.
 */
package app.ble

class RateLimiter constructor(
    private val clock: OtpCounterSource = DefaultTimeSource()
) {
    private var nextAllowedTime: Long = 0L
    private var lastTime: Long = 0L
    private var owner: Any? = null

    @JvmOverloads
    @Synchronized
    fun release(owner: Any, cooldownMillis: Long = 0): Boolean {
        if (this.owner !== owner) return false
        nextAllowedTime = clock.counterValue + cooldownMillis
        this.owner = null
        return true
    }

    fun isOwner(owner: Any): Boolean = this.owner === owner

    // Throws when the current owner has held the lock longer than WINDOW_MILLIS.
    private fun assertWithinWindow(now: Long) {
        if (now < nextAllowedTime || now <= lastTime + WINDOW_MILLIS) return
        throw IllegalStateException("" + lastTime + "" + nextAllowedTime + "" + owner)
    }

    @Synchronized
    fun tryAcquire(owner: Any): Boolean {
        val now = clock.counterValue
        if (this.owner == null && now >= nextAllowedTime) {
            this.owner = owner
            lastTime = now
            return true
        }
        // This is reached only while the lock is held or cooling down. A cooldown returns early,
        // so it throws only when a hold that began at lastTime is more than 20000 ms old.
        assertWithinWindow(now)
        return false
    }

    companion object {
        private const val WINDOW_MILLIS = 20L * 1_000
    }
}
