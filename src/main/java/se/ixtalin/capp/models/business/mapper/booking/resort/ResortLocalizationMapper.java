/*
 * Produces the three destination card labels, title, explore and gallery, by loading a
 * localizations payload into the localization provider and reading the strings back from it.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.booking.resort.ResortLocalizationsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class ResortLocalizationMapper implements Mapper<LocalizationsModel, ResortLocalizationsModel> {

    private LocalizationProvider provider;

    public ResortLocalizationMapper(LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public ResortLocalizationsModel map(LocalizationsModel model) {
        // Must run before the lookups below, since they read the provider's localizations rather
        // than the model directly.
        provider.setupLocalizations(model);
        return new ResortLocalizationsModel(provider.getLocalization(R.string.tc_localized_booking_card_destination_title),
                provider.getLocalization(R.string.tc_localized_booking_card_destination_explore),
                provider.getLocalization(R.string.tc_localized_booking_card_destination_gallery));
    }
}
