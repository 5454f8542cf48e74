/*
 * Builds the trip countdown text for a date. It checks the inherited trip boundaries in time
 * order, and the first boundary the date falls before picks the localized message. The days-left
 * and days-ago messages get a day count written into every {{NumberOfDays}} placeholder.
 */
package se.ixtalin.capp.presentation.common.helper.trip

import java.util.Date

import org.joda.time.DateTime

import se.ixtalin.capp.domain.model.booking.CountDownConfig

class TripCountdownHelper(
        private val config: CountDownConfig
) : BaseCountdownHelper(config) {

    override fun getMessage(date: Date): String {
        val ct = DateTime(date)
        return when {
            ct.isBefore(dayBeforeStartTripMidnight) -> {
                // Counts from the given date forward to the trip start. For example, a count of 5
                // turns "{{NumberOfDays}} days left" into "5 days left".
                val days = daysBetween(date, config.timeframe.startTrip)
                config.localizations.daysLeft.replace(DAYS_PLACEHOLDER, days.toString())
            }
            ct.isBefore(startTripMidnight) -> config.localizations.leavingTomorrow
            ct.isBefore(arrivalAtResort) -> config.localizations.leavingToday
            ct.isBefore(firstTripDayMidnight) -> config.localizations.welcome
            ct.isBefore(lastTripDayMidnight) -> config.localizations.haveNiceHoliday
            ct.isBefore(dayAfterEndTripMidnight) -> config.localizations.haveNiceTripHome
            else -> {
                // The arguments are in the opposite order to the days-left branch, so this counts
                // from the trip end forward to the date.
                val days = daysBetween(config.timeframe.endTrip, date)
                config.localizations.daysAgo.replace(DAYS_PLACEHOLDER, days.toString())
            }
        }
    }

    companion object {
        const val DAYS_PLACEHOLDER = "{{NumberOfDays}}"
    }
}
