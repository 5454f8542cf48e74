/*
 * Flattens a weather entity's extended forecast into one list of day-part entries sorted by start
 * date, paired with the entity's self link.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.WeatherEntity
import se.ixtalin.capp.domain.model.booking.DayPart
import se.ixtalin.capp.domain.model.booking.DaytimeModel
import se.ixtalin.capp.domain.model.booking.WeatherModel
import se.ixtalin.capp.models.business.mapper.Mapper

class WeatherMapper : Mapper<WeatherEntity, WeatherModel> {

    override fun map(entity: WeatherEntity): WeatherModel {
        val daytimes = mutableListOf<DaytimeModel>()

        // Each forecast adds up to four entries in morning, afternoon, evening, night order and
        // skips null parts. For example, two days with only morning and evening give four entries.
        entity.weatherExtendedForecast.forEach { forecast ->
            forecast.morning?.let { daytimes.add(toDaytimeModel(DayPart.MORNING, it)) }
            forecast.afternoon?.let { daytimes.add(toDaytimeModel(DayPart.AFTERNOON, it)) }
            forecast.evening?.let { daytimes.add(toDaytimeModel(DayPart.EVENING, it)) }
            forecast.night?.let { daytimes.add(toDaytimeModel(DayPart.NIGHT, it)) }
        }

        return WeatherModel(
            href = entity._links.self.href,
            weatherForecast = daytimes.sortedBy { it.fromDate }
        )
    }
}
