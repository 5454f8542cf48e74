/*
 * Builds the search screen's localized texts from a localization model. The model is first loaded
 * into the injected provider, then four strings are read from it by resource id into a builder.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;

public class AlgoliaSearchLocalizationMapper implements Mapper<LocalizationsModel, AlgoliaSearchLocalization> {

    private LocalizationProvider provider;

    public AlgoliaSearchLocalizationMapper(final LocalizationProvider provider) {
        this.provider = provider;
    }

    @Override
    public AlgoliaSearchLocalization map(final LocalizationsModel localizationsModel) {
        // Loads the model into the provider before any lookup. The four getLocalization calls
        // below read from whatever this step set up, so this call must stay first.
        provider.setupLocalizations(localizationsModel);

        return new AlgoliaSearchLocalization.Builder()
                .searchHint(provider.getLocalization(R.string.tc_localized_search_query_hint))
                .guestRatingText(provider.getLocalization(R.string.tc_localized_search_guest_rating))
                .numberOfHotelsText(provider.getLocalization(R.string.tc_localized_search_hotels))
                .noInternetAccessText(provider.getLocalization(R.string.tc_localized_general_texts_no_internet_connection))
                .build();
    }
}
