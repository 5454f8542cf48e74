// Stand-in for the mobile-keys SDK's string helper (com.assaabloy.mobilekeys.common.tools.StringUtils),
// which is not served; only the member the app calls.
package com.assaabloy.mobilekeys.common.tools;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null and for the empty string. */
    public static boolean isEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
