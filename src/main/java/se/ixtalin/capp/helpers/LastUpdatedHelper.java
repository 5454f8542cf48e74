package se.ixtalin.capp.helpers;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;

/**
 * This class is used in order to deduce and get the "Booking last updated ..."
 * string for a booking. It handles this by passing in two Date objects and
 * calculating the time difference between them.
 */
public class LastUpdatedHelper {

    /**
     * The different possible strings that will be presented in the UI.
     */
    private String mJustNowString, mMinuteSingularString, mMinutePluralString, mHourSingularString, mHourPluralString, mDateString;

    /**
     * Placeholder strings for minutes, hours and date.
     */
    private static final String MINUTES_PLACEHOLDER = "{{Minutes}}", HOURS_PLACEHOLDER = "{{Hours}}", DATE_PLACEHOLDER = "{{Date}}";

    /**
     * Minute, hour and day constants used to calculate the difference between two Dates
     */
    private static final long MINUTE = 1000 * 60, HOUR = MINUTE * 60, DAY = HOUR * 24;

    private DateFormatManager mDateFormatManager;

    /**
     * Construct this Class by passing in a localization manager impl and a date format impl.
     */
    public LastUpdatedHelper(@NonNull LocalizationManager localizationManagerImpl, @NonNull DateFormatManager dateFormatManagerImpl) {
        // Strings are read once here. Later changes to the localizations do not reach this
        // instance.
        mJustNowString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_just_now);
        mMinuteSingularString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_minute_ago);
        mMinutePluralString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_minutes_ago);
        mHourSingularString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_hour_ago);
        mHourPluralString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_hours_ago);
        mDateString = localizationManagerImpl.getStringForKey(R.string.tc_localized_booking_last_updated_date);
        this.mDateFormatManager = dateFormatManagerImpl;
    }

    /**
     * Construct this Class by passing in a {@link LastUpdatedLocalizationsUiModel} and a date format impl.
     */
    public LastUpdatedHelper(@NonNull LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel,
            @NonNull DateFormatManager dateFormatManagerImpl) {
        mJustNowString = lastUpdatedLocalizationsUiModel.getJustNowString();
        mMinuteSingularString = lastUpdatedLocalizationsUiModel.getMinuteSingularString();
        mMinutePluralString = lastUpdatedLocalizationsUiModel.getMinutePluralString();
        mHourSingularString = lastUpdatedLocalizationsUiModel.getHourSingularString();
        mHourPluralString = lastUpdatedLocalizationsUiModel.getHourPluralString();
        mDateString = lastUpdatedLocalizationsUiModel.getDateString();
        this.mDateFormatManager = dateFormatManagerImpl;
    }

    /**
     * Creates the last updated text based on two passed Dates. The baseDate is the
     * most recent one(e.g. the current time), and the localDate is the Date of last update.
     */
    public String lastUpdatedString(Date baseDate, Date localDate) {
        // Negative when localDate is after baseDate, which lands in the "just now" branch. Both
        // dates must be non-null.
        long timeDifference = baseDate.getTime() - localDate.getTime();

        String lastUpdatedString;
        // Thresholds are half-open: 59,999 ms gives "just now", and exactly 60,000 ms gives the
        // singular minute text.
        if (timeDifference < MINUTE) {
            lastUpdatedString = mJustNowString;
        } else if (timeDifference < 2 * MINUTE) {
            // In this band the inserted number is always 1, e.g. 90,000 ms / 60,000 = 1.
            lastUpdatedString = mMinuteSingularString.replace(MINUTES_PLACEHOLDER, String.valueOf(timeDifference / MINUTE));
        } else if (timeDifference < HOUR) {
            // Integer division truncates, so 2 to 59 is inserted, e.g. 179,999 ms gives 2.
            lastUpdatedString = mMinutePluralString.replace(MINUTES_PLACEHOLDER, String.valueOf(timeDifference / MINUTE));
        } else if (timeDifference < 2 * HOUR) {
            // Always 1 here, e.g. 5,400,000 ms (90 minutes) / 3,600,000 = 1.
            lastUpdatedString = mHourSingularString.replace(HOURS_PLACEHOLDER, String.valueOf(timeDifference / HOUR));
        } else if (timeDifference < DAY) {
            // Inserts 2 to 23. 10,799,999 ms (just under 3 hours) still gives 2.
            lastUpdatedString = mHourPluralString.replace(HOURS_PLACEHOLDER, String.valueOf(timeDifference / HOUR));
        } else {
            lastUpdatedString = mDateString;
            // From 86,400,000 ms (24 hours) up, the date of localDate is shown, not an elapsed
            // count.
            String fullDate = mDateFormatManager.getFormattedDate(R.string.tc_dateformat_date_time_short, localDate);
            // If no date could be formatted, the date template is returned with its placeholder
            // left in.
            if (fullDate != null) {
                lastUpdatedString = lastUpdatedString.replace(DATE_PLACEHOLDER, fullDate);
            }
        }

        return lastUpdatedString;
    }
}
