/*
 * Returns a device's address, or a fixed string built by StringCipher when the device or its
 * address is null, so the result is never null.
 */
package app.ble;

import com.assaabloy.mobilekeys.api.ble.Device;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceAddressUtil {
    @NotNull
    public static final String getDeviceAddress(@Nullable Device device) {
        String address;
        return (device == null || (address = device.address()) == null) ? StringCipher.applyCharCipherInterned("", (char) 171, (char) 2) : address;
    }
}
