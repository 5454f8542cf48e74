/*
 * Exposes a TCP socket as a SeosResource: open connects to the URI's host and port, read turns one
 * socket read into an ApduCommand, and write sends an ApduResult's bytes. close, read and write
 * reach the socket through Socket methods looked up at run time. Each unwraps
 * InvocationTargetException and maps I/O failures to SeosResourceException.
 */
package app.ble

import android.net.Uri

import com.assaabloy.mobilekeys.api.SeosResource
import com.assaabloy.mobilekeys.api.SeosResourceException
import com.assaabloy.mobilekeys.api.network.NetworkParameters
import com.assaabloy.seos.access.apdu.ApduCommand
import com.assaabloy.seos.access.apdu.ApduResult

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException

import strings.StringLookup

/**
 * bufferSize caps how many bytes one read can return; the default is 1048576 bytes.
 */
class SocketResource(private val parameters: NetworkParameters, private val uri: Uri, bufferSize: Int = 1048576) : SeosResource {

    /**
     * Set before connect, so each blocking read waits at most packetTimeout milliseconds.
     */
    private val socket = Socket().apply {
        soTimeout = parameters.packetTimeout()
    }
    private val buffer = ByteArray(bufferSize)

    override fun close() {
        try {
            // Socket methods are looked up by name and invoked reflectively
            try {
                Socket::class.java.getMethod(StringLookup.applyPairCipher("",'0','_', '\u0003')).invoke(socket)
            } catch (e: InvocationTargetException) {
                // Unwrapping lets an IOException thrown by the socket reach the outer catch; a
                // wrapper with no cause is rethrown itself.
                throw e.cause ?: e
            }
        }
        catch (ex: IOException) {
            throw SeosResourceException(StringCipher.applyCharCipherInterned("",'#', '\u0001'), ex)
        }
    }

    override fun open() {
        try {
            // A URI without a host throws NullPointerException, and one without a port gives -1,
            // which InetSocketAddress rejects; both are rethrown unchanged.
            val host = uri.host!!
            val port = uri.port
            socket.connect(InetSocketAddress(host, port), parameters.connectionTimeout())
        }
        catch (e: Exception) {
            // SocketTimeoutException is an IOException, so the first branch covers both.
            when (e) {
                is IOException, is SocketTimeoutException -> throw SeosResourceException(StringCipher.applyPairCipherInterned("",'\u0082', '\u00d4', '\u0002'), e)
                else -> throw e
            }
        }
    }

    override fun read(): ApduCommand? {
        try {
            val input = try {
                Socket::class.java.getMethod(StringLookup.applyCharCipher("",'\u00be', '\u0004')).invoke(socket) as InputStream
            } catch (e: InvocationTargetException) {
                throw e.cause ?: e
            }
            val bytesRead = input.read(buffer)
            // At end of stream read returns -1, which yields null; a 12-byte read parses buffer[0,
            // 12).
            return when (bytesRead) {
                -1 -> null
                else -> ApduCommand.parse(buffer.copyOfRange(0, bytesRead))
            }
        }
        catch (e: Exception) {
            when (e) {
                is IOException, is SocketTimeoutException -> throw SeosResourceException(StringCipher.applyCharCipherInterned("",'E', '\u0002'), e)
                else -> throw e
            }
        }
    }

    override fun write(response: ApduResult) {
        try {
            try {
                Socket::class.java.getMethod(StringLookup.applyCharCipher("",'\u0007', '\u0002')).invoke(socket) as OutputStream
            } catch (e: InvocationTargetException) {
                throw e.cause ?: e
            }
            .write(response.toBytes())
        }
        catch (e: IOException) {
            // Only IOException is wrapped; other failures pass through.
            throw SeosResourceException(StringCipher.applyPairCipherInterned("",'K', '\u0080', '\u0002'), e)
        }
    }
}
