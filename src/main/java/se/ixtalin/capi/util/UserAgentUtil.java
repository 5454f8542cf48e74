/*
 * Builds a User-Agent string from app and device details.
 */
package se.ixtalin.capi.util;

public class UserAgentUtil {

    private UserAgentUtil() {
        /*
         * empty private constructor for util class
        */
    }

    /**
     * Example: ("App", "1.2", "45", "Pixel", "10") gives "App/1.2/#45 (Pixel; Android 10)"; a null
     * argument appears as the text "null".
     */
    public static String getUserAgent(String appName, String versionName, String buildNumber, String deviceName, String osVersion) {
        final StringBuilder sb = new StringBuilder();
        sb.append(appName)
                .append("/")
                .append(versionName)
                .append("/#")
                .append(buildNumber)
                .append(" (").append(deviceName)
                .append("; ")
                .append("Android ").append(osVersion).append(")");

        return sb.toString();
    }
}
