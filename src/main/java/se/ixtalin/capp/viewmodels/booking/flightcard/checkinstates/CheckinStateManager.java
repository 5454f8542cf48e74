/*
 * Picks the check-in state for one flight at a given moment by comparing that moment with the
 * flight's countdown start, open and close dates, and by reading its boarding pass flags. The
 * public method runs the private selection first, then swaps any available state for the offline
 * state when offline. Each call builds a new state object whose texts are fixed at construction,
 * so the card must call again to refresh as time passes.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import androidx.annotation.NonNull;

import java.util.Date;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class CheckinStateManager {

    private LocalizationManager mLocalizationManager;
    private DateFormatManager mDateFormatManager;
    private FlightModel mFlightModel;

    public CheckinStateManager(@NonNull LocalizationManager localizationManager,
                               @NonNull DateFormatManager dateFormatManager, FlightModel flightModel) {
        mLocalizationManager = localizationManager;
        mDateFormatManager = dateFormatManager;
        mFlightModel = flightModel;
    }

    /**
     * Phases are tried from latest to earliest, so a time after the close date wins before the
     * open date is checked. Date.after is strict, so a moment equal to a boundary falls into the
     * earlier phase: a current date exactly equal to openCheckInDate gives CountdownState,
     * provided it is after startCountdownDate.
     */
    private AbstractCheckinState getCheckinState(Date currentDate) {
        // A missing checkin block counts as checked in, and it must be caught here because every
        // later branch dereferences checkin.
        if (isEveryoneCheckedIn() || mFlightModel.checkin == null) {
            return new CheckedInState(mLocalizationManager);
        } else if (currentDate.after(mFlightModel.checkin.closeCheckInDate)) {
            if (hasBoardingPasses()) {
                return new ClosedPartlyCheckedInState(mLocalizationManager);
            }
            return new ClosedState(mLocalizationManager);
        } else if (currentDate.after(mFlightModel.checkin.openCheckInDate)) {
            // Check-in-only flights are split first on whether the boarding pass data marks them
            // checked in. Only other flights reach the boarding-pass test that yields
            // PartlyCheckedInState.
            if (isCheckInOnly() && !isCheckInOnlyAndCheckedIn()) {
                return new AvailableUntilNoBoardingPassState(mLocalizationManager, mDateFormatManager, mFlightModel.checkin.closeCheckInDate);
            } else if ((isCheckInOnly() && isCheckInOnlyAndCheckedIn())) {
                return new CheckedInNoBoardingPassState(mLocalizationManager, mDateFormatManager, mFlightModel.checkin.closeCheckInDate);
            } else if (hasBoardingPasses()) {
                return new PartlyCheckedInState(mLocalizationManager, mFlightModel.checkin.closeCheckInDate);
            }
            return new AvailableUntilState(mLocalizationManager, mDateFormatManager, mFlightModel.checkin.closeCheckInDate);
        } else if (currentDate.after(mFlightModel.checkin.startCountdownDate)) {
            return new CountdownState(mLocalizationManager, mFlightModel.checkin.openCheckInDate);
        } else {
            return new TimestampState(mLocalizationManager, mDateFormatManager, mFlightModel.checkin.startCountdownDate, mFlightModel.checkin.openCheckInDate);
        }
    }

    public AbstractCheckinState getCheckinState(Date currentDate, boolean isOffline) {
        AbstractCheckinState abstractCheckinState = getCheckinState(currentDate);
        // Check-in cannot be done while offline, so available states are shown as offline
        if (isOffline && abstractCheckinState instanceof AvailableUntilState) {
            abstractCheckinState = new OfflineState(mLocalizationManager);
        }
        return abstractCheckinState;
    }

    private boolean isEveryoneCheckedIn() {
        // hasBoardingPasses is false when isCheckinOnlyAndCheckedIn is set, so that flag combined
        // with allPassengersCheckedIn still never counts as everyone checked in.
        return hasBoardingPasses() && mFlightModel.boardingPasses.allPassengersCheckedIn;
    }

    private boolean hasBoardingPasses() {
        // Boarding passes that carry only the check-in-only checked-in marker do not count here.
        return mFlightModel.boardingPasses != null && !mFlightModel.boardingPasses.isCheckinOnlyAndCheckedIn;
    }

    private boolean isCheckInOnly() {
        return mFlightModel.checkin.isCheckInOnly;
    }

    private boolean isCheckInOnlyAndCheckedIn() {
        return mFlightModel.boardingPasses != null && mFlightModel.boardingPasses.isCheckinOnlyAndCheckedIn;
    }

}
