/*
 * Loads the trip for a reservation code and picks one of its intervals based on the current date.
 * `perform` first points the localization repository at local storage and loads its localizations
 * into the provider. It then follows the booking's trip link to the trip repository and selects an
 * interval. The chosen interval gets a localized screen title. `performBlocking` runs `perform` on
 * the IO dispatcher and turns a null result or an `IOException` into `Result.Error`.
 */
package se.ixtalin.capp.domain.interactor.trip

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.domain.repository.TripRepository
import se.ixtalin.capp.helpers.CurrentDateProvider
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository
import se.ixtalin.data.repository.LocalizationRepository
import se.ixtalin.data.repository.strategy.LocalStorageStrategy

class TripUseCase(
    private val tripRepo: TripRepository,
    private val bookingRepo: BookingRepository,
    private val localizationRepository: LocalizationRepository,
    private val dateProvider: CurrentDateProvider,
    private val localizationProvider: LocalizationProvider
) : ArgUseCase<IntervalModel?, String> {

    override fun perform(reservationCode: String): IntervalModel? {
        // The strategy must be set before `load`. The provider has to be filled here because the
        // title lookup at the end reads from it.
        localizationRepository.setStrategy(LocalStorageStrategy())
        localizationProvider.setupLocalizations(localizationRepository.load())

        // A booking without a trip link gives a null trip, which makes `perform` return null.
        val trip = bookingRepo.getBooking(reservationCode).bookingTripLink?.let { tripLink ->
            tripRepo.getTrip(tripLink.href)
        }
        val currentDate = dateProvider.currentDate
        // Example with now = day 10 and intervals 1–5, 8–12, 15–20. The first filter picks 8–12,
        // the first in list order with a start date and an end after now. With now = day 25, the
        // first two filters match nothing, and the third picks 1–5, the first with an end date
        // that started before now.
        trip ?: return null

        // Prefer an interval that has not ended yet, then one in progress, then one that has already started.
        return trip.intervals.firstOrNull { interval ->
            interval.startDate != null &&
                    interval.endDate?.let { it > currentDate }
                        ?: false

        } ?: trip.intervals.firstOrNull { interval ->
            interval.startDate?.let { it < currentDate }
                ?: false &&
                    interval.endDate?.let { it > currentDate }
                        ?: false
        } ?: trip.intervals.firstOrNull { interval ->
            interval.endDate != null &&
                    interval.startDate?.let { it < currentDate }
                        ?: false
        }
            ?.apply {
                // Only the chosen interval's `topSection` is given the title, and `apply` mutates
                // the model returned by the repository. A missing key gives an empty title.
                topSection.screenTitle = localizationProvider.getLocalization("trip-header-title") ?: ""
            }
    }

    /**
     * A null from `perform` becomes an `Error` with a fixed message. An `IOException` becomes an
     * `Error` carrying its localized message and the exception itself. Other exceptions are not
     * caught here.
     */
    suspend fun performBlocking(reservationCode: String): Result<IntervalModel> {
        return withContext(Dispatchers.IO) {
            try {
                val intervalModel = perform(reservationCode)
                if (intervalModel != null) {
                    Result.Success(intervalModel)
                } else {
                    Result.Error("Empty response from server!")
                }

            } catch (error: IOException) {
                Result.Error(error.localizedMessage, error)

            }
        }
    }
}
