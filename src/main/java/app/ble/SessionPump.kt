/*
 * Relays each command read from a Seos resource through a reader session and writes every response
 * back. The result tells whether the exchange finished without a resource error.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.seos.access.apdu.StatusWord

object SessionPump {
    fun pumpResource(
        keys: MobileKeys,
        host: ApduSessionHost,
        resource: SeosResource
    ): Boolean {
        return CloseableScope().use { scope ->
            scope.register(resource)
            // Resource and session are both registered with the scope before the resource is
            // opened, tying them to the scope that use closes.
            val session = scope.register(createSession(keys, host))
            resource.open()
            try {
                // The loop ends when read returns null. open sits outside the try, so its failures
                // propagate instead of returning false.
                generateSequence(resource::read).forEach { command ->
                    val result = session.process(command)
                    resource.write(result)
                }
                true
            } catch (error: SeosResourceException) {
                host.logger
                // A resource error is mapped as UNKNOWN status, and an event is posted only when
                // the mapping is non-null.
                host.handleStatusWord(StatusWord.UNKNOWN)?.let { code ->
                    host.eventBus.post(code)
                }
                false
            }
        }
    }

    fun createSession(
        keys: MobileKeys,
        host: ApduSessionHost
    ): ReaderSession {
        return ApduSession(keys, host)
    }
}
