// Stand-in for the mobile-keys SDK's array helper (com.assaabloy.mobilekeys.common.tools.ArrayUtils),
// which is not served; the member the SDK files in the build (app.ble.KeyBundle) call.
package com.assaabloy.mobilekeys.common.tools;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** A copy of the array; null for null. */
    public static byte[] copy(byte[] array) {
        return array == null ? null : array.clone();
    }

    /** A copy of the array and of each array in it; null for null. */
    public static byte[][] copy(byte[][] arrays) {
        if (arrays == null) {
            return null;
        }
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = copy(arrays[i]);
        }
        return copy;
    }
}
