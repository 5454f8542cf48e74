/*
 * Groups a required arrival Date with the airport name and code, while both preformatted time and
 * date strings may be null.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

data class ArrivalModel(val arrivalTime: Date,
                        val formattedArrivalTime: String?,
                        val formattedArrivalDate: String?,
                        val airport: String,
                        val airportCode: String)
