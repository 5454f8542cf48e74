/*
 * Acts as a function from a map entry to a Boolean, returning true when the device has expired
 * relative to the fixed time now. When a connected device expires, it lowers the owner's connected
 * count, and the owner's listener receives the wrapped device.
 */
package app.ble

class ExpiredEntryRemover(
        val owner: DeviceRegistry,
        val now: Long
) : (MutableMap.MutableEntry<*, *>) -> Boolean {

    fun removeExpired(entry: MutableMap.MutableEntry<*, *>) : Boolean {
        // The cast throws if an entry's value is not a BleDevice.
        val device = entry.value as BleDevice
        // The comparison is strict, so an entry whose expiry time equals now is kept and false is
        // returned.
        if (now > device.rssiTracker.expiryTime()) {
            DeviceRegistry.getLogger(owner)

            if (device.config.connectionState().isConnected()) {
                DeviceRegistry.setConnectedCount(
                        owner, DeviceRegistry.getConnectedCount(owner) - 1)

                // onEmpty fires once the lowered count is zero or below, for example when the
                // count goes from 1 to 0.
                if (DeviceRegistry.getConnectedCount(owner) <= 0) {
                    DeviceRegistry.getLogger(owner)
                    DeviceRegistry.getSink(owner).onEmpty()
                }
            }

            val wrappedBleDevice = owner.wrapDevice(device)
            DeviceRegistry.getListener(owner).onDeviceExpired(wrappedBleDevice)

            return true
        } else {
            return false
        }
    }

    override fun invoke(p1: MutableMap.MutableEntry<*, *>): Boolean {
        return removeExpired(p1)
    }
}
