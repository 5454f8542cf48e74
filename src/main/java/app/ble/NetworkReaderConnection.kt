/*
 * Connects a network reader session to the event bus. Open, close and status events are built anew
 * on each read and tagged with the connection id, and a session message is processed as soon as it
 * is set.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.network.NetworkConnectionEvent
import com.assaabloy.seos.access.apdu.StatusWord
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NetworkReaderConnection(private val connectionId: String, override val eventBus: EventBus) : ApduSessionHost {
    override val logger: Logger = LoggerFactory.getLogger(NetworkReaderConnection::class.java)!!
    override val tag: String get() = connectionId

    override fun setSession(session: ConnectionMessage) {
        session.process()
    }

    override val closeEvent: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionClosed(tag)
    override val openEvent: NetworkConnectionEvent
        get() = NetworkConnectionEvent.connectionOpened(tag)

    /**
     * Turns the status word into a connection info type for this connection.
     */
    override fun handleStatusWord(word: StatusWord): NetworkConnectionEvent {
        return NetworkConnectionEvent.connectionInfo(tag, ReaderConnectionInfoType.fromStatusWord(word))
    }
}
