/*
 * The check-in-open state shows a check-in button and a title naming the close time.
 * CheckinStateManager swaps any instance of this class or its subclasses for the offline state
 * when offline.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import androidx.annotation.NonNull;

import android.view.View;

import java.util.Date;
import java.util.TimeZone;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class AvailableUntilState extends AbstractCheckinState {
    AvailableUntilState(@NonNull LocalizationManager localizationManager, @NonNull DateFormatManager dateFormatManager, Date closeCheckInDate) {
        super(closeCheckInDate);
        // The time is formatted in UTC rather than the device zone, so the text does not depend on
        // where the phone is set.
        String stringDate = dateFormatManager.getFormattedDate(R.string.tc_dateformat_time_long, closeCheckInDate, TimeZone.getTimeZone("UTC"));
        // When formatting yields null, the title stays empty but the check-in button is still
        // shown.
        if (stringDate != null) {
            mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_available_until_string_format)
                    .replace("{{checkInOpenUntilDateTime}}", stringDate);
        }
        mCheckinButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_check_in);
        mCheckinButtonVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_available;
    }
}
