/*
 * Pairs a saved date with a list of per-day WeatherUiModel items for the seven-day forecast. The
 * list is stored and returned as the same reference, so later changes to the caller's list show
 * through getWeatherItems().
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.List;

public class SevenDayWeatherForecastUiModel {

    private final Date savedDate;
    private final List<WeatherUiModel> weatherItems;

    public SevenDayWeatherForecastUiModel(@NonNull Date savedDate, @NonNull List<WeatherUiModel> weatherItems) {
        this.savedDate = savedDate;
        this.weatherItems = weatherItems;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public List<WeatherUiModel> getWeatherItems() {
        return weatherItems;
    }
}
