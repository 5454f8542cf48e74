/*
 * Combines the trip's top section with its ordered list of tabs.
 */
package se.ixtalin.capp.presentation.model.trip

data class TripConfig(
    val topSection: TopSection,
    val tabs: List<Tab>
)
