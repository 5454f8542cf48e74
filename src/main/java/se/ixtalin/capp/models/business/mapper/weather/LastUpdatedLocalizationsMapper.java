/*
 * Builds the block of "last updated" strings from a localizations model: just now, one and several
 * minutes, one and several hours, and a date form. The model is first handed to the
 * LocalizationProvider, and each string is then read by resource id. The other weather
 * localization mappers call this with their own model to get this block for their builders.
 */
package se.ixtalin.capp.models.business.mapper.weather;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.common.LastUpdatedLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class LastUpdatedLocalizationsMapper implements Mapper<LocalizationsModel, LastUpdatedLocalizationsModel> {

    /**
     * It is used in two steps: setupLocalizations receives the current model, and only after that
     * are the getLocalization lookups made.
     */
    private final LocalizationProvider provider;

    public LastUpdatedLocalizationsMapper(@NonNull LocalizationProvider localizationProvider) {
        this.provider = localizationProvider;
    }

    @Override
    public LastUpdatedLocalizationsModel map(@NonNull LocalizationsModel toMap) {
        // This runs before every lookup below, so each string is read after the provider has been
        // given this model.
        provider.setupLocalizations(toMap);
        // Minutes and hours each get a singular and a plural string, such as 1 minute versus 5
        // minutes, so the caller can pick by count. This builder does no choosing itself.
        return new LastUpdatedLocalizationsModel.Builder()
                .justNowString(provider.getLocalization(R.string.tc_localized_booking_last_updated_just_now))
                .minuteSingularString(provider.getLocalization(R.string.tc_localized_booking_last_updated_minute_ago))
                .minutePluralString(provider.getLocalization(R.string.tc_localized_booking_last_updated_minutes_ago))
                .hourSingularString(provider.getLocalization(R.string.tc_localized_booking_last_updated_hour_ago))
                .hourPluralString(provider.getLocalization(R.string.tc_localized_booking_last_updated_hours_ago))
                .dateString(provider.getLocalization(R.string.tc_localized_booking_last_updated_date))
                .build();
    }
}
