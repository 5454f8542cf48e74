// Stand-in for the mobile-keys SDK's hex helper (com.assaabloy.mobilekeys.common.tools.HexUtils),
// which is not served; the members the SDK files in the build (app.ble.HexConverters) call.
package com.assaabloy.mobilekeys.common.tools;

public final class HexUtils {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtils() {
    }

    /** Upper-case hex, two digits a byte; "" for null. */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(DIGITS[(b >> 4) & 0x0F]).append(DIGITS[b & 0x0F]);
        }
        return hex.toString();
    }

    /** The bytes of a hex string of either case; whitespace between digits is skipped. */
    public static byte[] toBytes(String hex) {
        String digits = hex.replaceAll("\\s", "");
        if (digits.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(digits.charAt(2 * i), 16);
            int low = Character.digit(digits.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
