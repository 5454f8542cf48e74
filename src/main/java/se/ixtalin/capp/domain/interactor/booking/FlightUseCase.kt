/*
 * Finds the outbound or home flight for a stored reservation. perform first loads localizations
 * from local storage and passes them to the provider. It then reads the stored booking's selfUri
 * and asks the remote repository for its transports. Any failure along the way returns a
 * Result.Error at once, so later steps never run. performBlocking runs the same sequence on the IO
 * dispatcher, because every step is a synchronous call.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import se.ixtalin.capp.domain.model.booking.TransportModel
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository
import se.ixtalin.data.repository.LocalizationRepository
import se.ixtalin.data.repository.strategy.LocalStorageStrategy

class FlightUseCase(
    private val localBookingRepository: BookingRepository,
    private val remoteBookingRepository: se.ixtalin.capp.domain.repository.BookingRepository,
    private val localizationRepository: LocalizationRepository,
    private val localizationProvider: LocalizationProvider) : ArgUseCase<Result<TransportModel>, FlightRetrievalParam> {

    override fun perform(param: FlightRetrievalParam): Result<TransportModel> {
        // The strategy is set before load(), so the localizations come from local storage.
        localizationRepository.setStrategy(LocalStorageStrategy())
        val localization =
            localizationRepository.load() ?: return Result.Error("Empty localizations!")

        localizationProvider.setupLocalizations(localization)
        val localBooking = localBookingRepository.getBooking(param.reservationCode)
        // A missing stored booking and a null selfUri give the same error, and the remote
        // repository is not called.
        val selfUri = localBooking?.selfUri ?: return Result.Error("Failed to find stored booking")
        return when (val result = remoteBookingRepository.getTransport(selfUri)) {
            is Result.Success -> retrieveFlightConfiguration(result.value, param.isOutFlight)
            is Result.Error -> result
        }
    }

    /**
     * Only the first transport is examined. For example, with isOutFlight true, if the first
     * transport has an empty outFlight but the second has a non-empty one, the result is still an
     * error.
     */
    private fun retrieveFlightConfiguration(transports: List<TransportModel>, isOutFlight: Boolean) : Result<TransportModel> {
        return when {
            transports.isEmpty() -> {
                Result.Error("No matching flights in Transports list. ")
            }
            isOutFlight && transports.first().outFlight.isNotEmpty() -> {
                Result.Success(transports.first())
            }
            isOutFlight.not() && transports.first().homeFlight.isNotEmpty() -> {
                Result.Success(transports.first())
            }
            else -> {
                // Reached when the first transport has no flights in the requested direction.
                Result.Error("No matching flights in Transports list. ")
            }
        }
    }

    /**
     * Despite its name, this suspends rather than blocks the caller, running perform on
     * Dispatchers.IO.
     */
    suspend fun performBlocking(param: FlightRetrievalParam): Result<TransportModel> {
        return withContext(Dispatchers.IO) {
            perform(param)
        }
    }
}
