/*
 * Sends events of one class from the event bus to the listener set at registration, passing both
 * to the callback. Events that arrive while no listener is set are dropped.
 */
package app.ble

import android.content.Context

import com.assaabloy.mobilekeys.api.EventReceiver

open class ListenerReceiver<ListenerType>(
        context: Context,
        private val eventClass: Class<*>,
        private val eventCallback: Listener<ListenerType>
) : EventReceiver {

  private val receiverRegistry = EventBus.register(context.applicationContext)
  private var listener: ListenerType? = null

  override fun onEvent(event: Any) =
          listener?.let { eventCallback.eventReceived(it, event) } ?: Unit

  open fun registerReceiver(listener: ListenerType) {
      // The listener is set before registering, so the first event finds it.
      this.listener = listener
      receiverRegistry.register(this, eventClass)
  }

  open fun unregisterReceiver() {
      // The listener is cleared first, so events that arrive late are ignored.
      listener = null
      receiverRegistry.unregister(this, eventClass)
  }

  interface Listener<in ListenerType> {
      fun eventReceived(listener: ListenerType, event: Any)
  }
}
