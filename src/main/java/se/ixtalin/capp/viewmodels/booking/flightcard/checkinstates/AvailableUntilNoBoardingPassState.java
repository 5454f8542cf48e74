/*
 * A variant of the available state for check-in-only flights. It keeps its parent's close-time
 * title and check-in button, and adds a visible no-boarding-passes subtitle that is aligned to the
 * start and has the subtitle info marker shown.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class AvailableUntilNoBoardingPassState extends AvailableUntilState {

    AvailableUntilNoBoardingPassState(@NonNull LocalizationManager localizationManager, @NonNull DateFormatManager dateFormatManager,
                                      Date closeCheckInDate) {
        super(localizationManager, dateFormatManager, closeCheckInDate);
        mSubTitleVisibility = View.VISIBLE;
        mSubTitle = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_status_subtitle_no_boarding_passes);
        mSubtitleGravity = Gravity.START;
        mSubTitleInfoVisibility = View.VISIBLE;
    }
}
