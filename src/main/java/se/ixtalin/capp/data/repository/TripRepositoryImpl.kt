/*
 * Loads a trip from a link and maps it to a TripModel, but reports failures by throwing. A
 * non-success status throws NetworkException, and IOException from the call propagates to the
 * caller.
 */
package se.ixtalin.capp.data.repository

import java.io.IOException

import se.ixtalin.capp.data.api.booking.BookingApi
import se.ixtalin.capp.data.common.mapper.trip.TripMapper
import se.ixtalin.capp.domain.model.trip.TripModel
import se.ixtalin.capp.domain.repository.TripRepository
import se.ixtalin.data.exception.NetworkException

class TripRepositoryImpl(
    val api: BookingApi,
    val mapper: TripMapper): TripRepository {

    @Throws(IOException::class)
    override fun getTrip(link: String): TripModel? {
        val response = api.getTrip(link).execute()
        if (response.isSuccessful) {
            val trip = response.body()
            // A successful response with no body returns null rather than failing.
            return trip?.let { mapper.map(it) }
        }
        else {
            throw NetworkException(response)
        }
    }
}
