/*
 * Lists what a session host must supply: logger, tag, event bus, open and close events, and a way
 * to set the session.
 */
package app.ble

import com.assaabloy.seos.access.apdu.StatusWord

import org.slf4j.Logger

interface ApduSessionHost {
    val logger: Logger
    val tag: String
    val openEvent: Any

    fun setSession(openingMessage: ConnectionMessage)

    val eventBus: EventBus

    fun handleStatusWord(statusWord: StatusWord): Any? {
        return null
    }

    val closeEvent: Any
}
