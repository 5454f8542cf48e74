/*
 * Loads search data on a background thread and reports it to the callback on the main thread. The
 * stored query picks one of two flows. With no query, run loads localizations and features from
 * local storage, posts them as initial data, then loads the search root with the default strategy
 * and posts it. With a query, it loads features, loads the root preferring local data, fills the
 * query into the root's search link, then loads and maps the results. Both flows check the
 * inherited isCanceled flag after each load and post nothing once it is set.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.interactor.AlgoliaSearchInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaSearchTabMappingFilter;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchResultMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchRootMapper;
import se.ixtalin.capp.models.business.mapper.search.AlgoliaSearchTabMapper;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.business.search.AlgoliaSearchModel;
import se.ixtalin.capp.models.business.search.AlgoliaSearchResultModel;
import se.ixtalin.capp.models.business.search.AlgoliaSearchRootModel;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;
import se.ixtalin.data.repository.AlgoliaSearchQueryRepository;
import se.ixtalin.data.repository.AlgoliaSearchRootRepository;
import se.ixtalin.data.repository.FeaturesRepository;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.strategy.DefaultStrategy;
import se.ixtalin.data.repository.strategy.PreferLocalOverNetworkStrategy;

import timber.log.Timber;

/**
 * Default interactor for Algolia search.
 */
public class AlgoliaSearchInteractorImpl extends BaseInteractor implements AlgoliaSearchInteractor {
    /**
     * Placeholder in the search link href that is replaced by the URL-encoded query. For example,
     * an href ending "q={searchstring}" with the query "a b" becomes "q=a+b", because URLEncoder
     * encodes a space as '+'.
     */
    private static final String SEARCH_QUERY_TEMPLATE = "{searchstring}";

    private final AlgoliaSearchRootRepository rootRepo;
    private final LocalizationRepository localizationRepo;
    private final FeaturesRepository featuresRepo;
    private final AlgoliaSearchQueryRepository queryRepo;
    private final AlgoliaSearchLocalizationMapper localizationMapper;

    /**
     * May be null. Every post method checks it first and then posts nothing.
     */
    private final AlgoliaSearchInteractor.Callback callback;
    /**
     * Set by performSearch or setQuery before the task runs. Null selects the root-only flow in
     * run.
     */
    private String query;

