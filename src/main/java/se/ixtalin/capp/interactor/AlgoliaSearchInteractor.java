/*
 * Contract for a search interactor whose results come back through Callback as search data, as
 * initial features with localization, or as a failure.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.business.search.AlgoliaSearchModel;

public interface AlgoliaSearchInteractor extends Interactor {

    /**
     * query may be null, so implementations must accept a search without text.
     */
    void performSearch(@Nullable String query);

    interface Callback {
        void onLoadedSearchData(AlgoliaSearchModel searchData);

        void onLoadedInitial(FeaturesModel featuresModel,
                             AlgoliaSearchLocalization localization);

        /**
         * A failure may still carry whatever data was loaded, or null.
         */
        void onFail(@Nullable AlgoliaSearchModel partialData, IOException e);
    }
}
