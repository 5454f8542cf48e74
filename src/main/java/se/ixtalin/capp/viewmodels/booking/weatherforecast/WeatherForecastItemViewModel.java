/*
 * Formats one day-part forecast (DayPartUiModel) for data binding as text, an icon resource and
 * visibility values. Each getter reads uiModel on every call and falls back to placeholders when
 * the model or a field is null. setUiModel notifies every bound property at once.
 */
package se.ixtalin.capp.viewmodels.booking.weatherforecast;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.BaseObservable;

import se.ixtalin.capp.models.ui.weather.DayPartUiModel;

public class WeatherForecastItemViewModel extends BaseObservable {

    /**
     * Placeholder for a missing number or title; missing units become EMPTY_UNIT instead.
     */
    private final static String EMPTY_VALUE = "-";
    private static final String EMPTY_UNIT = "";

    protected DayPartUiModel uiModel;

    public static WeatherForecastItemViewModel getFrom() {
        return new WeatherForecastItemViewModel();
    }

    public void setUiModel(final DayPartUiModel uiModel) {
        this.uiModel = uiModel;
        // notifyChange makes bindings re-read every getter, since any field of the new model may
        // differ.
        notifyChange();
    }

    public boolean isCardVisible() {
        return uiModel != null;
    }

    @SuppressWarnings("WeakerAccess")
    public String getTemperature() {
        // Both value and unit must be present, otherwise only "-" is shown. For example, value 21
        // with unit u gives "21u", with no space between them.
        if (uiModel == null || uiModel.getTemperatureValue() == null || uiModel.getTemperatureUnit() == null) {
            return EMPTY_VALUE;
        } else {
            return valueUnitModelToString(uiModel.getTemperatureValue(),
                    uiModel.getTemperatureUnit(),
                    false);
        }
    }

    public String getTemperatureValue() {
        return uiModel == null || uiModel.getTemperatureValue() == null
                ? EMPTY_VALUE
                : uiModel.getTemperatureValue().toString();
    }

    public String getTemperatureUnit() {
        return uiModel == null || uiModel.getTemperatureUnit() == null
                ? EMPTY_UNIT
                : uiModel.getTemperatureUnit();
    }

    public String getTitle() {
        return uiModel == null || uiModel.getHeader() == null
                ? EMPTY_VALUE
                : uiModel.getHeader();
    }

    public String getWindSpeed() {
        // Returns null only when there is no model, which getWindSpeedVisibility turns into
        // INVISIBLE; a missing unit yields "-".
        if (uiModel == null) {
            return null;
        } else if (uiModel.getWindUnit() == null) {
            return EMPTY_VALUE;
        } else {
            // A missing wind value counts as 0, and intValue drops any fraction, so 5.7 becomes
            // "5" followed by a space and the unit.
            int windValue = uiModel.getWindValue() != null ? uiModel.getWindValue().intValue() : 0;
            return valueUnitModelToString(windValue, uiModel.getWindUnit(), true);
        }
    }

    public
    @DrawableRes
    int getWeatherIcon() {
        // Without a model the WeatherUtils Sun day icon is returned, though
        // getWeatherIconVisibility hides it in that case.
        return uiModel == null
                ? WeatherUtils.WeatherSymbolIcon.Sun.resIdDay
                : uiModel.getIcon();
    }

    public int getWeatherIconVisibility() {
        // Visibility follows the weather symbol, not the icon resource, and uses INVISIBLE so the
        // layout keeps its space.
        return uiModel == null || uiModel.getWeatherSymbol() == null
                ? View.INVISIBLE
                : View.VISIBLE;
    }

    public int getWindSpeedVisibility() {
        return getWindSpeed() == null
                ? View.INVISIBLE
                : View.VISIBLE;
    }

    public int getTitleVisibility() {
        return uiModel == null || uiModel.getHeader() == null
                ? View.INVISIBLE
                : View.VISIBLE;
    }

    /**
     * Joins value, optional space and unit; a null value becomes "-" and a null unit an empty
     * string.
     */
    private String valueUnitModelToString(final Integer temp, final String unit, final boolean extraSpaceNeeded) {
        return (temp != null ? temp : EMPTY_VALUE)
                + (extraSpaceNeeded ? " " : "")
                + (unit != null ? unit : EMPTY_UNIT);
    }
}
