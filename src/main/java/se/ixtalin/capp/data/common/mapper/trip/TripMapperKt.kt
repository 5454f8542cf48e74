/*
 * Converts trip API entities into domain models, walking down from interval to tabs, items and top
 * section. Only tab titles go through the LocalizationProvider; all other values are copied. An
 * item whose type gives no CardType is dropped, and each kept item gets an id prefix taken from
 * the part of the entity that matches its card type.
 */
package se.ixtalin.capp.data.common.mapper.trip

import se.ixtalin.capp.data.api.booking.entity.response.analytics.toAnalyticsModel
import se.ixtalin.capp.data.api.booking.entity.response.trip.GalleryEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.HotelEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.ImageEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.IntervalEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.ItemEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.TabEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.TopSectionEntity
import se.ixtalin.capp.data.api.booking.entity.response.trip.WeatherCodeEntity
import se.ixtalin.capp.domain.model.trip.CardType
import se.ixtalin.capp.domain.model.trip.GalleryModel
import se.ixtalin.capp.domain.model.trip.HotelModel
import se.ixtalin.capp.domain.model.trip.ImageModel
import se.ixtalin.capp.domain.model.trip.IntervalModel
import se.ixtalin.capp.domain.model.trip.ItemModel
import se.ixtalin.capp.domain.model.trip.TabModel
import se.ixtalin.capp.domain.model.trip.TopSectionModel
import se.ixtalin.capp.domain.model.trip.WeatherCodeModel
import se.ixtalin.capp.interactor.base.LocalizationProvider

fun IntervalEntity.toIntervalModel(localizationProvider: LocalizationProvider) = IntervalModel(
    bookingState = bookingState,
    startDate = startDate,
    endDate = endDate,
    tabs = tabs.map { it.toTabModel(localizationProvider) },
    topSection = topSection.toTopSectionModel()
)

/**
 * A title with no localization becomes an empty string rather than null. Items that toItemModel
 * rejects are removed by mapNotNull, so the tab can end up with fewer items than the entity, or
 * none.
 */
fun TabEntity.toTabModel(localizationProvider: LocalizationProvider) = TabModel(
    id,
    localizationProvider.getLocalization(title) ?: "",
    items.mapNotNull { it.toItemModel() },
    analytics.toAnalyticsModel()
)

/**
 * Returns null when CardType.from yields null for type, which is what lets toTabModel skip that
 * item.
 */
fun ItemEntity.toItemModel(): ItemModel? {
    val cardType = CardType.from(type)
    return cardType?.let {

        // Only WEATHER, FLIGHT and LEGAL cards take a prefix: the accommodation id, the flight
        // type and the legal key. A card whose matching part is null, or any other card type, gets
        // a null prefix.
        val idPrefix = when (cardType) {
            CardType.WEATHER -> {
                if (accommodation != null) accommodation?.id
                else null
            }
            CardType.FLIGHT -> {
                if (flight != null) flight?.type
                else null
            }
            CardType.LEGAL -> {
                if (legal != null) legal?.key
                else null
            }
            else -> null
        }

        ItemModel(
            id,
            cardType,
            idPrefix
        )
    }
}

fun HotelEntity.toHotelModel() = HotelModel(code)

fun TopSectionEntity.toTopSectionModel() =
    TopSectionModel(
        title,
        image.toImageModel(),
        gallery?.toGalleryModel(),
        weather?.toWeatherModel()
    )

fun ImageEntity.toImageModel() = ImageModel(
    href,
    type
)

fun GalleryEntity.toGalleryModel() = GalleryModel(hotelCode)

fun WeatherCodeEntity.toWeatherModel() = WeatherCodeModel(resortCode)
