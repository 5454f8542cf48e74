/*
 * Android host card emulation service that answers reader APDUs through a ReaderSession, but only
 * while the reader is enabled and this instance is the owner recorded by the MobileKeysClient's
 * sessionFactory. Both onCreate and processCommandApdu try to acquire ownership and create the
 * session. Each APDU is then parsed, processed by the session and returned as bytes. onDeactivated
 * stores the reason and closes the session once release succeeds, and the remaining overrides feed
 * ApduSessionHost with the event bus, open and close events and status-word info events.
 */
package app.ble

import android.annotation.TargetApi
import android.nfc.cardemulation.HostApduService
import android.os.Build
import android.os.Bundle

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.hce.NfcParameters
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.StatusWord

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@TargetApi(Build.VERSION_CODES.KITKAT)
open class MobileKeysHostService : HostApduService(), ApduSessionHost {

    /**
     * Assigned only after tryAcquire succeeds; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var readerSession: ReaderSession
    /**
     * Stays -1 until the first deactivation, and getCloseEvent reports it.
     */
    private var deactivationReason: Int = -1
    override val logger: Logger = LoggerFactory.getLogger(MobileKeysHostService::class.java)!!
    open val pollDelay = POLL_INTERVAL_MS

    companion object {
        private const val POLL_INTERVAL_MS: Long = 500
        private const val DEACTIVATE_TIMEOUT_MS: Long = 2000
    }

    open fun createReaderSession(): ReaderSession {
        return SessionPump.createSession(getMobileKeys(), this)
    }

    override fun onCreate() {
        super.onCreate()
        if (isReaderEnabled() && keysComponent.tryAcquire(this)) {
            readerSession = createReaderSession()
        }
    }

    override fun processCommandApdu(command: ByteArray, extras: Bundle?): ByteArray? {
        // Acquisition is retried on every APDU, so ownership missed in onCreate can be taken
        // later.
        if (!keysComponent.isOwner(this) && isReaderEnabled() && keysComponent.tryAcquire(this)) {
            readerSession = createReaderSession()
        }
        // Returning null means no response APDU is given for this command.
        if (!keysComponent.isOwner(this) || !isReaderEnabled()) {
            return null
        }

        val commandApdu = ApduCommand.parse(command)
        val resultApdu = readerSession.process(commandApdu)
        return resultApdu.toBytes()
    }

    override fun onDeactivated(reason: Int) {
        deactivationReason = reason
        // Release is attempted with a 2000 ms timeout, and the session is closed only when it
        // succeeds.
        if (keysComponent.tryRelease(this, DEACTIVATE_TIMEOUT_MS)) {
            readerSession.close()
        }
    }

    open fun getNfcParameters(): NfcParameters =
        MobileKeysApi.getInstance().readerConnectionController.nfcParameters

    private fun attemptNfcWithScreenOff(): Boolean = getNfcParameters().attemptNfcWithScreenOff()

    open fun isReaderEnabled(): Boolean {
        return ConnectionPolicy.isAllowed(applicationContext) || attemptNfcWithScreenOff()
    }

    private val keysComponent
        get() = (getMobileKeys() as MobileKeysClient).sessionFactory
    override val eventBus
        get() = EventBus.getInstance(this)
    override val tag: String
        get() = StringCipher.applyCharCipherInterned("", '\u00dd', '\u0005')
    override fun getOpenEvent() = openedEvent()
    override fun getCloseEvent() = closedEvent(deactivationReason)

    open fun getMobileKeys(): MobileKeys = MobileKeysApi.getInstance().mobileKeys
    override fun setSession(digest: ConnectionMessage) = digest.dispatch()
    override fun handleStatusWord(statusWord: StatusWord) = infoEvent(ReaderConnectionInfoType.fromStatusWord(statusWord))
}
