/*
 * The earliest state, up to the countdown start. The title gives the check-in open date as a short
 * date in UTC, and the finish date is the countdown start, where CheckinStateManager moves on to
 * CountdownState.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import java.util.Date;
import java.util.TimeZone;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class TimestampState extends AbstractCheckinState {
    TimestampState(LocalizationManager localizationManager, DateFormatManager dateFormatManager,
                   Date countDownStartDate, Date openCheckInDate) {
        super(countDownStartDate);
        String stringDate = dateFormatManager.getFormattedDate(R.string.tc_dateformat_date_short, openCheckInDate, TimeZone.getTimeZone("UTC"));
        // When formatting yields null, the title stays empty, and this state shows no button,
        // timer or icon in either case.
        if (stringDate != null) {
            mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_open_at_string_format)
                    .replace("{{checkInOpenDate}}", stringDate);
        }
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_timestamp;
    }
}
