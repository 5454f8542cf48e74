/*
 * Looks up server-supplied Localization entries by key, where keys usually come from string
 * resources: each resource id is resolved to its text, and that text is matched against the
 * entries. Lookups are linear scans that return the first match, and ids or keys with no match are
 * left out rather than reported.
 */
package se.ixtalin.capp.util;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.Localization;

public class LocalizationUtil {

    /**
     * Static helpers only, so there are no instances.
     */
    private LocalizationUtil() {
    }

    public static SparseArray<String> extractStrings(@NonNull List<Localization> localizations,
                                                     @NonNull Resources res, @NonNull int... keys) {
        // The result is keyed by resource id, not by the resolved text.
        final SparseArray<String> result = new SparseArray<>(keys.length);
        for (int id : keys) {
            final String key = res.getString(id);
            final Localization localization = findLocalization(localizations, key);
            if (localization != null) {
                result.put(id, localization.value);
            }
        }

        return result;
    }

    public static Localization findLocalization(@NonNull List<Localization> localizations, String key) {
        for (Localization l : localizations) {
            // TextUtils.equals treats two nulls as equal, so a null key matches the first entry
            // whose key is null.
            if (TextUtils.equals(key, l.key)) {
                return l;
            }
        }
        return null;
    }

    @Nullable
    public static String findString(@NonNull List<Localization> localizations, String key) {
        final Localization localization = findLocalization(localizations, key);
        return localization != null ? localization.value : null;
    }

    public static List<Localization> findLocalizations(@NonNull List<Localization> localizations,
                                                       @NonNull Resources res,
                                                       @NonNull int... keys) {
        // Keeps the order of the keys, and a repeated id adds the same entry twice.
        final List<Localization> result = new ArrayList<>(keys.length);
        for (int id : keys) {
            final String key = res.getString(id);
            final Localization localization = findLocalization(localizations, key);
            if (localization != null) {
                result.add(localization);
            }
        }

        return result;
    }

    public static String replacePlaceHolder(final String source, final String placeHolder, final String replacement, final String defaultResult) {

        // Any null argument returns defaultResult instead of throwing.
        if (source == null || placeHolder == null || replacement == null) {
            return defaultResult;
        }

        // Replaces every occurrence as literal text, not as a regex: "Total {n}" with "{n}" and
        // "5" gives "Total 5".
        return source.replace(placeHolder, replacement);
    }
}
