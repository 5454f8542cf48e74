/*
 * Builds repository implementations around one shared BookingApi, pairing each with the mapper it
 * needs. Every call creates a new repository and new mappers, and nothing is cached. Only the trip
 * repository needs a LocalizationProvider, which the caller passes on each call and which reaches
 * TripMapper to localize tab titles.
 */
package se.ixtalin.capp.data.repository

import se.ixtalin.capp.data.api.booking.BookingApi
import se.ixtalin.capp.data.common.mapper.booking.BookingMapper
import se.ixtalin.capp.data.common.mapper.booking.PaymentMapper
import se.ixtalin.capp.data.common.mapper.booking.ResortMapper
import se.ixtalin.capp.data.common.mapper.booking.SummaryMapper
import se.ixtalin.capp.data.common.mapper.booking.TransportMapper
import se.ixtalin.capp.data.common.mapper.booking.WeatherMapper
import se.ixtalin.capp.data.common.mapper.trip.TripMapper
import se.ixtalin.capp.domain.repository.BookingRepository
import se.ixtalin.capp.domain.repository.ResortRepository
import se.ixtalin.capp.domain.repository.SummaryRepository
import se.ixtalin.capp.domain.repository.TripRepository
import se.ixtalin.capp.domain.repository.WeatherRepository
import se.ixtalin.capp.interactor.base.LocalizationProvider

class BookingRepositoryFactory(private val bookingApi: BookingApi) {

    fun getTripRepository(localizationProvider: LocalizationProvider): TripRepository =
        TripRepositoryImpl(bookingApi, TripMapper(localizationProvider))

    fun getWeatherRepository(): WeatherRepository = WeatherRepositoryImpl(bookingApi, WeatherMapper())

    /**
     * All three mappers read the same BookingEntity, and the repository picks one per method, so
     * each of its methods fetches the booking on its own.
     */
    fun getBookingRepository(): BookingRepository = BookingRepositoryImpl(
        bookingApi,
        BookingMapper(),
        TransportMapper(),
        PaymentMapper()
    )

    fun getResortRepository(): ResortRepository = ResortRepositoryImpl(bookingApi, ResortMapper())

    fun getSummaryRepository(): SummaryRepository = SummaryRepositoryImpl(bookingApi, SummaryMapper())

}
