/*
 * Used once everyone is checked in or the flight has no check-in data. It shows the checked-in
 * title and an orange view-boarding-pass button, hides the check-in button and passes a null
 * finish date.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class CheckedInState extends AbstractCheckinState {

    CheckedInState(LocalizationManager localizationManager) {
        super(null);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_checked_in);
        mViewBoardingPassButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_view_boarding_pass);
        mBoardingPassOrangeButtonVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_checkedin_all;
    }
}
