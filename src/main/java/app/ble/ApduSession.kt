/*
 * Passes each APDU command to a Seos reader that is created on first use, and returns the reader's
 * response bytes. Any status word other than NO_ERROR is given to the host, and the host's event
 * for it is posted. Building the session opens a connection message and posts the host's open
 * event. Closing shuts the reader, hands the message to the host and posts the close event.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult
import com.assaabloy.seos.access.apdu.StatusWord

class ApduSession(
        keys: MobileKeys,
        private val host: ApduSessionHost
) : ReaderSession {

    private val session by lazy { createSeosReader(keys) }

    /**
     * Construction throws if keys does not also implement StatusProvider.
     */
    private val sessionWrapper = ConnectionMessage((keys as StatusProvider).status).apply {
        open()
    }

    init {
        host.eventBus.post(host.openEvent)
    }

    override fun close() {
        // Only reads the logger; nothing is logged here.
        host.logger
        session.close()
        host.setSession(sessionWrapper)
        host.eventBus.post(host.closeEvent)
    }

    override fun isSessionOpen() = session.isReady

    override fun process(command: ApduCommand): ApduResult {
        fun errorFor(statusWord: StatusWord) {
            // A null from the host means no event is posted.
            host.handleStatusWord(statusWord)?.also {
                host.eventBus.post(it)
            }
        }
        return try {
            with(session.processApdu(command.toBytes())) {
                if (statusWord != StatusWord.NO_ERROR) {
                    errorFor(statusWord)
                }
                ApduResult(responseBytes)
            }
        } catch (error: Exception) {
            (error as? StatusWordException).let {
                // A non-StatusWordException replies with FILE_NOT_FOUND, while the host is told
                // UNKNOWN.
                val response = (it?.statusWord ?: StatusWord.FILE_NOT_FOUND).toBytes()
                // Only reads the logger; nothing is logged here.
                host.logger
                errorFor(it?.statusWord ?: StatusWord.UNKNOWN)
                ApduResult(response)
            }
        }
    }
}
