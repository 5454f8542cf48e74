/*
 * Turns the extended forecast into UI rows, one per day, starting from today. Days before the
 * first day that falls on the current date are skipped. That day is titled with the injected
 * todayTitle, and each later day gets its name from WeatherUtils. Each row's morning, afternoon,
 * evening and night go through DayPartUiMapper, and the saved date is carried into the result.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayWeatherModel;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastModel;
import se.ixtalin.capp.models.ui.weather.SevenDayWeatherForecastUiModel;
import se.ixtalin.capp.models.ui.weather.WeatherUiModel;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherUtils;

public class SevenDayWeatherForecastUIMapper implements Mapper<SevenDayWeatherForecastModel, SevenDayWeatherForecastUiModel> {

    @NonNull
    private final DayPartUiMapper dayPartUiMapper;
    @Nullable
    private final String todayTitle;

    public SevenDayWeatherForecastUIMapper(@Nullable String todayTitle,
                                           @NonNull DayPartUiMapper dayPartUiMapper) {
        this.dayPartUiMapper = dayPartUiMapper;
        this.todayTitle = todayTitle;
    }

    @Override
    @Nullable
    public SevenDayWeatherForecastUiModel map(@Nullable SevenDayWeatherForecastModel model) {
        if (model == null) {
            return null;
        }
        List<WeatherUiModel> weatherUiModels = new ArrayList<>();

        // Taken once, so every day in the loop is checked against the same instant.
        Date today = new Date();
        // Turns true at the first day matching today and stays true, so only one day gets
        // todayTitle. For example, [yesterday, today, tomorrow] yields yesterday skipped, today
        // titled todayTitle, and tomorrow titled with its day name. If no day matches today, the
        // list stays empty.
        boolean isTodayTitle = false;
        for (DayWeatherModel dayWeather : model.getExtendedWeatherForecast()) {
            String dayTitle;
            if (!isTodayTitle && WeatherUtils.isDateInDay(dayWeather, today)) {
                dayTitle = todayTitle;
                isTodayTitle = true;
            } else if (isTodayTitle) {
                dayTitle = WeatherUtils.getDayName(dayWeather, "");
            } else {
                dayTitle = null;
            }

            // Days before today carry a null title here and are not added.
            if (dayTitle != null) {
                weatherUiModels.add(new WeatherUiModel.Builder()
                        .dayTitle(dayTitle)
                        .morning(dayPartUiMapper.map(dayWeather.getMorning()))
                        .afternoon(dayPartUiMapper.map(dayWeather.getAfternoon()))
                        .evening(dayPartUiMapper.map(dayWeather.getEvening()))
                        .night(dayPartUiMapper.map(dayWeather.getNight()))
                        .build());
            }
        }

        return new SevenDayWeatherForecastUiModel(model.getSavedDate(), weatherUiModels);
    }
}
