/*
 * Flattens a day-part weather model into a UI model. Temperature and wind speed are split into
 * separate value and unit fields, and the remaining fields are copied as they are.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.DayPartModel;
import se.ixtalin.capp.models.ui.weather.DayPartUiModel;

public class DayPartUiMapper implements Mapper<DayPartModel, DayPartUiModel> {
    @Override
    @Nullable
    public DayPartUiModel map(@Nullable DayPartModel dayPartModel) {
        // Null in gives null out; callers such as WeatherCardUiMapper may pass null for day parts
        // that are absent.
        if (dayPartModel == null) {
            return null;
        }
        return new DayPartUiModel.Builder()
                .header(dayPartModel.getHeader())
                .temperatureValue(dayPartModel.getTemperature() != null ? dayPartModel.getTemperature().getValue() : null)
                .temperatureUnit(dayPartModel.getTemperature() != null ? dayPartModel.getTemperature().getUnit() : null)
                .windValue(dayPartModel.getWindSpeed() != null ? dayPartModel.getWindSpeed().getValue() : null)
                .windUnit(dayPartModel.getWindSpeed() != null ? dayPartModel.getWindSpeed().getUnit() : null)
                .weatherSymbol(dayPartModel.getWeatherSymbol())
                .backgroundImage(dayPartModel.getBackgroundImage())
                .inspirationalText(dayPartModel.getInspirationalText())
                .toDate(dayPartModel.getToDate())
                .isNight(dayPartModel.isNight())
                .build();
    }
}
