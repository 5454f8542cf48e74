/*
 * Adapts the device registry to readers: each reader is built from its address and descriptor with
 * its own signal filter, and registered readers are turned into scan results.
 */
package app.ble

import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator

class ReaderSelector(
    scanListener: ScanListener,
    taskExecutor: TaskExecutor,
    readerEventSink: ReaderEventSink,
    connectionListener: ConnectionListener,
    private val signalFilterCreator: SignalFilterCreator
) : DeviceRegistry<Reader>(
    scanListener, taskExecutor, readerEventSink, connectionListener
) {

    override fun wrapDevice(device: Reader): Reader {
        // Needs a BleReader, such as createDevice makes; any other Reader fails the cast with
        // ClassCastException.
        return (device as BleReader).buildScanResult() as Reader
    }

    override fun createDevice(address: String, config: ReaderDescriptor) = BleReader(
        address,
        config.key(),
        config,
        signalFilterCreator.createFilter(address)
    )
}
