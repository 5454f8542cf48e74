/*
 * Holds seven strings named for countdown messages; the class only stores them and applies no
 * formatting.
 */
package se.ixtalin.capp.domain.model.booking

data class CountDownLocalizations(
        val daysLeft: String,
        val leavingTomorrow: String,
        val leavingToday: String,
        val welcome: String,
        val haveNiceHoliday: String,
        val haveNiceTripHome: String,
        val daysAgo: String)
