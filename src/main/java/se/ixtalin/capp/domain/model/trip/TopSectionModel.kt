/*
 * Holds a trip's top-section content; gallery and weather may be null, and only screenTitle can be
 * reassigned.
 */
package se.ixtalin.capp.domain.model.trip

data class TopSectionModel(
    val title: String,
    val image: ImageModel,
    val gallery: GalleryModel?,
    val weather: WeatherCodeModel?,
    var screenTitle: String = ""
)
