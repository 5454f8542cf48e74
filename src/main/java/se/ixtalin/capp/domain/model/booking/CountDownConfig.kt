/*
 * Pairs a countdown timeframe of four dates with its set of localized strings.
 */
package se.ixtalin.capp.domain.model.booking

data class CountDownConfig(
        val timeframe: CountDownTimeframe,
        val localizations: CountDownLocalizations)
