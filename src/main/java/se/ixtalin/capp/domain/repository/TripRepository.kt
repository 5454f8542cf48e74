/*
 * Looks up a trip by link, returning a nullable model rather than a Result.
 */
package se.ixtalin.capp.domain.repository

import se.ixtalin.capp.domain.model.trip.TripModel

interface TripRepository {

    fun getTrip(link: String): TripModel?

}
