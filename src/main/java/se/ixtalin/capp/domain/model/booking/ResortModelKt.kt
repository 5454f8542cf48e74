/*
 * Maps a resort onto a weather card configuration. The link, code and location are copied from the
 * resort, and both titles are resolved from localized string resources.
 */
package se.ixtalin.capp.domain.model.booking

import se.ixtalin.capp.R
import se.ixtalin.capp.interactor.base.LocalizationProvider

/**
 * Each title passes the same string resource as both arguments to getLocalization.
 */
fun ResortModel.toWeatherConfiguration(localizationProvider: LocalizationProvider) = WeatherConfig(
        url = weatherLink,
        resortCode = code,
        location = location,
        headerTitle = localizationProvider.getLocalization(
                R.string.tc_localized_trip_view_card_weather_title,
                R.string.tc_localized_trip_view_card_weather_title
        ),
        linkTitle = localizationProvider.getLocalization(
                R.string.tc_localized_booking_card_weather_extended_forecast_button_title,
                R.string.tc_localized_booking_card_weather_extended_forecast_button_title
        )
)
