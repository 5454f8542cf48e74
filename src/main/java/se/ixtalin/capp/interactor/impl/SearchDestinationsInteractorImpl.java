/*
 * Searches destinations by a text query. search stores the query, sets it on the repository and
 * then delegates to the interface's default search method. run() does nothing when canceled and
 * reports a null or empty query as a failure. Otherwise it loads the result from the repository
 * and posts it, together with the query, to the callback on the main thread.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.SearchDestinationInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationsSearchResult;
import se.ixtalin.data.repository.DestinationsSearchRepository;

public class SearchDestinationsInteractorImpl extends BaseInteractor implements SearchDestinationInteractor {
    private DestinationsSearchRepository destinationsRepository;
    private String searchString;
    private SearchDestinationInteractor.Callback searchCallback;

    public SearchDestinationsInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                            @NonNull MainThreadExecutor mainThreadExecutor,
                                            @NonNull DestinationsSearchRepository destinationsRepository,
                                            @NonNull SearchDestinationInteractor.Callback searchCallback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.destinationsRepository = destinationsRepository;
        this.searchCallback = searchCallback;
    }

    @Override
    public void search(@NonNull String searchString) {
        this.searchString = searchString;
        // load() in run() takes no query, so the repository has to hold it beforehand.
        destinationsRepository.setupSearchString(this.searchString);
        SearchDestinationInteractor.super.search(this.searchString);
    }

    @Override
    public void run() {
        if (isCanceled) {
            return;
        }

        // Emptiness is checked here rather than in search, so a blank query still reaches the
        // repository's setter before the run fails.
        if (isSearchStringEmpty()) {
            executeOnMainThread(() -> searchCallback.onSearchFailed(
                    new IllegalStateException("Please provide a valid search string!")));
            return;
        }

        try {
            DestinationsSearchResult result = destinationsRepository.load();
            executeOnMainThread(() -> searchCallback.onSearchResultObtained(searchString, result));
        } catch (Exception e) {
            // Any exception from load, checked or unchecked, becomes onSearchFailed.
            executeOnMainThread(() -> searchCallback.onSearchFailed(e));
        }
    }

    private boolean isSearchStringEmpty() {
        return searchString == null || searchString.length() == 0;
    }
}
