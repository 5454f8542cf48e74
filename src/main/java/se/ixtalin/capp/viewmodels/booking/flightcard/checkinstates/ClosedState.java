/*
 * Used when check-in has closed and no boarding passes exist. It shows the closed title, the
 * closed icon and a warning line, with no buttons at all. Its finish date is null.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class ClosedState extends AbstractCheckinState {

    ClosedState(LocalizationManager localizationManager) {
        super(null);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_closed);
        mStatusImageResId = mClosedDrawableResId;
        mStatusImageVisibility = View.VISIBLE;
        mWarningText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_subtitle_closed);
        mWarningTextVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_closed;
    }
}
