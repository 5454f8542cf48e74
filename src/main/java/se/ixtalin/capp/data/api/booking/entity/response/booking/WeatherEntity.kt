/*
 * Pairs a self link with a list of extended forecast entries, each split into four day periods.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

import se.ixtalin.capp.data.api.booking.entity.response.common.SelfLinkEntity

data class WeatherEntity(
    val _links: SelfLinkEntity,
    val weatherExtendedForecast: List<WeatherExtendedForecastEntity>
)
