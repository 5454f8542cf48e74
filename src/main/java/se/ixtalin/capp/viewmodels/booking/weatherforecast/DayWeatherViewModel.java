/*
 * Bundles one forecast day for SevenDayWeatherAdapter: a title plus four
 * WeatherForecastItemViewModel rows for night, morning, afternoon and evening. Each row is built
 * once in the constructor from its DayPartUiModel. The getters hand out those same item instances,
 * and getType marks the object as a weather row.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import se.ixtalin.capp.adapters.weather.SevenDayWeatherAdapter;
import se.ixtalin.capp.models.ui.weather.DayPartUiModel;

public class DayWeatherViewModel implements SevenDayWeatherAdapter.SevenDayWeatherItem {

    private String dayTitle;
    private WeatherForecastItemViewModel nightWeather;
    private WeatherForecastItemViewModel morningWeather;
    private WeatherForecastItemViewModel afternoonWeather;
    private WeatherForecastItemViewModel eveningWeather;

    @SuppressWarnings("WeakerAccess")
    public DayWeatherViewModel(final String dayTitle,
                               final DayPartUiModel dayPartMorning,
                               final DayPartUiModel dayPartAfternoon,
                               final DayPartUiModel dayPartEvening,
                               final DayPartUiModel dayPartNight) {
        // Each part gets its own item even when its DayPartUiModel is null; such an item reports
        // isCardVisible false and shows "-" as its title.
        this.dayTitle = dayTitle;
        nightWeather = getWeatherItemViewModel(dayPartNight);
        morningWeather = getWeatherItemViewModel(dayPartMorning);
        afternoonWeather = getWeatherItemViewModel(dayPartAfternoon);
        eveningWeather = getWeatherItemViewModel(dayPartEvening);
    }

    /**
     * Creates a fresh item through getFrom and attaches the part model with setUiModel, so every
     * day part owns a separate item.
     */
    private WeatherForecastItemViewModel getWeatherItemViewModel(final DayPartUiModel dayPartModel) {
        final WeatherForecastItemViewModel model = WeatherForecastItemViewModel.getFrom();
        model.setUiModel(dayPartModel);
        return model;
    }

    public String getDayTitle() {
        return dayTitle;
    }

    public WeatherForecastItemViewModel getNightWeather() {
        return nightWeather;
    }

    public WeatherForecastItemViewModel getMorningWeather() {
        return morningWeather;
    }

    public WeatherForecastItemViewModel getAfternoonWeather() {
        return afternoonWeather;
    }

    public WeatherForecastItemViewModel getEveningWeather() {
        return eveningWeather;
    }

    @Override
    public SevenDayWeatherAdapter.SevenDayWeatherType getType() {
        return SevenDayWeatherAdapter.SevenDayWeatherType.WEATHER_ITEM;
    }
}
