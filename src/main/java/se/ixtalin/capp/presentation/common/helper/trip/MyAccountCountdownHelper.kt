/*
 * Chooses a countdown message for a date by testing it against the trip boundary instants
 * inherited from BaseCountdownHelper, earliest first, so the first boundary the date falls before
 * decides the phase.
 */
package se.ixtalin.capp.presentation.common.helper.trip

import java.util.Date

import org.joda.time.DateTime

import se.ixtalin.capp.domain.model.booking.CountDownConfig

class MyAccountCountdownHelper(
        private val config: CountDownConfig
) : BaseCountdownHelper(config) {

    override fun getMessage(date: Date): String {
        val ct = DateTime(date)
        return when {
            ct.isBefore(dayBeforeStartTripMidnight) -> config.localizations.daysLeft
            ct.isBefore(startTripMidnight) -> config.localizations.leavingTomorrow
            ct.isBefore(arrivalAtResort) -> config.localizations.leavingToday
            ct.isBefore(firstTripDayMidnight) -> config.localizations.welcome
            ct.isBefore(lastTripDayMidnight) -> config.localizations.haveNiceHoliday
            ct.isBefore(dayAfterEndTripMidnight) -> config.localizations.haveNiceTripHome
            else -> {
                // After every boundary has passed, the count of days from the trip end to the date
                // is put in front of the daysAgo text, with one space between them.
                val days = daysBetween(config.timeframe.endTrip, date)
                "$days ${config.localizations.daysAgo}"
            }
        }
    }
}
