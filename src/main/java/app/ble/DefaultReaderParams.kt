/*
 * Supplies fixed reader and connection settings through both ReaderParams and ConnectionOptions,
 * and declares no fields, so instances carry no state of their own. Most getters return literals,
 * while the service name, key id and serial come from gggggn. createConnectionConfig feeds several
 * of these getters into advertisement data and pairs it with a reflectively obtained UUID in a
 * ReaderDescriptor.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import com.assaabloy.mobilekeys.api.ble.OpeningType
import kkkkkk.hkkkkk
import app.ble.gggggn
import java.lang.reflect.InvocationTargetException
import java.util.UUID

/**
 * Default reader configuration parameters for the Mobile Keys SDK.
 */
class DefaultReaderParams : ReaderParams, ConnectionOptions {

    override fun shouldNegotiateMtu(): Boolean = true
    override fun getTxPower(): Int =0
    override fun isEnabled(): Boolean =true
    override fun getOpeningTypes(): Set<OpeningType> = setOf(OpeningType.PROXIMITY)
    override fun isVerified(): Boolean = false
    override fun getEotPayload(): ByteArray =  ByteArray(0)
    /**
     * UUID.fromString throws IllegalArgumentException if the decoded text is not a valid UUID; the
     * round trip returns the UUID's canonical text form.
     */
    override fun getServiceName(): String =  UUID.fromString(gggggn.bЪ042AЪ042AЪ042AЪ("", '<', 'r', '\u0002')).toString()

    override fun getDeviceName(): String? = null
    override fun getAddress(): String? = null
    override fun getLabel(): String? = null
    override fun getKeyId(): String = gggggn.bЪЪЪ042AЪ042AЪ("", '\u00de', '\u0003')
    override fun getSerial(): String = gggggn.bЪ042AЪ042AЪ042AЪ("", '\u00ce', '\u00d1', '\u0002')
    override fun getTimestamp(): Long =  1000L
    override fun physicalFlags(): Int = 0
    override fun transportFlags(): Int =  0

    override fun getConnectionPriority(): Int =  BluetoothGatt.CONNECTION_PRIORITY_BALANCED // Default connection priority
    override fun autoConnect(): Boolean = false
    override fun getConnectTimeout(): Int =  302
    override fun getDisconnectionTimeout(): Int =  5000

    override fun getRetryDelay(): Int = 2
    override fun isLegacyMode(): Boolean = false
    override fun getScanWindow(): Int = 2
    override fun getScanInterval(): Int = -75
    override fun isBackgroundScan(): Boolean = false
    override fun getConnectionTimeout(): Int = 2000

    override fun getCacheSize(): Int = 2
    override fun getPriority(): Int = -65
    override fun getLimit(): Int = -39

    override fun getApduFragmentTimeout(): Int = 100
    override fun getApduTimeout(): Int = 500

    override fun isSecure(): Boolean = true


    override fun getBatchSize(): Int = 0
    override fun getMaxConnections(): Int = -65

    fun createConnectionConfig(): ReaderDescriptor {
        // Arguments follow the getter order getLimit, getMaxConnections, getPriority,
        // getScanInterval, which gives -39, -65, -65, -75 with the current values.
        val advertisementData = AdvertisementData(1.toByte(), getLimit(), getMaxConnections(), getPriority(), getScanInterval(), false, false, false, null, null, getOpeningTypes())
        // The UUID is produced by a static UUID method looked up by name
        val method = UUID::class.java.getMethod(hkkkkk.b043D043D043Dн043Dнн("", '\u00c4', '\u0005'))
        val result = try {
            method.invoke(null)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflection wrapper so callers see the exception the UUID method itself
            // threw.
            throw e.cause!!
        }
        // Throws ClassCastException if the looked-up method returns something other than a UUID.
        val uuid = result as UUID
        return ReaderDescriptor(
            uuid,
            advertisementData,
            "",
            0
        )
    }
}
