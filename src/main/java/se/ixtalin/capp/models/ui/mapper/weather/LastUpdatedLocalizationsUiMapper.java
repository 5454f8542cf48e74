/*
 * Copies the six strings used to phrase a last-updated time (just now, singular and plural minute
 * and hour forms, and a date form) from the business model into the UI model.
 */
package se.ixtalin.capp.models.ui.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.ui.common.LastUpdatedLocalizationsUiModel;

public class LastUpdatedLocalizationsUiMapper implements Mapper<LastUpdatedLocalizationsModel, LastUpdatedLocalizationsUiModel> {
    @Override
    public LastUpdatedLocalizationsUiModel map(@NonNull LastUpdatedLocalizationsModel lastUpdatedLocalizationsModel) {
        return new LastUpdatedLocalizationsUiModel.Builder()
                .justNowString(lastUpdatedLocalizationsModel.getJustNowString())
                .minuteSingularString(lastUpdatedLocalizationsModel.getMinuteSingularString())
                .minutePluralString(lastUpdatedLocalizationsModel.getMinutePluralString())
                .hourSingularString(lastUpdatedLocalizationsModel.getHourSingularString())
                .hourPluralString(lastUpdatedLocalizationsModel.getHourPluralString())
                .dateString(lastUpdatedLocalizationsModel.getDateString())
                .build();
    }
}
