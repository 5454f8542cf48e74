/*
 * Loads the next page of search results on a background thread: retrieveMoreResults stores the
 * page URL and starts execution. run loads the search feature settings from local storage, points
 * the paged repository at the stored URL, loads the page, and maps it into a SearchResultTab
 * through a mapper chain that filters tab hit totals by those settings. Results and failures go to
 * the callback on the main thread, and every post is skipped when no callback was given.
 * Cancellation is checked after each load, so a canceled run posts nothing more.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.AlgoliaPagedSearchInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaResultTabTotalHitsMappingFilter;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchNoResultsMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchResultTabsItemMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchResultTabsMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchResultTotalHitsMapper;
import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;
import se.ixtalin.data.repository.AlgoliaPagedSearchRepository;
import se.ixtalin.data.repository.FeaturesRepository;

public class AlgoliaPagedSearchInteractorImpl extends BaseInteractor
        implements AlgoliaPagedSearchInteractor {

    @NonNull
    private final AlgoliaPagedSearchRepository pagedResultRepo;
    private final FeaturesRepository featuresRepo;
    /**
     * Stays set after a run, so a later execute without retrieveMoreResults loads the same URL
     * again.
     */
    private String nextUrl;
    private AlgoliaPagedSearchInteractor.Callback callback;
    private SearchResultTab currentResults;

    public AlgoliaPagedSearchInteractorImpl(@NonNull BackgroundThreadExecutor executor,
                                            @NonNull MainThreadExecutor mainThreadExecutor,
                                            @NonNull AlgoliaPagedSearchRepository pagedResultRepo,
                                            @NonNull FeaturesRepository featuresRepo,
                                            @Nullable Callback callback) {
        super(executor, mainThreadExecutor);
        this.pagedResultRepo = pagedResultRepo;
        this.featuresRepo = featuresRepo;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // first, load the next page of results
            if (nextUrl == null) {
                postFail(String.format("%s should not be run without parameters.",
                        AlgoliaPagedSearchInteractor.class.getSimpleName()));
                return;
            }

            FeaturesModel model = loadLocally(featuresRepo);
            AlgoliaSearchFeaturesModel algoliaSearchFeaturesModel =
                    model != null ? model.algoliaSearchFeaturesModel : null;

            // Checked right after the features load so a canceled run skips the page request.
            if (isCanceled) {
                return;
            }

            // Covers both a missing features model and one without Algolia settings.
            if (algoliaSearchFeaturesModel == null) {
                // we need the features for further filtering, when it is not there, we got a problem
                postFail("Cannot load Search Features required for filtering results. ");
                return;
            }

            // set the next page url before it is used by the repository
            pagedResultRepo.setSearchPageUrl(nextUrl);

            // Can throw IOException, which the catch posts unchanged to onFail.
            AlgoliaSearchResultEntity.ResultTabEntity nextResultPage = pagedResultRepo.load();

            // second, apply any filtering rules that come from the features model.
            SearchResultTab nextResultsTab =
                    getTabResultMapper(algoliaSearchFeaturesModel).map(nextResultPage);

            // Second check, after the page load and mapping, before anything is posted.
            if (isCanceled) {
                return;
            }

            // A null from the mapper is reported with the entity's string form in the message.
            if (nextResultsTab == null) {
                postFail(String.format(
                        "Unable to map results business model from entity: %s",
                        nextResultPage));
                return;
            }

            postUpdatedResults(nextResultsTab);
        } catch (IOException e) {
            postFail(e);
        }
    }

    /**
     * Builds a new mapper chain on each run because the hit-total filter depends on the features
     * loaded in that run.
     */
    private AlgoliaSearchResultTabsMapper getTabResultMapper(
            AlgoliaSearchFeaturesModel algoliaSearchFeaturesModel) {
        return new AlgoliaSearchResultTabsMapper(
                new AlgoliaSearchResultTotalHitsMapper(),
                new AlgoliaResultTabTotalHitsMappingFilter(algoliaSearchFeaturesModel),
                new AlgoliaSearchNoResultsMapper(),
                new AlgoliaSearchResultTabsItemMapper(),
                new ResponseLinkMapper());
    }

    /**
     * Setter for testing purposes
     *
     * @param nextUrl to retrieve results from
     */
    @VisibleForTesting
    public void setNextUrl(@NonNull String nextUrl){
        this.nextUrl = nextUrl;
    }

    /**
     * Setter for testing purposes
     *
     * @param currentResults current results
     */
    @VisibleForTesting
    public void setCurrentResults(@Nullable SearchResultTab currentResults) {
        this.currentResults = currentResults;
    }

    @Override
    public void retrieveMoreResults(@NonNull String nextUrl) {
        // Sets the URL before execute so the worker thread reads the new value; execute also
        // clears a previous cancel.
        setNextUrl(nextUrl);
        execute();
    }

    /**
     * Wraps the message in an IOException so both failure paths reach onFail with the same type.
     */
    private void postFail(String errorMsg){
        // callback can be null in this implementation
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(new IOException(errorMsg)));
        }
    }

    private void postFail(IOException exception) {
        // callback can be null in this implementation
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(exception));
        }
    }

    private void postUpdatedResults(@NonNull SearchResultTab updatedResults){
        // callback can be null in this implementation
        if (callback != null) {
            executeOnMainThread(() -> callback.onUpdatedResults(updatedResults));
        }
    }
}
