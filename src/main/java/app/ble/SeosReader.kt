/*
 * Adapts a mobile-keys reader session to SecureChannelState by treating payloads as APDU commands
 * and returning the session's response bytes. openSession must succeed before processApdu, which
 * otherwise throws. The opened flag keeps opening idempotent until closeSession clears it.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeys
import com.assaabloy.mobilekeys.api.MobileKeysException
import com.assaabloy.mobilekeys.api.session.ReaderSession
import com.assaabloy.mobilekeys.common.tools.HexUtils
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.SeosApduFactory
import com.assaabloy.seos.access.apdu.StatusWord
import com.assaabloy.seos.access.util.SeosConstants
import java.io.Closeable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SeosReader(
    private val mobileKeys: MobileKeys
) : SecureChannelState, ClockSource, Closeable {

    private var session: ReaderSession? = null
    private var opened = false
    private val logger: Logger = LoggerFactory.getLogger(SeosReader::class.java)!!

    override val isReady: Boolean
        get() = session?.isSessionOpen == true

    override val sessionKey: ByteArray?
        get() {
            // Reading the key only makes sure a session is open. Failures surface as BleException,
            // and the value is always null.
            try {
                openSession()
            } catch (error: StatusWordException) {
                throw BleException(error.message)
            }
            return null
        }

    override val hasPendingData: Boolean
        get() = !isReady && opened

    override val statusCode: Int
        get() = 0

    override val errorMessage: String?
        get() = null

    override fun encryptPayload(payload: ByteArray): ByteArray {
        return try {
            // Only the response data is returned, and the status is dropped here.
            processApdu(payload).data
        } catch (error: StatusWordException) {
            throw BleException(error.message)
        }
    }

    fun scheduleReadback() {
        mobileKeys.scheduleReadback()
    }

    fun openSession() {
        if (opened) return
        try {
            session = mobileKeys.openReaderSession()
            opened = true
        } catch (error: MobileKeysException) {
            // Library failures and runtime failures both become StatusWordException with UNKNOWN
            // status, and opened stays false.
            throw StatusWordException("", error, StatusWord.UNKNOWN)
        } catch (error: RuntimeException) {
            throw StatusWordException("", error, StatusWord.UNKNOWN)
        }
    }

    /**
     * The copy shares mobileKeys but starts unopened.
     */
    override fun copy(): SecureChannelState = SeosReader(mobileKeys)

    fun processApdu(buffer: ByteArray): ApduResponse {
        StringBuilder("").append(HexUtils.toHex(buffer))
        val sourceSession = session
        if (sourceSession == null) {
            throw StatusWordException("", StatusWord.FILE_NOT_FOUND)
        }

        return try {
            val command = ApduCommand.parse(buffer)
            // A SELECT AID whose data is not a Seos AID is answered with FILE_NOT_FOUND. The
            // return inside this branch exits processApdu directly.
            val result = if (command.isSelectAid) {
                val selectionData = command.data
                if (!SeosMessages.isSeosAid(selectionData)) {
                    HexUtils.toHex(selectionData)
                    return ApduResponse(StatusWord.FILE_NOT_FOUND.toBytes(), StatusWord.FILE_NOT_FOUND)
                }
                // The session is asked to select the library's Seos applet AID, not the AID the
                // command carried.
                val selected = sourceSession.process(
                        SeosApduFactory.selectAidCommand(SeosConstants.getSeosAppletAid())
                    )
                if (selected.status() == StatusWord.NO_ERROR) {
                    // On success the reply is built from the requested AID instead of the
                    // session's own response.
                    SeosMessages.buildApduResult(selectionData)
                } else {
                    selected
                }
            } else {
                sourceSession.process(command)
            }
            StringBuilder("").append(result.toHexString())
            ApduResponse(result.toBytes(), result.status())
        } catch (error: RuntimeException) {
            HexUtils.toHex(buffer)
            ApduResponse(StatusWord.WRONG_LENGTH.toBytes(), StatusWord.WRONG_LENGTH)
        }
    }

    fun closeSession() {
        session?.close()
        // session is not cleared, so isReady still queries it after closing.
        opened = false
    }

    override fun close() {
        closeSession()
    }

    class ApduResponse(
        val data: ByteArray,
        val status: StatusWord
    )
}
