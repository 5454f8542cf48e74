/*
 * Replaces an available state while the device is offline. It shows the offline title, the warning
 * icon and a warning line, and hides the check-in button so no check-in is offered. Its finish
 * date is null.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.View;

import se.ixtalin.capp.R;
import se.ixtalin.capp.localization.LocalizationManager;

public class OfflineState extends AbstractCheckinState {

    OfflineState(LocalizationManager localizationManager) {
        super(null);
        mTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_title_offline);
        mStatusImageResId = mWarningDrawableResId;
        mStatusImageVisibility = View.VISIBLE;
        mWarningText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_subtitle_offline);
        mWarningTextVisibility = View.VISIBLE;
        mAnalyticsId = R.string.tc_analytics_booking_card_flight_checkin_offline;
    }
}
