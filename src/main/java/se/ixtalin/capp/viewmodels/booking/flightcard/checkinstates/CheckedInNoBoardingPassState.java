/*
 * Used for a check-in-only flight whose passengers are already checked in. It keeps everything
 * from the no-boarding-pass available state, including its analytics id and close-date finish
 * date, and only changes the button label to edit check-in.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class CheckedInNoBoardingPassState extends AvailableUntilNoBoardingPassState {

    CheckedInNoBoardingPassState(@NonNull LocalizationManager localizationManager, @NonNull DateFormatManager dateFormatManager,
                                 Date closeCheckInDate) {
        super(localizationManager, dateFormatManager, closeCheckInDate);
        mCheckinButtonText = localizationManager.getStringForKey(R.string.tc_localized_booking_card_check_in_button_title_edit_check_in);
    }
}
