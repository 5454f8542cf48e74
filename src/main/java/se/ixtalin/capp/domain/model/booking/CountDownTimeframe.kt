/*
 * Stores four trip dates; nothing here checks that they are in chronological order.
 */
package se.ixtalin.capp.domain.model.booking

import java.util.Date

data class CountDownTimeframe(
        val startTrip: Date,
        val arrivalAtResort: Date,
        val departureToHome: Date,
        val endTrip: Date)
