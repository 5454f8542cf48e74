/*
 * Turns the weather entity for one part of a day into a DaytimeModel. Plain fields are copied as
 * they are, and temperature and wind speed go through the two extension functions below. Wind
 * speed stays null when the entity has none, while temperature is always converted.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.DaytimeEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.TemperatureEntity
import se.ixtalin.capp.data.api.booking.entity.response.booking.WindSpeedEntity
import se.ixtalin.capp.domain.model.booking.DayPart
import se.ixtalin.capp.domain.model.booking.DaytimeModel
import se.ixtalin.capp.domain.model.booking.TemperatureModel
import se.ixtalin.capp.domain.model.booking.WindSpeedModel

/**
 * The day part comes from the caller, not from the entity, so one entity type can be tagged as any
 * part of the day.
 */
internal fun toDaytimeModel(dayPart: DayPart, entity: DaytimeEntity): DaytimeModel {
    return DaytimeModel(
        dayPart = dayPart,
        fromDate = entity.fromDate,
        toDate = entity.toDate,
        backgroundImage = entity.backgroundImage,
        dayOfWeek = entity.dayOfWeek,
        header = entity.header,
        inspirationalText = entity.inspirationalText,
        temperature = entity.temperature.toTemperatureModel(),
        weatherSymbol = entity.weatherSymbol,
        windSpeed = entity.windspeed?.toWindSpeedModel()
    )
}

fun TemperatureEntity.toTemperatureModel(): TemperatureModel =
    TemperatureModel(unit = unit, value = value)

fun WindSpeedEntity.toWindSpeedModel(): WindSpeedModel =
    WindSpeedModel(unit, value)
