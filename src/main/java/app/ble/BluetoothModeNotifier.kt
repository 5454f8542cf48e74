/*
 * Holds at most one mode listener and forwards mode-change and stop events to it; setting a
 * listener replaces the previous one.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ble.BluetoothMode

internal open class BluetoothModeNotifier {

    interface ModeListener {
        fun onModeChanged(mode: BluetoothMode, failureState: BluetoothMode)
        fun onStopped()
    }

    private var listener: ModeListener? = null

    /**
     * Events that arrive while no listener is set are silently dropped.
     */
    fun notifyModeChanged(mode: BluetoothMode, failureState: BluetoothMode) {
        listener?.onModeChanged(mode, failureState)
    }

    fun setListener(listener: ModeListener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    fun notifyStopped() {
        listener?.onStopped()
    }
}
