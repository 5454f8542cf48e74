/*
 * Builds a countdown configuration for a reservation code from the booking's dates and a set of
 * localized texts. `perform` fetches the booking first and returns at once on an error, so
 * localizations are only loaded once the booking lookup succeeds. The booking dates are shifted
 * into a `CountDownTimeframe`, and the localization keys are mapped into `CountDownLocalizations`.
 * Both are then wrapped together in a `Success`. `performBlocking` runs the same path on the IO
 * dispatcher for coroutine callers.
 */
package se.ixtalin.capp.domain.interactor.trip

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.interactor.booking.BookingUseCase
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.domain.model.booking.CountDownConfig
import se.ixtalin.capp.domain.model.booking.CountDownLocalizations
import se.ixtalin.capp.domain.model.booking.CountDownTimeframe
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.capp.util.DateUtil

class TripCountDownUseCase(
    private val localizationsUseCase: LocalizationsUseCase,
    private val bookingUseCase: BookingUseCase
) : ArgUseCase<Result<CountDownConfig>, String> {
    override fun perform(reservationCode: String): Result<CountDownConfig> {
        val booking = bookingUseCase.perform(reservationCode)
        // An `Error` from the booking lookup becomes the result as it is, and no localizations are
        // requested.
        when (booking) {
            is Result.Error -> return booking
            is Result.Success -> {
                val timeFrame = convertToTimeframe(booking.value)

                // This is reached only after the booking succeeded, so a failure here throws away
                // the timeframe already computed.
                val localizations = localizationsUseCase.perform()
                when (localizations) {
                    is Result.Error -> return localizations
                    is Result.Success -> {
                        val convertedLocalization = convertToCountdownLocalizations(localizations.value)
                        return Result.Success(CountDownConfig(timeFrame, convertedLocalization))
                    }
                }
            }
        }
    }

    private fun convertToTimeframe(bookingModel: BookingModel): CountDownTimeframe {
        // All four dates go through the same `DateUtil` offset before being stored. They are
        // passed to the `CountDownTimeframe` constructor in start, arrival, departure, end order.
        val startDate: Date = DateUtil.offsetDateWithCurrentTimeZoneOffset(bookingModel.startDate)
        val arrivalDate: Date = DateUtil.offsetDateWithCurrentTimeZoneOffset(bookingModel.arrivalDate)
        val departureDate: Date = DateUtil.offsetDateWithCurrentTimeZoneOffset(bookingModel.departureDate)
        val endDate: Date = DateUtil.offsetDateWithCurrentTimeZoneOffset(bookingModel.endDate)
        return CountDownTimeframe(startDate, arrivalDate, departureDate, endDate)
    }

    private fun convertToCountdownLocalizations(provider: LocalizationProvider): CountDownLocalizations {
        // Any key the provider lacks becomes an empty string, so each of the seven texts is
        // non-null even when the localizations are incomplete.
        return CountDownLocalizations(
            daysLeft = provider.getLocalization("trip-countdown-days-left") ?: "",
            leavingTomorrow = provider.getLocalization("trip-countdown-tomorrow") ?: "",
            leavingToday = provider.getLocalization("trip-countdown-today") ?: "",
            welcome = provider.getLocalization("trip-countdown-welcome") ?: "",
            haveNiceHoliday = provider.getLocalization("trip-countdown-have-nice-holiday") ?: "",
            haveNiceTripHome = provider.getLocalization("trip-countdown-have-nice-trip-home") ?: "",
            daysAgo = provider.getLocalization("trip-countdown-days-ago") ?: ""
        )
    }

    /**
     * Suspends while `perform` runs on `Dispatchers.IO`, because `perform` calls both use cases
     * synchronously on whatever thread invokes it.
     */
    suspend fun performBlocking(reservationCode: String): Result<CountDownConfig> {
        return withContext(Dispatchers.IO) {
            perform(reservationCode)
        }
    }
}
