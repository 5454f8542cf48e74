/*
 * On completion, passes the current milliseconds since boot to the callback, but only if the map
 * holds entries.
 */
package app.ble

import android.os.SystemClock

internal class ElapsedNotifier<T>(val m: Map<String, T>, val callback: (Long) -> Unit) : TimeoutListener<Void> {
    override fun onComplete(item: Void?) {
        if (!m.isEmpty()) callback(SystemClock.elapsedRealtime())
    }
}
