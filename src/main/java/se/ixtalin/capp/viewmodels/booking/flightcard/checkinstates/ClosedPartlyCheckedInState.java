/*
 * Used when check-in has closed but some boarding passes exist. It shows the partly-checked-in
 * title and subtitle with an orange button to view those passes, hides the check-in button and has
 * a null finish date.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class ClosedPartlyCheckedInState extends AbstractCheckinState {

    ClosedPartlyCheckedInState(LocalizationManager localizationManager) {
        super(null);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_closed_partly_checked_in);
        mSubTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_subtitle_closed_partly_checked_in);
        mSubTitleVisibility = View.VISIBLE;
        mViewBoardingPassButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_view_boarding_pass);
        mBoardingPassOrangeButtonVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_closed_with_bp;
    }
}
