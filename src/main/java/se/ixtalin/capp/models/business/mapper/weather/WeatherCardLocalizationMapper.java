/*
 * Assembles the text for the weather card: a header title, a last-updated title, a weather
 * provider credit, the label for the extended forecast button and the refresh bar title. These sit
 * on top of the shared last-updated strings from the nested mapper. The steps match the seven-day
 * forecast mapper: set up the provider with toMap, map the last-updated block from the same toMap,
 * then read each string by id.
 */
package se.ixtalin.capp.models.business.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.WeatherCardLocalizationModel;

public class WeatherCardLocalizationMapper implements Mapper<LocalizationsModel, WeatherCardLocalizationModel> {

    private final LocalizationProvider provider;

    private final Mapper<LocalizationsModel, LastUpdatedLocalizationsModel> lastUpdatedLocalizationsMapper;

    public WeatherCardLocalizationMapper(@NonNull LocalizationProvider localizationProvider, Mapper<LocalizationsModel, LastUpdatedLocalizationsModel> lastUpdatedLocalizationsMapper) {
        this.provider = localizationProvider;
        this.lastUpdatedLocalizationsMapper = lastUpdatedLocalizationsMapper;
    }

    @Override
    public WeatherCardLocalizationModel map(@NonNull LocalizationsModel toMap) {
        // This must precede the lookups so they read from this toMap. The nested mapper is handed
        // the same toMap, so its setup loads the same model.
        provider.setupLocalizations(toMap);
        LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel = lastUpdatedLocalizationsMapper.map(toMap);
        // The last-updated block is a constructor argument rather than a builder step, so a card
        // model cannot be built without it.
        return new WeatherCardLocalizationModel.Builder(lastUpdatedLocalizationsModel)
                .cardHeaderTitle(provider.getLocalization(R.string.tc_localized_booking_card_weather_title))
                .lastUpdatedTitle(provider.getLocalization(R.string.tc_localized_booking_last_updated_header))
                .creditsText(provider.getLocalization(R.string.tc_localized_credits_weatherprovider))
                .extendedButtonText(provider.getLocalization(R.string.tc_localized_booking_card_weather_extended_forecast_button_title))
                .updateBarTitle(provider.getLocalization(R.string.tc_localized_booking_card_weather_refresh_bar_title))
                .build();
    }
}
