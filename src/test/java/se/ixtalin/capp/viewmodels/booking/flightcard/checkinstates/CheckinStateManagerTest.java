/*
 * Checks CheckinStateManager's state for one flight whose countdown, opening and closing dates sit
 * 100, 110 and 120 hours after the epoch. Each assertion builds a flight from a check-in-only flag
 * and an optional boarding-pass model, then picks a moment given in hours after the countdown. It
 * compares only the class of the state returned for that moment and an offline flag.
 */
package se.ixtalin.capp.viewmodels.booking.flightcard.checkinstates;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.localization.LocalizationManager;

/** The flight card's check-in state: from the check-in window and the boarding passes. */
@RunWith(RobolectricTestRunner.class)
public class CheckinStateManagerTest {

    /**
     * Milliseconds in an hour (60 × 60 × 1000), so every date here is a whole number of hours
     * after the epoch.
     */
    private static final long HOUR = 3_600_000L;
    /** Countdown from 0 h, check-in opens at 10 h and closes at 20 h. */
    private static final Date COUNTDOWN = new Date(100 * HOUR);
    private static final Date OPEN = new Date(110 * HOUR);
    private static final Date CLOSE = new Date(120 * HOUR);

    @Test
    public void stateFollowsTheWindowAndTheBoardingPasses() {
        // at(-1) is 99 h, an hour before the countdown starts.
        assertEquals(TimestampState.class, state(flight(false, null), at(-1), false));
        assertEquals(CountdownState.class, state(flight(false, null), at(5), false));
        assertEquals(AvailableUntilState.class, state(flight(false, null), at(15), false));
        // Check-in is only closed once its closing time has passed.
        assertEquals(AvailableUntilState.class, state(flight(false, null), CLOSE, false));
        // at(21) is 121 h, an hour past CLOSE.
        assertEquals(ClosedState.class, state(flight(false, null), at(21), false));
        // Some passengers checked in.
        assertEquals(PartlyCheckedInState.class, state(flight(false, passes(false, false)), at(15), false));
        assertEquals(ClosedPartlyCheckedInState.class, state(flight(false, passes(false, false)), at(21), false));
        // Everyone checked in wins over the window.
        assertEquals(CheckedInState.class, state(flight(false, passes(true, false)), at(5), false));
        assertEquals(CheckedInState.class, state(flight(false, passes(true, false)), at(21), false));
        // Check-in without boarding passes.
        assertEquals(AvailableUntilNoBoardingPassState.class, state(flight(true, null), at(15), false));
        assertEquals(CheckedInNoBoardingPassState.class, state(flight(true, passes(false, true)), at(15), false));
        // Offline, an open check-in cannot be done; other states show as they are.
        assertEquals(OfflineState.class, state(flight(false, null), at(15), true));
        assertEquals(CountdownState.class, state(flight(false, null), at(5), true));
        assertEquals(CheckedInState.class, state(flight(false, passes(true, false)), at(15), true));
    }

    /**
     * A fresh manager is built for each call, so nothing carries between assertions; only the
     * class of the result is compared, not its texts.
     */
    private static Class<?> state(FlightModel flight, Date now, boolean offline) {
        TcApplication app = TcApplication.getApp();
        return new CheckinStateManager(new LocalizationManager(app), app.getDateFormatManager(), flight)
                .getCheckinState(now, offline).getClass();
    }

    /**
     * For example, at(15) = 100 h + 15 h = 115 h, inside the open window; the int times the long
     * HOUR is computed as a long.
     */
    private static Date at(int hoursAfterCountdown) {
        return new Date(COUNTDOWN.getTime() + hoursAfterCountdown * HOUR);
    }

    /**
     * A null passes argument leaves the flight with no boarding-pass model at all, which is how
     * the window-only cases are built.
     */
    private static FlightModel flight(boolean checkInOnly, FlightModel.BoardingPassesModel passes) {
        FlightModel flight = new FlightModel();
        flight.checkin = new FlightModel.CheckinModel();
        flight.checkin.startCountdownDate = COUNTDOWN;
        flight.checkin.openCheckInDate = OPEN;
        flight.checkin.closeCheckInDate = CLOSE;
        flight.checkin.isCheckInOnly = checkInOnly;
        flight.boardingPasses = passes;
        return flight;
    }

    /**
     * Sets only the two flags the states depend on here; everyone=false with a non-null model is
     * the partly-checked-in case.
     */
    private static FlightModel.BoardingPassesModel passes(boolean everyone, boolean checkInOnlyAndCheckedIn) {
        FlightModel.BoardingPassesModel passes = new FlightModel.BoardingPassesModel();
        passes.allPassengersCheckedIn = everyone;
        passes.isCheckinOnlyAndCheckedIn = checkInOnlyAndCheckedIn;
        return passes;
    }
}
