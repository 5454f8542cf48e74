/*
 * Carries the localized strings for the seven-day forecast screen: titles for today and
 * last-updated, an offline message, footer text, and a required LastUpdatedLocalizationsUiModel.
 * The required part is passed to the Builder constructor, while the strings are set through
 * chained setters. build() copies all of them into the model, whose getters return them unchanged.
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;

public class SevenDayWeatherForecastLocalizationUiModel {

    @NonNull
    private final LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel;
    @Nullable
    private final String lastUpdatedTitle;
    @Nullable
    private final String todayTitle;
    @Nullable
    private final String offlineString;
    @Nullable
    private final String footerText;

    public SevenDayWeatherForecastLocalizationUiModel(@NonNull Builder builder) {
        this.lastUpdatedLocalizationsUiModel = builder.lastUpdatedLocalizationsUiModel;
        this.lastUpdatedTitle = builder.lastUpdatedTitle;
        this.todayTitle = builder.todayTitle;
        this.offlineString = builder.offlineString;
        this.footerText = builder.footerText;
    }

    @NonNull
    public LastUpdatedLocalizationsUiModel getLastUpdatedLocalizationsUiModel() {
        return lastUpdatedLocalizationsUiModel;
    }

    @Nullable
    public String getTodayTitle() {
        return todayTitle;
    }

    @Nullable
    public String getLastUpdatedTitle() {
        return lastUpdatedTitle;
    }

    @Nullable
    public String getOfflineString() {
        return offlineString;
    }

    @Nullable
    public String getFooterText() {
        return footerText;
    }

    /**
     * Setters overwrite any earlier value and return the builder for chaining. Strings left unset
     * stay null in the built model.
     */
    public static class Builder {
        @NonNull
        private LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel;

        private String lastUpdatedTitle;
        private String todayTitle;
        private String offlineString;
        private String footerText;

        public Builder(@NonNull LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel) {
            this.lastUpdatedLocalizationsUiModel = lastUpdatedLocalizationsUiModel;
        }

        public Builder lastUpdatedTitle(String lastUpdatedTitle) {
            this.lastUpdatedTitle = lastUpdatedTitle;
            return this;
        }

        public Builder todayTitle(String todayTitle) {
            this.todayTitle = todayTitle;
            return this;
        }

        public Builder offlineString(String offlineString) {
            this.offlineString = offlineString;
            return this;
        }

        public Builder footerText(String footerText) {
            this.footerText = footerText;
            return this;
        }

        /**
         * Creates a new model on each call from the current builder state, so repeated calls give
         * separate instances holding the same values.
         */
        public SevenDayWeatherForecastLocalizationUiModel build() {
            return new SevenDayWeatherForecastLocalizationUiModel(this);
        }
    }
}
