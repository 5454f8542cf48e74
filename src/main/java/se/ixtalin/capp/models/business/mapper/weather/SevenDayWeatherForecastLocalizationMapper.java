/*
 * Assembles the text for the seven-day forecast: the shared last-updated strings, a title for the
 * last-updated line, a today label, an offline message and a weather provider credit. The provider
 * is set up with toMap here, and the nested mapper gets the same toMap, so both read from one
 * model. The last-updated block goes into the builder's constructor, so it is always part of the
 * result.
 */
package se.ixtalin.capp.models.business.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;

public class SevenDayWeatherForecastLocalizationMapper implements Mapper<LocalizationsModel, SevenDayWeatherForecastLocalizationModel> {

    private final LocalizationProvider provider;

    private final Mapper<LocalizationsModel, LastUpdatedLocalizationsModel> lastUpdatedLocalizationsMapper;

    public SevenDayWeatherForecastLocalizationMapper(@NonNull LocalizationProvider localizationProvider,
                                                     Mapper<LocalizationsModel, LastUpdatedLocalizationsModel> lastUpdatedLocalizationsMapper) {
        this.provider = localizationProvider;
        this.lastUpdatedLocalizationsMapper = lastUpdatedLocalizationsMapper;
    }

    @Override
    public SevenDayWeatherForecastLocalizationModel map(@NonNull LocalizationsModel toMap) {
        // The setup comes before both the nested mapper and the lookups below. If the nested
        // mapper is LastUpdatedLocalizationsMapper, it repeats this setup with the same toMap.
        provider.setupLocalizations(toMap);
        LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel = lastUpdatedLocalizationsMapper.map(toMap);
        // footerText uses the same credit string id as the weather card's creditsText.
        return new SevenDayWeatherForecastLocalizationModel.Builder(lastUpdatedLocalizationsModel)
                .lastUpdatedTitle(provider.getLocalization(R.string.tc_localized_booking_last_updated_header))
                .todayTitle(provider.getLocalization(R.string.tc_localized_booking_card_weather_today_title))
                .offlineString(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .footerText(provider.getLocalization(R.string.tc_localized_credits_weatherprovider))
                .build();
    }
}
