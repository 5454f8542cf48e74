/*
 * Returns the string resource for an id, resolved through the given context.
 */
package se.ixtalin.capp.util;

import android.content.Context;

import androidx.annotation.StringRes;

public class StringUtils {

    public static String getString(Context context, @StringRes int stringId) {
        return context.getString(stringId);
    }
}
