/*
 * Holds a required image and title, plus an optional gallery and weather.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class TopSectionEntity (
    val gallery: GalleryEntity?,
    val image: ImageEntity,
    val title: String,
    val weather: WeatherCodeEntity?
)
