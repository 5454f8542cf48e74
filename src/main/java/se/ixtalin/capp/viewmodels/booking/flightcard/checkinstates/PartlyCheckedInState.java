/*
 * Used when check-in is open and some boarding passes already exist. It shows a check-in button
 * alongside a white view-boarding-pass button, with the close date as its finish date. Its title
 * carries no time, and because it does not extend AvailableUntilState it is kept even when
 * offline.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class PartlyCheckedInState extends AbstractCheckinState {

    PartlyCheckedInState(LocalizationManager localizationManager, Date closeCheckInDate) {
        super(closeCheckInDate);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_partly_checked_in);

        mCheckinButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_check_in);
        mCheckinButtonVisibility = View.VISIBLE;

        mViewBoardingPassButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_view_boarding_pass);
        mBoardingPassWhiteButtonVisibility = View.VISIBLE;

        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_available_with_bp;
    }
}
