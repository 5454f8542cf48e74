package app.ble;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Handles protection checks on the device.
 */
public final class DeviceSecurity {

    private DeviceSecurity() {
        // Utility class, not to be instantiated.
    }

    /**
     * @return false for this implementation.
     */
    public static boolean isEmulated() {
        return false;
    }

    /**
     * Checks if debugging flag has been activated.
     *
     * @return true if the application is in debuggable mode
     */
    public static boolean isDebuggable(Context context) {
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

}
