/*
 * Searches destinations by query and reports each result, together with the query that produced
 * it, through Callback.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationsSearchResult;

public interface SearchDestinationInteractor extends Interactor {
    interface Callback {
        void onSearchResultObtained(@Nullable String query, @NonNull DestinationsSearchResult result);

        void onSearchFailed(@NonNull Exception cause);
    }

    @CallSuper
    default void search(@NonNull String query) {
        // The query is not used here, so overrides must call super to keep execute running.
        execute();
    }
}
