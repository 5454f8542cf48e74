/*
 * Builds a user agent by passing fixed app identifiers, the device model and the Android release
 * to a shared helper.
 */
package se.ixtalin.capp.util;

import android.os.Build;

public class UserAgentUtil {

    private UserAgentUtil() {
        // Hide constructor
    }

    public static String getUserAgent() {
        return se.ixtalin.capi.util.UserAgentUtil.getUserAgent("ixtaLinUK", "4.87.0",
                "85eadbe", Build.MODEL, Build.VERSION.RELEASE);
    }

}
