/*
 * Builds the two kinds of countdown helper from a booking. Each builder first checks that all four
 * trip dates are present and returns null if any is missing. It then gathers seven localized
 * strings for its screen and combines them with the dates into a CountDownConfig. The trip and
 * my-account builders differ only in the string keys they request and in the helper type they
 * return.
 */
package se.ixtalin.capp.presentation.common.helper.trip

import se.ixtalin.capi.models.booking.BookingModel
import se.ixtalin.capp.R
import se.ixtalin.capp.domain.model.booking.CountDownConfig
import se.ixtalin.capp.domain.model.booking.CountDownLocalizations
import se.ixtalin.capp.domain.model.booking.CountDownTimeframe
import se.ixtalin.capp.interactor.base.LocalizationProvider

object CountdownFactory {
    fun createTripCountdownHelper(booking: BookingModel,localizationProvider:LocalizationProvider) : TripCountdownHelper? {
        // This check guards the !! reads below. Without it, a booking missing any date would throw
        // instead of yielding null.
        if(!isValidDates(booking)) return null
        // Each key is passed as both arguments to getLocalization. The seven strings are
        // positional, so their order must match CountDownLocalizations' constructor.
        val localizations = CountDownLocalizations(
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_days_left, R.string.tc_localized_trip_countdown_days_left),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_tomorrow, R.string.tc_localized_trip_countdown_tomorrow),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_today, R.string.tc_localized_trip_countdown_today),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_welcome, R.string.tc_localized_trip_countdown_welcome),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_have_nice_holiday, R.string.tc_localized_trip_countdown_have_nice_holiday),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_have_nice_trip_home, R.string.tc_localized_trip_countdown_have_nice_trip_home),
                localizationProvider.getLocalization(R.string.tc_localized_trip_countdown_days_ago, R.string.tc_localized_trip_countdown_days_ago)
        )
        // Dates go in start, arrival, departure, end order. BaseCountdownHelper reads startTrip,
        // arrivalAtResort and departureToHome from this timeframe, so swapping arguments shifts
        // every boundary.
        val timeframe = CountDownTimeframe(
                booking.startDate!!,
                booking.arrivalDate!!,
                booking.departureDate!!,
                booking.endDate!!
        )

        return TripCountdownHelper(CountDownConfig(timeframe, localizations))
    }

    /**
     * Same flow as createTripCountdownHelper but with the my-account keys. Its first string is the
     * days-to-take-off text rather than the days-left text.
     */
    fun createMyAccountCountdownHelper(booking: BookingModel,localizationProvider:LocalizationProvider) : MyAccountCountdownHelper? {
        if(!isValidDates(booking)) return null
        val localizations = CountDownLocalizations(
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_days_to_take_off, R.string.tc_localized_my_account_trip_countdown_days_to_take_off),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_tomorrow, R.string.tc_localized_my_account_trip_countdown_tomorrow),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_today, R.string.tc_localized_my_account_trip_countdown_today),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_welcome, R.string.tc_localized_my_account_trip_countdown_welcome),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_have_nice_holiday, R.string.tc_localized_my_account_trip_countdown_have_nice_holiday),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_have_nice_trip_home, R.string.tc_localized_my_account_trip_countdown_have_nice_trip_home),
                localizationProvider.getLocalization(R.string.tc_localized_my_account_trip_countdown_days_ago, R.string.tc_localized_my_account_trip_countdown_days_ago)
        )

        // Uses the same positional date order as the trip builder.
        val timeframe = CountDownTimeframe(
                booking.startDate!!,
                booking.arrivalDate!!,
                booking.departureDate!!,
                booking.endDate!!
        )

        return MyAccountCountdownHelper(CountDownConfig(timeframe, localizations))
    }

    /**
     * True only when all four dates are non-null, which is the precondition for the !! reads in
     * both builders.
     */
    private fun isValidDates(booking: BookingModel): Boolean {
        return booking.startDate != null
                && booking.arrivalDate != null
                && booking.departureDate != null
                && booking.endDate != null
    }
}
