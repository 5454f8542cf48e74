/*
 * Groups the localized texts for a weather card: header and last-updated titles, credits, button
 * text, an update-bar title, and a required LastUpdatedLocalizationsUiModel. The required part
 * comes through the Builder constructor and the optional strings through chained setters. build()
 * copies them into a model whose getters only return them.
 */
package se.ixtalin.capp.models.ui.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;

public class WeatherCardLocalizationUiModel {

    @Nullable
    private final String cardHeaderTitle;
    @Nullable
    private final String lastUpdatedTitle;
    /**
     * Set only from the Builder constructor argument, so every builder has been given a value for
     * it before build() can run.
     */
    @NonNull
    private final LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel;
    @Nullable
    private final String creditsText;
    @Nullable
    private final String extendedButtonText;
    @Nullable
    private final String updateBarTitle;

    public WeatherCardLocalizationUiModel(@NonNull Builder builder) {
        this.cardHeaderTitle = builder.cardHeaderTitle;
        this.lastUpdatedTitle = builder.lastUpdatedTitle;
        this.lastUpdatedLocalizationsUiModel = builder.lastUpdatedLocalizationsUiModel;
        this.creditsText = builder.creditsText;
        this.extendedButtonText = builder.extendedButtonText;
        this.updateBarTitle = builder.updateBarTitle;
    }

    @Nullable
    public String getCardHeaderTitle() {
        return cardHeaderTitle;
    }

    @Nullable
    public String getLastUpdatedTitle() {
        return lastUpdatedTitle;
    }

    @NonNull
    public LastUpdatedLocalizationsUiModel getLastUpdatedLocalizationsUiModel() {
        return lastUpdatedLocalizationsUiModel;
    }

    @Nullable
    public String getCreditsText() {
        return creditsText;
    }

    @Nullable
    public String getExtendedButtonText() {
        return extendedButtonText;
    }

    @Nullable
    public String getUpdateBarTitle() {
        return updateBarTitle;
    }

    /**
     * Each setter replaces any earlier value and returns this for chaining. Strings that are never
     * set are null in the model, which is why their getters are marked nullable.
     */
    public static class Builder {
        @NonNull
        private LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel;

        private String cardHeaderTitle;
        private String lastUpdatedTitle;
        private String creditsText;
        private String extendedButtonText;
        private String updateBarTitle;

        public Builder(@NonNull LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel) {
            this.lastUpdatedLocalizationsUiModel = lastUpdatedLocalizationsUiModel;
        }

        public Builder cardHeaderTitle(String cardHeaderTitle) {
            this.cardHeaderTitle = cardHeaderTitle;
            return this;
        }

        public Builder lastUpdatedTitle(String lastUpdatedTitle) {
            this.lastUpdatedTitle = lastUpdatedTitle;
            return this;
        }

        public Builder creditsText(String creditsText) {
            this.creditsText = creditsText;
            return this;
        }

        public Builder extendedButtonText(String extendedButtonText) {
            this.extendedButtonText = extendedButtonText;
            return this;
        }

        public Builder updateBarTitle(String updateBarTitle) {
            this.updateBarTitle = updateBarTitle;
            return this;
        }

        /**
         * Each call returns a new model built from the builder's current fields. The builder can
         * keep being changed and reused without altering earlier results.
         */
        public WeatherCardLocalizationUiModel build() {
            return new WeatherCardLocalizationUiModel(this);
        }
    }
}
