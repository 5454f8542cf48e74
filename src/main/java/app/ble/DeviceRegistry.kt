package app.ble

import org.slf4j.LoggerFactory

/**
 * Keeps the Bluetooth Low Energy readers found while scanning. It caches devices, coordinates scanner cleanup, and
 * routes updates to the interested observers. Concrete subclasses decide how devices are created and wrapped.
 */
abstract class DeviceRegistry<T : BleDevice>(
    private val config: ScanConfig,
    taskExecutor: TaskExecutor,
    private val listener: ReaderEventSink,
    private val sink: ConnectionListener
) {
    private var connectedCount = 0
    private val log = LoggerFactory.getLogger(DeviceRegistry::class.java)
    private val devices = mutableMapOf<String, T>()
    private val deviceCache = ElapsedNotifier(devices, LongActionRef(this))
    private val scanner: DelayedTask<*> =
        DelayedTask(taskExecutor, deviceCache, config.scanCleanupInterval(), true)

    private val vendorData = AdvertisementParser(config.defaultAdvertisementVendorData())

    protected abstract fun wrapDevice(device: T): T

    /**
     * Translate BLE advertisement data into a reader-specific device instance.
     */
    abstract fun createDevice(address: String, vendorData: ReaderDescriptor): T

    open fun startScanning() {
        scanner.cancel()
    }

    /**
     * Attach a scan result to the reader registry. Devices are inserted if missing or updated in place otherwise.
     *
     * @param scanResult raw advertisement from the Bluetooth stack
     * @return the processed [BleDevice] wrapper ready for client consumption
     */
    fun registerDevice(scanResult: ScanResult2): T {
        var isNew = false
        val wasNoDevices = devices.isEmpty()
        val address = scanResult.getAddress()

        val vendorData = vendorData.parseScanResult(scanResult.getData())

        //Get the device or create and insert a new one.
        var device = devices[address]

        var firstDevice = false

        if (device == null) {
            device = createDevice(address, vendorData)

            //Count the connectable devices found
            val fAd = device.getConfig().getAdvertisementData()

            if (fAd.isConnectable()) {
                connectedCount++

                if (connectedCount == 1) {
                    firstDevice = true
                }
            }

            devices[address] = device
            isNew = true
        }

        device.applyAdvertisement(scanResult, vendorData, config.rssiSensitivity())

        if(wasNoDevices)
            sink.onError()

        if (firstDevice) {
            sink.onDataReceived()
        }

        val wrapped = wrapDevice(device)

        if (isNew) {
            listener.onDeviceAdded(wrapped)
        } else {
            listener.onDeviceUpdated(wrapped)
        }

        return wrapped
    }

    /**
     * Purge cached devices whose advertisements have not arrived recently enough according to the scan timeout.
     */
    fun pruneExpired(now: Long) {
        val hadItems = devices.isEmpty()
        val filterTime = now - config.scanTimeout()
        devices.entries.removeAll(ExpiredEntryRemover(this, filterTime, ))
        if (devices.isEmpty() && !hadItems) {
            sink.onOpened()
        }
    }

    /**
     * Provide a snapshot of the reader objects discovered to this point, sorted.
     */
    fun getDevices(): List<T> = sortedDevices()

    open fun stopScanning() {
        scanner.cancel()
        cleanupScanner()
    }

    /**
     * Locate a device by Bluetooth address, ignoring case. Returns null when there is no match.
     */
    fun findByAddress(address: String): T? {
        return devices.values.firstOrNull { it.address().equals(address, true) }
    }

    /**
     * Clear all cached devices and reset the count of connectable devices.
     */
    open fun clearDevices() {
        devices.clear()
        connectedCount = 0
    }

    private fun cleanupScanner() {
        scanner.reschedule()
    }

    private fun sortedDevices(): List<T> = synchronized(devices) {
        devices.values.sortedWith(DeviceComparator<T>()) }

    private fun hasDevices(): Boolean = devices.isNotEmpty()
}
