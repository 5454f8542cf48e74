/*
 * Turns a trip's timeframe into fixed midnight and arrival boundaries and uses them to pick when a
 * countdown should next refresh. Concrete subclasses supply getMessage, and daysBetween is
 * provided for them to count days consistently. The boundaries are computed once, when the object
 * is built, so a helper reflects the config it was constructed with.
 */
package se.ixtalin.capp.presentation.common.helper.trip

import java.util.Date

import org.joda.time.DateTime

import se.ixtalin.capp.domain.model.booking.CountDownConfig
import se.ixtalin.capp.util.DateUtil

abstract class BaseCountdownHelper(config: CountDownConfig) : CountdownHelper {

    /**
     * DateTime(config value) and withTimeAtStartOfDay work in the default Joda time zone, so every
     * boundary is a local midnight. A start late on day 5 gives day 4 at 00:00 here.
     */
    protected val dayBeforeStartTripMidnight: DateTime = DateTime(config.timeframe.startTrip).minusDays(1).withTimeAtStartOfDay()
    protected val startTripMidnight: DateTime = DateTime(config.timeframe.startTrip).withTimeAtStartOfDay()
    protected val arrivalAtResort = DateTime(config.timeframe.arrivalAtResort)
    /**
     * The first midnight after arrival: arriving on day 2 at 15:00 gives day 3 at 00:00.
     */
    protected val firstTripDayMidnight: DateTime = DateTime(config.timeframe.arrivalAtResort).plusDays(1).withTimeAtStartOfDay()
    protected val lastTripDayMidnight: DateTime = DateTime(config.timeframe.departureToHome).withTimeAtStartOfDay()
    protected val dayAfterEndTripMidnight: DateTime = DateTime(config.timeframe.departureToHome).plusDays(1).withTimeAtStartOfDay()

    // Next point in time at which the countdown message may change
    override fun getNextCountDownUpdateTime(date: Date): Date {
        val time = DateTime(date)
        // Boundaries are tested in ascending order and the first one still ahead wins, so they
        // must ascend. A time between startTripMidnight and arrivalAtResort returns
        // arrivalAtResort. Outside the trip window the next update is simply the following
        // midnight.
        return if (time.isBefore(dayBeforeStartTripMidnight)) time.plusDays(1).withTimeAtStartOfDay().toDate()
        else if (time.isBefore(startTripMidnight)) startTripMidnight.toDate()
        else if (time.isBefore(arrivalAtResort)) arrivalAtResort.toDate()
        else if (time.isBefore(firstTripDayMidnight)) firstTripDayMidnight.toDate()
        else if (time.isBefore(lastTripDayMidnight)) lastTripDayMidnight.toDate()
        else if (time.isBefore(dayAfterEndTripMidnight)) dayAfterEndTripMidnight.toDate()
        else time.plusDays(1).withTimeAtStartOfDay().toDate()

    }

    /**
     * Shared day count for subclasses, delegated to DateUtil so every helper counts days the same
     * way.
     */
    protected fun daysBetween(date1: Date, date2: Date): Int {
        return DateUtil.daysBetween(date1, date2)
    }
}
