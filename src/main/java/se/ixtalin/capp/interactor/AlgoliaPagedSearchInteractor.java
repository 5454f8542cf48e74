package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.search.SearchResultTab;

public interface AlgoliaPagedSearchInteractor extends Interactor {

    /**
     * nextUrl must be non-null. Each page comes back through onUpdatedResults or onFail.
     */
    void retrieveMoreResults(@NonNull String nextUrl);

    interface Callback {
        void onUpdatedResults(@NonNull SearchResultTab nextPage);

        void onFail(IOException e);
    }
}
