/*
 * Drives TripCountdownHelper through one fixed June 2026 trip, checking the message getMessage
 * picks and the instant getNextCountDownUpdateTime returns at chosen points before, during and
 * after it. The at helper builds each instant from a day, hour and minute, so expected values read
 * as plain times.
 */
package se.ixtalin.capp.presentation.common.helper.trip;

import static org.junit.Assert.assertEquals;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.Date;

import se.ixtalin.capp.domain.model.booking.CountDownConfig;
import se.ixtalin.capp.domain.model.booking.CountDownLocalizations;
import se.ixtalin.capp.domain.model.booking.CountDownTimeframe;

/** The booking header's countdown: its message through the trip's phases. */
public class TripCountdownHelperTest {

    /** Leaves 10 June 05:00, lands 07:30, flies home 17 June 13:00, home 17 June 19:00. */
    private final TripCountdownHelper helper = new TripCountdownHelper(new CountDownConfig(
            new CountDownTimeframe(at(10, 5, 0), at(10, 7, 30), at(17, 13, 0), at(17, 19, 0)),
            new CountDownLocalizations("{{NumberOfDays}} days to go", "Tomorrow", "Today", "Welcome", "Enjoy",
                    "Safe trip home", "{{NumberOfDays}} days ago")));

    @Test
    public void messageAndNextUpdateFollowTheTripsPhases() {
        // Days count by calendar date: from 3 June at noon to 10 June gives 7, and 8 June at 23:59
        // gives 2.
        assertEquals("7 days to go", helper.getMessage(at(3, 12, 0)));
        assertEquals("2 days to go", helper.getMessage(at(8, 23, 59)));
        assertEquals("Tomorrow", helper.getMessage(at(9, 0, 0)));
        assertEquals("Today", helper.getMessage(at(10, 0, 0)));
        // At the landing instant of 07:30 the message turns to the arrival text.
        assertEquals("Welcome", helper.getMessage(at(10, 7, 30)));
        assertEquals("Enjoy", helper.getMessage(at(11, 0, 0)));
        assertEquals("Safe trip home", helper.getMessage(at(17, 0, 0)));
        // Three calendar days after the 17 June return, 20 June at noon gives 3 days ago.
        assertEquals("3 days ago", helper.getMessage(at(20, 12, 0)));
        // The header updates at the next boundary of a phase (each midnight while counting days).
        assertEquals(at(4, 0, 0), helper.getNextCountDownUpdateTime(at(3, 12, 0)));
        assertEquals(at(10, 0, 0), helper.getNextCountDownUpdateTime(at(9, 8, 0)));
        // Before landing, the next update is the landing time itself rather than midnight.
        assertEquals(at(10, 7, 30), helper.getNextCountDownUpdateTime(at(10, 6, 0)));
        assertEquals(at(11, 0, 0), helper.getNextCountDownUpdateTime(at(10, 9, 0)));
        // During the stay, the next update is the start of the return day, not each midnight.
        assertEquals(at(17, 0, 0), helper.getNextCountDownUpdateTime(at(12, 9, 0)));
        assertEquals(at(18, 0, 0), helper.getNextCountDownUpdateTime(at(17, 9, 0)));
    }

    private static Date at(int day, int hour, int minute) {
        // A Joda DateTime without a zone uses the default zone, so the test and the helper see the
        // same local times.
        return new DateTime(2026, 6, day, hour, minute).toDate();
    }
}
