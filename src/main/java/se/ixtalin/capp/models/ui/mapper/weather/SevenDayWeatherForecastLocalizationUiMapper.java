/*
 * Builds the seven-day forecast's localized texts for the UI. The nested last-updated strings are
 * mapped first through the injected LastUpdatedLocalizationsUiMapper, because the result's builder
 * takes that UI model in its constructor. The last-updated title, today title, offline string and
 * footer text are then copied over.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.SevenDayWeatherForecastLocalizationModel;
import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;
import se.ixtalin.capp.models.ui.weather.SevenDayWeatherForecastLocalizationUiModel;

public class SevenDayWeatherForecastLocalizationUiMapper implements Mapper<SevenDayWeatherForecastLocalizationModel, SevenDayWeatherForecastLocalizationUiModel> {

    /**
     * Delegate for the nested last-updated strings; it is called once per map call.
     */
    private final LastUpdatedLocalizationsUiMapper lastUpdatedLocalizationsUiMapper;


    public SevenDayWeatherForecastLocalizationUiMapper(final LastUpdatedLocalizationsUiMapper lastUpdatedLocalizationsUiMapper) {
        this.lastUpdatedLocalizationsUiMapper = lastUpdatedLocalizationsUiMapper;
    }

    @Override
    public SevenDayWeatherForecastLocalizationUiModel map(@NonNull SevenDayWeatherForecastLocalizationModel sevenDayWeatherForecastLocalizationModel) {
        // That mapper does not check for null, so input without a last-updated part throws a
        // NullPointerException here.
        LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel=
                lastUpdatedLocalizationsUiMapper.map(sevenDayWeatherForecastLocalizationModel.getLastUpdatedLocalizationsModel());



        return new SevenDayWeatherForecastLocalizationUiModel.Builder(lastUpdatedLocalizationsUiModel)
                .lastUpdatedTitle(sevenDayWeatherForecastLocalizationModel.getLastUpdatedTitle())
                .todayTitle(sevenDayWeatherForecastLocalizationModel.getTodayTitle())
                .offlineString(sevenDayWeatherForecastLocalizationModel.getOfflineString())
                .footerText(sevenDayWeatherForecastLocalizationModel.getFooterText())
                .build();
    }
}
