/*
 * Holds the localized texts for the weather card: header title, last-updated title, credits,
 * extended button text, update bar title and a LastUpdatedLocalizationsModel. The Builder
 * constructor takes the required LastUpdatedLocalizationsModel, optional chained setters fill the
 * strings, and build() hands the builder to the constructor, which copies each value once.
 */
package se.ixtalin.capp.models.business.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;

public class WeatherCardLocalizationModel
{
    @NonNull
    private final LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel;
    /**
     * Filled from the builder's creditsText field and exposed through getCreditsText, so the
     * field, setter and getter names differ.
     */
    @Nullable
    private final String credits;
    @Nullable
    private final String lastUpdatedTitle;
    @Nullable
    private final String extendedButtonText;
    @Nullable
    private final String updateBarTitle;
    @Nullable
    private final String cardHeaderTitle;

    /**
     * Public, so a builder can also be passed in directly; later setter calls on that builder do
     * not affect the object already created.
     */
    public WeatherCardLocalizationModel(@NonNull final Builder builder)
    {
        cardHeaderTitle = builder.cardHeaderTitle;
        lastUpdatedTitle = builder.lastUpdatedTitle;
        lastUpdatedLocalizationsModel = builder.lastUpdatedLocalizationsModel;
        credits = builder.creditsText;
        extendedButtonText = builder.extendedButtonText;
        updateBarTitle = builder.updateBarTitle;
    }

    @NonNull
    public LastUpdatedLocalizationsModel getLastUpdatedLocalizationsModel()
    {
        return lastUpdatedLocalizationsModel;
    }

    @Nullable
    public String getCreditsText()
    {
        return credits;
    }

    @Nullable
    public String getLastUpdatedTitle()
    {
        return lastUpdatedTitle;
    }

    @Nullable
    public String getExtendedButtonText()
    {
        return extendedButtonText;
    }

    @Nullable
    public String getUpdateBarTitle()
    {
        return updateBarTitle;
    }

    public String getCardHeaderTitle()
    {
        return cardHeaderTitle;
    }

    public static class Builder
    {
        /**
         * Required through the Builder constructor, but nothing checks it for null at run time.
         */
        @NonNull
        private LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel;
        private String creditsText;
        private String lastUpdatedTitle;
        private String extendedButtonText;
        private String updateBarTitle;
        private String cardHeaderTitle;

        public Builder(@NonNull LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel)
        {
            this.lastUpdatedLocalizationsModel = lastUpdatedLocalizationsModel;
        }

        public Builder cardHeaderTitle(final String cardHeaderTitle)
        {
            this.cardHeaderTitle = cardHeaderTitle;
            return this;
        }

        public Builder lastUpdatedTitle(final String lastUpdatedTitle)
        {
            this.lastUpdatedTitle = lastUpdatedTitle;
            return this;
        }

        public Builder creditsText(final String creditsText)
        {
            this.creditsText = creditsText;
            return this;
        }

        public Builder extendedButtonText(final String extendedButtonText)
        {
            this.extendedButtonText = extendedButtonText;
            return this;
        }

        public Builder updateBarTitle(final String updateBarTitle)
        {
            this.updateBarTitle = updateBarTitle;
            return this;
        }
        /**
         * Each call builds a new, independent model from the builder's current values.
         */
        public WeatherCardLocalizationModel build()
        {
            return new WeatherCardLocalizationModel(this);
        }
    }
}
