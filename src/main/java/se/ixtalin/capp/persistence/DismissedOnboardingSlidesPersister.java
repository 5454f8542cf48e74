/*
 * Remembers which onboarding slides were dismissed, as a string set in its own SharedPreferences
 * file. The set is loaded lazily into a mutable in-memory copy. setDismissed adds to the copy and
 * writes it back; isDismissed reads from it; clear() drops both.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DismissedOnboardingSlidesPersister extends SharedPreferencesPersister {

    private static final String PREFERENCES_NAME = "se.ixtalin.capp-dismissed-onboarding-slides";
    private static final String KEY_DISMISSED = "se.ixtalin.capp-dismissed-onboarding-slides.dismissed";

    /**
     * Null until first needed; afterwards it mirrors the stored set.
     */
    private Set<String> dismissedSet;

    public DismissedOnboardingSlidesPersister(Context context) {
        super(context, PREFERENCES_NAME);
    }

    public void setDismissed(@NonNull List<String> slideIds) {
        // An empty list leaves both the cache and the stored set untouched.
        if (slideIds.isEmpty()) {
            return;
        }

        if (dismissedSet == null) {
            // The copy is needed because the set returned by getStringSet must not be modified.
            dismissedSet = new HashSet<>(getSharedPreferences().getStringSet(KEY_DISMISSED, new HashSet<>()));
        }

        Objects.requireNonNull(dismissedSet).addAll(slideIds);

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Duplicate IDs collapse in the set, so dismissing a slide twice stores it once.
        editor.putStringSet(KEY_DISMISSED, dismissedSet);
        editor.apply();
    }

    public boolean isDismissed(String slideId) {
        if (dismissedSet == null) {
            // Copy, since the set returned by SharedPreferences must not be modified
            dismissedSet = new HashSet<>(getSharedPreferences().getStringSet(KEY_DISMISSED, new HashSet<>()));
        }

        return Objects.requireNonNull(dismissedSet).contains(slideId);
    }

    public void clear() {
        if (dismissedSet != null) {
            // The cache is reset to null, so the next call reloads from the cleared preferences
            // and finds an empty set.
            dismissedSet.clear();
            dismissedSet = null;
        }

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.clear();
        editor.apply();
    }
}