    public AlgoliaSearchInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                       @NonNull MainThreadExecutor mainThread,
                                       @NonNull AlgoliaSearchRootRepository rootRepo,
                                       @NonNull LocalizationRepository localizationRepo,
                                       @NonNull FeaturesRepository featuresRepo,
                                       @NonNull AlgoliaSearchQueryRepository queryRepo,
                                       @NonNull AlgoliaSearchLocalizationMapper localizationMapper,
                                       AlgoliaSearchInteractor.Callback callback) {
        super(threadExecutor, mainThread);
        this.rootRepo = rootRepo;
        this.localizationRepo = localizationRepo;
        this.featuresRepo = featuresRepo;
        this.queryRepo = queryRepo;
        this.localizationMapper = localizationMapper;

        this.callback = callback;
    }

    @Override
    public void run() {
        // Read once into a local, so the branch test and the search both use the same value.
        String query = this.query;
        if (query == null) {
            executeRootLoad();
        } else {
            executeSearch(query);
        }
    }

    private void executeRootLoad() {
        try {
            // Load localizations
            AlgoliaSearchLocalization searchLocalizations = localizationMapper.map(loadLocally(localizationRepo));
            FeaturesModel features = loadLocally(featuresRepo);
            AlgoliaSearchFeaturesModel searchFeatures = features == null ? null : features.algoliaSearchFeaturesModel;

            // Check if task is canceled.
            if (isCanceled) {
                return;
            }

            // Both localizations and search features are needed. If either is missing, the message
            // shows both values and the flow ends before any network load, so onLoadedInitial is
            // never sent.
            if (searchLocalizations == null || searchFeatures == null) {
                String message = String.format("Could not load Search features: %s or localizations: %s",
                        searchFeatures, searchLocalizations);
                postFail(null, message);
                return;
            } else {
                // If we have both localization and features post initial data first
                postLoadedData(features, searchLocalizations);
            }

            // Load and return search root data
            rootRepo.setStrategy(new DefaultStrategy());
            // The strategy is set on the shared rootRepo just before each load, because both flows
            // use the same repository with different strategies.
            AlgoliaSearchRootEntity entity = rootRepo.load();
            // The tab filter is built from the search features loaded above, so the root model
            // depends on them. The mapping may return null, which is handled below.
            AlgoliaSearchRootModel rootModel = getRootMapper(searchFeatures).map(entity);

            // Check if task is canceled
            if (isCanceled) {
                return;
            }

            if (rootModel != null) {
                // Second callback of this flow: onLoadedSearchData carrying the root and a null
                // result, after onLoadedInitial was posted earlier.
                postLoadedData(new AlgoliaSearchModel(rootModel, null));
            } else {
                postFail(null, "Could not load Search Root Model");
            }

        } catch (IOException e) {

            // The root flow has no partial model to return, so the failure carries no model.
            postFail(null, e);
        }
    }

    /**
     * A new mapper is built on each call, pairing a tab mapper with a filter driven by the given
     * features.
     */
    private AlgoliaSearchRootMapper getRootMapper(AlgoliaSearchFeaturesModel searchFeatures) {
        return new AlgoliaSearchRootMapper(new AlgoliaSearchTabMapper(),
                new AlgoliaSearchTabMappingFilter(searchFeatures));
    }

    private AlgoliaSearchResultMapper getResultMapper(AlgoliaSearchFeaturesModel features) {
        return new AlgoliaSearchResultMapper(features);
    }

    /**
     * Execute search. If query is null only root search entity is loaded,
     * otherwise a search is made with the query.
     */
    private void executeSearch(String query) {
        // Declared outside the try so the catch block can attach the root to the failure if it was
        // loaded before the exception.
        AlgoliaSearchRootModel rootModel = null;
        try {
            // Load features
            FeaturesModel features = loadLocally(featuresRepo);
            AlgoliaSearchFeaturesModel searchFeatures = features == null ? null
                    : features.algoliaSearchFeaturesModel;

            // Check if task is canceled
            if (isCanceled) {
                return;
            }

            if (searchFeatures == null) {
                postFail(null, "No search features available.");
                return;
            }

            // Load search root data
            rootRepo.setStrategy(new PreferLocalOverNetworkStrategy());
            // Unlike the root flow, this load uses PreferLocalOverNetworkStrategy, which was set
            // on the shared repository in the line above.
            AlgoliaSearchRootEntity entity = rootRepo.load();
            rootModel = getRootMapper(searchFeatures).map(entity);

            // Check if task is canceled
            if (isCanceled) {
                return;
            }

            if (rootModel == null) {
                postFail(null, "No Root search model available from network or local");
                return;
            }

            // If query is null just post root model and return
            if (query == null) {
                postLoadedData(new AlgoliaSearchModel(rootModel, null));
                return;
            }

            // Execute actual search query
            String searchUrl = getSearchUrl(rootModel, query);

            // Verify that url is valid.
            if (searchUrl == null) {
                // A failure after the root has loaded still passes a model that holds the root and
                // a null result.
                postFail(new AlgoliaSearchModel(rootModel, null),
                        "Unable to add query to search url");
                return;
            }

            // The query repository keeps the URL as state, so it must be set before load is
            // called.
            queryRepo.setSearchUrl(searchUrl);
            AlgoliaSearchResultEntity resEntity = queryRepo.load();

            // Map to business model.
            AlgoliaSearchResultModel resultModel = getResultMapper(searchFeatures).map(resEntity);

            // Check if task is canceled
            if (isCanceled) {
                return;
            }

            // A null mapped result is reported as a failure with the root attached and the query
            // named in the message.
            if (resultModel == null) {
                postFail(new AlgoliaSearchModel(rootModel, null),
                        String.format("Unable to load results for query: %s", query));
            } else {
                postLoadedData(new AlgoliaSearchModel(rootModel, resultModel));
            }
        } catch (IOException e) {
            // rootModel is non-null only if the root was mapped before the IOException. In that
            // case the failure includes it; otherwise the model is null.
            postFail(rootModel != null ? new AlgoliaSearchModel(rootModel, null) :  null, e);
        }

    }

    @NonNull
    @Override
    public AlgoliaSearchInteractorImpl copy() {
        // Builds a fresh instance with the same dependencies and callback. The query is not
        // carried over, so the copy runs the root flow until performSearch or setQuery sets a
        // query.
        return new AlgoliaSearchInteractorImpl(threadExecutor, mainThread, rootRepo,
                localizationRepo, featuresRepo, queryRepo, localizationMapper, callback);
    }

    /**
     * Retrieves the search url from links in provided search root.
     */
    @Nullable
    private String getSearchUrl(@NonNull AlgoliaSearchRootModel searchRoot, String query) {
        try {
            Link searchLink = searchRoot.getSearchLink();
            // A null query or a link without an href gives null, and the caller then posts a
            // failure.
            if (query == null || searchLink.getHref() == null) {
                return null;
            }

            // Encode query
            String encodedQuery = URLEncoder.encode(query, "UTF-8");
            return searchLink.getHref().replace(SEARCH_QUERY_TEMPLATE, encodedQuery);

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset the Java platform must support, so this branch is not expected to
            // run; if it does, the method returns null.
            Timber.e(e);
        }

        return null;
    }

    @VisibleForTesting
    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public void performSearch(@Nullable String query) {
        // The query is stored before execute so that run sees it. A null query leads to the
        // root-only flow.
        this.query = query;
        execute();
    }

    /** Posts fail result via main thread */
    private void postFail(@Nullable AlgoliaSearchModel model, String error) {
        // Logs the message and wraps it in an IOException, so the callback always receives an
        // exception and never a bare string.
        Timber.e(error);
        postFail(model, new IOException(error));
    }

    /** Posts fail result via main thread */
    private void postFail(@Nullable AlgoliaSearchModel model, @Nullable IOException error) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(model, error));
        }
    }

    /** Posts root data via main thread */
    private void postLoadedData(FeaturesModel features,
                                AlgoliaSearchLocalization localizations) {
        if (callback != null) {
            // The callback receives the whole FeaturesModel, not only its search part.
            executeOnMainThread(() -> callback.onLoadedInitial(features, localizations));
        }
    }

    /** Posts search data via main thread */
    private void postLoadedData(AlgoliaSearchModel model) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onLoadedSearchData(model));
        }
    }
}
