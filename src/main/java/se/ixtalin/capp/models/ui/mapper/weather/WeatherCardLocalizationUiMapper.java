/*
 * Builds the weather card's localized texts for the UI. It first assembles the six last-updated
 * strings into a LastUpdatedLocalizationsUiModel, which the card's builder takes in its
 * constructor. It then copies the card header, last-updated title, credits, extended-button and
 * update-bar strings.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.weather.WeatherCardLocalizationModel;
import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;
import se.ixtalin.capp.models.ui.weather.WeatherCardLocalizationUiModel;

public class WeatherCardLocalizationUiMapper implements Mapper<WeatherCardLocalizationModel, WeatherCardLocalizationUiModel> {

    @Override
    public WeatherCardLocalizationUiModel map(@NonNull WeatherCardLocalizationModel weatherCardLocalizationModel) {

        // Not null-checked: if the model has no last-updated part, the first getter below throws a
        // NullPointerException.
        LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel= weatherCardLocalizationModel.getLastUpdatedLocalizationsModel();
        // Sets the same six fields as LastUpdatedLocalizationsUiMapper, but inline rather than
        // through that mapper. A field added to one must also be added here to keep the two in
        // step.
        LastUpdatedLocalizationsUiModel lastUpdatedLocalizationsUiModel=new LastUpdatedLocalizationsUiModel.Builder()
                .justNowString(lastUpdatedLocalizationsModel.getJustNowString())
                .minuteSingularString(lastUpdatedLocalizationsModel.getMinuteSingularString())
                .minutePluralString(lastUpdatedLocalizationsModel.getMinutePluralString())
                .hourSingularString(lastUpdatedLocalizationsModel.getHourSingularString())
                .hourPluralString(lastUpdatedLocalizationsModel.getHourPluralString())
                .dateString(lastUpdatedLocalizationsModel.getDateString())
                .build();
        return new WeatherCardLocalizationUiModel.Builder(lastUpdatedLocalizationsUiModel)
                .cardHeaderTitle(weatherCardLocalizationModel.getCardHeaderTitle())
                .lastUpdatedTitle(weatherCardLocalizationModel.getLastUpdatedTitle())
                .creditsText(weatherCardLocalizationModel.getCreditsText())
                .extendedButtonText(weatherCardLocalizationModel.getExtendedButtonText())
                .updateBarTitle(weatherCardLocalizationModel.getUpdateBarTitle())
                .build();
    }
}
