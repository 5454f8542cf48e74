package se.ixtalin.capp.helpers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.persistence.LocalizationPersister;
import se.ixtalin.capp.util.Log;

public class DateFormatManager {
    private static final String TAG = "DateFormatManager";

    /**
     * Null is the result whenever there is no localization, no date, or an unusable pattern.
     */
    private static final String DEFAULT_VALUE = null;

    private LocalizationPersister localizationPersister;

    public DateFormatManager(@NonNull LocalizationPersister localizationPersister) {
        this.localizationPersister = localizationPersister;
    }

    /**
     * Formats a localized string containing date formatting (such as yyyy-MM-dd) using date information.
     *
     * @param date date to be formatted
     * @return formatted date
     */
    @Nullable
    public String getFormattedDate(@StringRes int key, Date date) {
        return getFormattedDate(key, date, null);
    }

    /**
     * Formats a localized string containing date formatting (such as yyyy-MM-dd) using date information.
     *
     * @param date date to be formatted
     * @return formatted date
     */
    @Nullable
    public String getFormattedDate(@StringRes int key, Date date, @Nullable TimeZone timeZone) {
        LocalizationManager localizationManager = localizationPersister.getPersistedObject();

        if (localizationManager == null || date == null) {
            return DEFAULT_VALUE;
        }

        // The localized text for the key is itself the SimpleDateFormat pattern; a missing key
        // gives the null default.
        String format = localizationManager.getStringForKey(key, DEFAULT_VALUE);
        // A null or malformed pattern makes the constructor throw, and that is caught below, so a
        // bad translation yields null instead of a crash.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            // Without an explicit zone the formatter uses the device default zone.
            if (timeZone != null) {
                dateFormat.setTimeZone(timeZone);
            }
            return dateFormat.format(date);
        } catch (Exception e) {
            Log.w(TAG, "Invalid format string: " + format);
            return DEFAULT_VALUE;
        }
    }
}
