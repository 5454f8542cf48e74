/*
 * Pairs a trip's link with its ordered list of interval models.
 */
package se.ixtalin.capp.domain.model.trip

data class TripModel (
    val link: String,
    val intervals: List<IntervalModel>
)
