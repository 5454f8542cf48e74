/*
 * Builds a weather configuration for one accommodation of a reservation. The stored booking's URI
 * fetches the full booking remotely, and the accommodation is picked by id. Localizations are then
 * loaded into the shared provider, and the accommodation's resort is fetched and converted using
 * that provider. Each failure returns a Result.Error and stops further calls.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.booking.BookingModel
import se.ixtalin.capp.domain.model.booking.WeatherConfig
import se.ixtalin.capp.domain.model.booking.toWeatherConfiguration
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.ResortRepository
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.interactor.usecase.ArgUseCase
import se.ixtalin.data.repository.BookingRepository
import se.ixtalin.data.repository.LocalizationRepository
import se.ixtalin.data.repository.strategy.LocalStorageStrategy

class RetrieveWeatherConfigUseCase(
	private val localBookingRepository: BookingRepository,
	private val remoteBookingRepository: se.ixtalin.capp.domain.repository.BookingRepository,
	private val resortRepository: ResortRepository,
	private val localizationRepository: LocalizationRepository,
	private val localizationProvider: LocalizationProvider
	) : ArgUseCase<Result<WeatherConfig>, WeatherRetrievalParam> {

	override fun perform(param: WeatherRetrievalParam): Result<WeatherConfig> {
		// Switches the shared localization repository to local storage before the load further
		// down. The switch stays in effect after this call, however it ends.
		localizationRepository.setStrategy(LocalStorageStrategy())
		val localBooking = localBookingRepository.getBooking(param.reservationCode)
		val selfUri = localBooking?.selfUri ?: return Result.Error("Failed to find stored booking")
		return when(val bookingResult = remoteBookingRepository.getBooking(selfUri)) {
			is Result.Success -> retrieveWeatherConfiguration(bookingResult.value, param.accommodationId)
			is Result.Error -> bookingResult
		}
	}

	private fun retrieveWeatherConfiguration(booking: BookingModel, accommodationId: String): Result<WeatherConfig> {
		// find takes the first accommodation whose id equals the argument. For example, with ids
		// "a" and "b", the argument "b" picks the second. The argument "c" gives null and leads to
		// the error at the end.
		val accomm = booking.accommodation.find {
			it.id == accommodationId
		}
		if (accomm != null) {
			val localizationLoad = localizationRepository.load()
			if (localizationLoad != null) {
				// This is done before the resort conversion, which is given this same provider.
				localizationProvider.setupLocalizations(localizationLoad)
			} else {
				return Result.Error("Empty localizations!")
			}

			val response = resortRepository.getResort(accomm.links.resort)
			return when (response) {
				is Result.Success -> Result.Success(response.value.toWeatherConfiguration(localizationProvider))
				is Result.Error -> response
			}
		} else {
			return Result.Error("Failed to find accommodation with id = $accommodationId")
		}
	}

	suspend fun performBlocking(param: WeatherRetrievalParam): Result<WeatherConfig> {
		return withContext(Dispatchers.IO) {
			perform(param)
		}
	}
}
