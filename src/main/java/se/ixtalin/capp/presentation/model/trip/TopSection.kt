/*
 * Groups the top section's title, image href and screen title strings.
 */
package se.ixtalin.capp.presentation.model.trip

data class TopSection(
    val title: String,
    val imageHref: String,
    val screenTitle: String
)
