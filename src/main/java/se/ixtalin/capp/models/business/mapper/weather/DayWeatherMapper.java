/*
 * Turns one day's weather into a DayWeatherModel by running each of its four day parts through the
 * injected DayPartMapper.
 */
package se.ixtalin.capp.models.business.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.booking.resort.ResortWeatherModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayWeatherModel;

public class DayWeatherMapper implements Mapper<ResortWeatherModel.DayWeather, DayWeatherModel> {

    private final DayPartMapper dayPartMapper;

    public DayWeatherMapper(@NonNull DayPartMapper dayPartMapper) {
        this.dayPartMapper = dayPartMapper;
    }

    @Override
    public DayWeatherModel map(@NonNull ResortWeatherModel.DayWeather toMap) {
        // Arguments go in the order morning, afternoon, evening, night, matching the constructor.
        // A missing part arrives as null, because DayPartMapper maps null to null. toMap itself is
        // dereferenced directly, so it must not be null.
        return new DayWeatherModel(dayPartMapper.map(toMap.getMorning()),
                dayPartMapper.map(toMap.getAfternoon()),
                dayPartMapper.map(toMap.getEvening()),
                dayPartMapper.map(toMap.getNight()));
    }
}
