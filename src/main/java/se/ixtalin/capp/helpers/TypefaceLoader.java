/*
 * Loads font resources by ID and caches them in a static map, so each font is read from resources
 * once per process.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.FontRes;
import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capp.R;

import timber.log.Timber;

public class TypefaceLoader {

    /**
     * Shared across all callers and not synchronized.
     */
    private static Map<Integer, Typeface> sTypefaces = new HashMap<>();

    public static Typeface getTypeface(Context context, @FontRes int typefaceResId) {
        // ID 0 means no font was given; the default font is returned and is not cached.
        if (typefaceResId == 0) {
            return ResourcesCompat.getFont(context, R.font.tc_font_default);
        }
        Typeface typeface = sTypefaces.get(typefaceResId);
        if (typeface == null) {
            try {
                typeface = ResourcesCompat.getFont(context, typefaceResId);
                sTypefaces.put(typefaceResId, typeface);
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        return typeface;
    }
}
