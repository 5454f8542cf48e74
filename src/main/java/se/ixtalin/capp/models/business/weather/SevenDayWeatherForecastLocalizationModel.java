/*
 * Holds the localized strings for the seven-day forecast view: a today title, a last-updated
 * title, an offline message, footer text and a LastUpdatedLocalizationsModel. Values are gathered
 * in the nested Builder, which demands the LastUpdatedLocalizationsModel up front and takes the
 * four strings through optional chained setters; build() then passes the builder to the
 * constructor, which copies each value once.
 */
package se.ixtalin.capp.models.business.weather;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;

public class SevenDayWeatherForecastLocalizationModel
{
    @Nullable
    private final String todayTitle;
    @NonNull
    private final LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel;
    @Nullable
    private final String lastUpdatedTitle;
    @Nullable
    private final String offlineString;
    @Nullable
    private final String footerText;

    /**
     * Public, so a caller holding a Builder can call this directly instead of build(); both
     * produce the same result, and later setter calls on that builder do not affect this object.
     */
    public SevenDayWeatherForecastLocalizationModel(@NonNull final Builder builder)
    {
        lastUpdatedLocalizationsModel = builder.lastUpdatedLocalizationsModel;
        lastUpdatedTitle = builder.lastUpdatedTitle;
        todayTitle = builder.todayTitle;
        offlineString = builder.offlineString;
        footerText = builder.footerText;
    }

    @NonNull
    public LastUpdatedLocalizationsModel getLastUpdatedLocalizationsModel()
    {
        return lastUpdatedLocalizationsModel;
    }


    @Nullable
    public String getTodayTitle()
    {
        return todayTitle;
    }

    @Nullable
    public String getLastUpdatedTitle()
    {
        return lastUpdatedTitle;
    }

    @Nullable
    public String getOfflineString()
    {
        return offlineString;
    }

    @Nullable
    public String getFooterText()
    {
        return footerText;
    }

    public static class Builder
    {
        @NonNull
        private LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel;
        private String lastUpdatedTitle;
        private String todayTitle;
        private String offlineString;
        private String footerText;

        public Builder(@NonNull LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel)
        {
            this.lastUpdatedLocalizationsModel = lastUpdatedLocalizationsModel;
        }

        public Builder lastUpdatedTitle(final String lastUpdatedTitle)
        {
            this.lastUpdatedTitle = lastUpdatedTitle;
            return this;
        }

        public Builder todayTitle(final String todayTitle)
        {
            this.todayTitle = todayTitle;
            return this;
        }

        public Builder offlineString(final String offlineString)
        {
            this.offlineString = offlineString;
            return this;
        }

        public Builder footerText(final String footerText)
        {
            this.footerText = footerText;
            return this;
        }

        public SevenDayWeatherForecastLocalizationModel build()
        {
            return new SevenDayWeatherForecastLocalizationModel(this);
        }
    }
}
