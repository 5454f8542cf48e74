/*
 * Converts one weather record for a part of the day into the app's DayPartModel. Scalar fields are
 * copied straight across, while the nested temperature and wind speed values are rebuilt into the
 * app's own types. Null at either level comes back as null, so a missing day part or measurement
 * passes through without an exception.
 */
package se.ixtalin.capp.models.business.mapper.weather;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayPartModel;
import se.ixtalin.capp.models.business.weather.TemperatureModel;
import se.ixtalin.capp.models.business.weather.WindSpeedModel;

public class DayPartMapper implements Mapper<ResortWeatherModel.DayPart, DayPartModel> {

    @Nullable
    @Override
    public DayPartModel map(@Nullable ResortWeatherModel.DayPart toMap) {
        // A null day part returns null before any getter runs, so the builder is only created for
        // real input.
        return toMap == null ? null : new DayPartModel.Builder()
                .header(toMap.getHeader())
                .temperature(mapTemperature(toMap.getTemperature()))
                .windSpeed(mapWindSpeed(toMap.getWindSpeed()))
                .dayOfWeek(toMap.getDayOfWeek())
                .weatherSymbol(toMap.getWeatherSymbol())
                .inspirationalText(toMap.getInspirationalText())
                .backgroundImage(toMap.getBackgroundImage())
                .fromDate(toMap.getFromDate())
                .toDate(toMap.getToDate())
                .isNight(toMap.isNight())
                .build();
    }

    @Nullable
    private TemperatureModel mapTemperature(@Nullable ResortWeatherModel.TemperatureModel toMap) {
        // Value and unit are copied as they are; no unit conversion happens here.
        return toMap != null ? new TemperatureModel(toMap.getValue(), toMap.getUnit()) : null;
    }

    @Nullable
    private WindSpeedModel mapWindSpeed(@Nullable ResortWeatherModel.WindSpeedModel toMap) {
        // This is the same null-preserving copy as the temperature helper, targeting the app's
        // wind speed type.
        return toMap != null ? new WindSpeedModel(toMap.getValue(), toMap.getUnit()) : null;
    }
}
