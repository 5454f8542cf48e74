/*
 * Shown after the countdown start and before check-in opens. The timer view becomes visible, and
 * the open date is stored as the finish date, the moment this state gives way to the available
 * states.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class CountdownState extends AbstractCheckinState {

    CountdownState(LocalizationManager localizationManager, Date openCheckInDate) {
        super(openCheckInDate);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_countdown);
        mTimerViewVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_countdown;
    }

}
