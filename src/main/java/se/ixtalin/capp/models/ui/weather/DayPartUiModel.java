/*
 * Holds the display values for one part of a day's forecast: a header, temperature and wind each
 * split into a number and a unit string, a weather symbol, a background image, text, an end date
 * and a night flag. Values are collected through the nested Builder and copied into the model when
 * build() runs. At that point the drawable icon is also worked out from the symbol and the night
 * flag through WeatherUtils. Apart from that icon lookup, the model only returns what it was
 * given.
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherUtils;

public class DayPartUiModel {

    @Nullable
    private final String header;
    @Nullable
    private final Integer temperatureValue;
    @Nullable
    private final String temperatureUnit;
    @Nullable
    private final Integer windValue;
    @Nullable
    private final String windUnit;
    @Nullable
    private final String weatherSymbol;
    @DrawableRes
    private int icon;
    @Nullable
    private final String backgroundImage;
    @Nullable
    private final String inspirationalText;
    @Nullable
    private final Date toDate;
    private boolean isNight;

    public DayPartUiModel(@NonNull Builder builder) {
        this.header = builder.header;
        this.temperatureValue = builder.temperatureValue;
        this.temperatureUnit = builder.temperatureUnit;
        this.windValue = builder.windValue;
        this.windUnit = builder.windUnit;
        this.weatherSymbol = builder.weatherSymbol;
        // The icon is resolved here rather than in the Builder setters, so the order of the
        // weatherSymbol(...) and isNight(...) calls does not matter. Calling isNight(true) then
        // weatherSymbol(s) gives the same icon as the reverse order. A null symbol is passed to
        // getIcon as it is.
        this.icon = WeatherUtils.WeatherSymbolIcon.getIcon(builder.weatherSymbol, builder.isNight);
        this.backgroundImage = builder.backgroundImage;
        this.inspirationalText = builder.inspirationalText;
        this.isNight = builder.isNight;
        this.toDate = builder.toDate;
    }

    @Nullable
    public String getHeader() {
        return header;
    }

    @Nullable
    public Integer getTemperatureValue() {
        return temperatureValue;
    }

    @Nullable
    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    @Nullable
    public Integer getWindValue() {
        return windValue;
    }

    @Nullable
    public String getWindUnit() {
        return windUnit;
    }

    public int getIcon() {
        return icon;
    }

    @Nullable
    public String getWeatherSymbol() {
        return weatherSymbol;
    }

    @Nullable
    public String getBackgroundImage() {
        return backgroundImage;
    }

    @Nullable
    public String getInspirationalText() {
        return inspirationalText;
    }

    public boolean isNight() {
        return isNight;
    }

    @Nullable
    public Date getToDate() {
        return toDate;
    }

    /**
     * Each setter overwrites the previous value and returns the same instance for chaining. Fields
     * that are never set stay null, or false for isNight.
     */
    public static class Builder {
        private String header;
        private Integer temperatureValue;
        private String temperatureUnit;
        private Integer windValue;
        private String windUnit;
        private String weatherSymbol;
        private String backgroundImage;
        private String inspirationalText;
        private Date toDate;
        private boolean isNight;

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder temperatureValue(Integer temperatureValue) {
            this.temperatureValue = temperatureValue;
            return this;
        }

        public Builder temperatureUnit(String temperatureUnit) {
            this.temperatureUnit = temperatureUnit;
            return this;
        }

        public Builder windValue(Integer windValue) {
            this.windValue = windValue;
            return this;
        }

        public Builder windUnit(String windUnit) {
            this.windUnit = windUnit;
            return this;
        }

        public Builder weatherSymbol(String weatherSymbol) {
            this.weatherSymbol = weatherSymbol;
            return this;
        }

        public Builder backgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        public Builder inspirationalText(String inspirationalText) {
            this.inspirationalText = inspirationalText;
            return this;
        }

        public Builder toDate(Date toDate) {
            this.toDate = toDate;
            return this;
        }

        public Builder isNight(boolean isNight) {
            this.isNight = isNight;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values. One builder can produce
         * several models, and setting new values on it afterwards does not change models already
         * built.
         */
        public DayPartUiModel build() {
            return new DayPartUiModel(this);
        }
    }
}
