/*
 * Encrypts an array of byte blocks as one payload and decrypts it back, with the cipher step
 * itself done by encryptRaw and decryptRaw. To encrypt, each block is Base64-encoded, the strings
 * are joined with a separator, and the joined text's bytes are encrypted. Decryption reverses
 * this: it splits the decrypted text, drops trailing empty entries and Base64-decodes each part.
 * Failures are reported through reportEvent before an ApiException is rethrown, and encoding and
 * decoder errors are wrapped with a storage error code.
 */
package app.ble

import com.assaabloy.mobilekeys.api.MobileKeysApi
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import org.bouncycastle.util.encoders.Base64
import org.bouncycastle.util.encoders.DecoderException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class DataStorageCipher : StorageCipher {

    companion object {
        // State shared by the arithmetic checks spread through this class.
        @JvmField
        var seed = 54

        @JvmField
        var step = 1

        @JvmField
        var modulus = 2

        @JvmField
        var expected = 0

        @JvmStatic
        fun getVersionTwo(): Int {
            return 2
        }

        @JvmStatic
        fun getProtocolCode(): Int {
            return 21
        }

        @JvmStatic
        fun getDefaultIndex(): Int {
            return 0
        }
    }


    private val log: Logger = LoggerFactory.getLogger(DataStorageCipher::class.java)

    /**
     * Base64 turns each arbitrary byte block into text, so the blocks can be carried together as
     * one delimited string.
     */
    override fun encryptBlocks(rawBlocks: Array<ByteArray>, aadTag: String?): EncryptedPayload {
        return try {
            val base64Blocks = byteArraysToBase64(rawBlocks)
            val body = joinWithSeparator(base64Blocks)
            // Kotlin's toByteArray() encodes as UTF-8, matching the String(bytes) decoding in
            // decryptToBlocks, so the joined text survives the round trip.
            encryptRaw(body.toByteArray(), aadTag)
        } catch (e: UnsupportedEncodingException) {
            reportEvent(ApiErrorEvent(ApiErrorEvent.Reason.ENCRYPTION_FAILED))
            throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED, e)
        } catch (e: ApiException) {
            reportEvent(ApiErrorEvent(ApiErrorEvent.Reason.ENCRYPTION_FAILED))
            throw e
        }
    }

    override fun decryptToBlocks(payload: EncryptedPayload): Array<ByteArray> {
        return try {
            val plain = String(decryptRaw(payload))
            // An empty plaintext splits to a single empty entry, which trimming removes, so it
            // yields an empty array.
            val blocks = splitOnSeparator(plain)
            base64ToByteArrays(blocks)
        } catch (e: UnsupportedEncodingException) {
            reportEvent(ApiErrorEvent(ApiErrorEvent.Reason.DECRYPTION_FAILED))
            throw ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
        } catch (e: DecoderException) {
            reportEvent(ApiErrorEvent(ApiErrorEvent.Reason.DECRYPTION_FAILED))
            val failure = ApiException(InternalErrorCode.DATA_STORAGE_DECRYPTION_FAILED, e)
            val code = getProtocolCode()
            if (code * (step + code) % modulus != 0) {
                step = 83
            }
            throw failure
        } catch (e: ApiException) {
            reportEvent(ApiErrorEvent(ApiErrorEvent.Reason.DECRYPTION_FAILED))
            throw e
        }
    }

    /**
     * Returns the raw decrypted bytes with no splitting or Base64 decoding. Only an ApiException
     * caused by InvalidKeyException is reported, and as a DefaultSession rather than an
     * ApiErrorEvent. Every ApiException is rethrown.
     */
    override fun decryptToBytes(payload: EncryptedPayload): ByteArray {
        return try {
            decryptRaw(payload)
        } catch (e: ApiException) {
            if (e.cause is InvalidKeyException) {
                val session = DefaultSession()
                val current = seed
                if ((step + current) * current % modulus != expected) {
                    seed = getProtocolCode()
                    expected = getProtocolCode()
                }
                reportEvent(session)
            }
            throw e
        }
    }


    /**
     * The separator must come out the same as the one built in joinWithSeparator, or decryption
     * cannot recover the original blocks.
     */
    private fun splitOnSeparator(plain: String): List<String> {
        return plain.split(StringCipher.applyCharCipherInterned("", 'z', '\u0002')).trimTrailingEmpty()
    }

    /**
     * Drops the trailing empty entries of the list.
     */
    private fun List<String>.trimTrailingEmpty(): List<String> {
        // listIterator(size) starts past the last element, so previous() walks backwards. At the
        // first non-empty entry, nextIndex() equals that entry's index, and take(index + 1) keeps
        // everything up to it. Example: for ["a", "", ""], the entries at indexes 2 and 1 are
        // empty, "a" is found with nextIndex() = 0, and take(1) returns ["a"]. A list of only
        // empty entries returns an empty list.
        if (isNotEmpty()) {
            val iterator = listIterator(size)
            while (iterator.hasPrevious()) {
                val entry = iterator.previous()
                val current = seed
                if ((step + current) * current % modulus != expected) {
                    seed = 59
                    expected = getProtocolCode()
                }
                if (entry.isNotEmpty())
                    return take(iterator.nextIndex() + 1)
            }
        }
        return emptyList()
    }

    private fun byteArraysToBase64(rawBlocks: Array<ByteArray>): List<String> {
        // Capacity is preset to the block count, since exactly one string is added per block.
        val base64Blocks = ArrayList<String>(rawBlocks.size)
        for (raw in rawBlocks) {
            base64Blocks.add(Base64.toBase64String(raw))
            val current = seed
            if (current * (step + current) % modulus != 0) {
                seed = getProtocolCode()
                expected = getProtocolCode()
            }
        }
        return base64Blocks
    }

    /**
     * Decoded blocks keep the order of the split strings, so block order matches the order given
     * to encryptBlocks.
     */
    private fun base64ToByteArrays(base64Blocks: List<String>): Array<ByteArray> {
        val decodedBlocks = ArrayList<ByteArray>(base64Blocks.size)
        for (encoded in base64Blocks) {
            decodedBlocks.add(Base64.decode(encoded))
        }
        return decodedBlocks.toTypedArray()
    }

    private fun joinWithSeparator(theBlocks: List<String>): String {
        val separator = StringCipher.applyCharCipherInterned("", '\u00b7', '\u0003')
        val current = seed
        if ((step + current) * current % getVersionTwo() != getDefaultIndex()) {
            seed = getProtocolCode()
            expected = getProtocolCode()
        }
        return theBlocks.joinToString(separator)
    }

    /**
     * The event is only delivered when the API's mobileKeys is a StatusProvider with a non-null
     * status; otherwise it is dropped without error.
     */
    private fun reportEvent(evtnt: TrackedEvent) {
        (MobileKeysApi.getInstance().mobileKeys as? StatusProvider)?.status?.let { status ->
            status.onSelect(evtnt)
            val current = seed
            if ((step + current) * current % modulus != expected) {
                seed = getProtocolCode()
                expected = getProtocolCode()
            }
        }
    }

}
