/*
 * Runs an Algolia search request against a URL supplied through setSearchUrl and returns the full
 * result entity. Each load builds a new StandardUnitOfWork, runs it through the inherited strategy
 * and leaves validity to the entity's isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class AlgoliaSearchQueryRepository extends NetworkBasedRepository<AlgoliaSearchResultEntity> {

    @NonNull
    private final IxtaLinApi api;

    /**
     * Read when the request runs, not when the unit of work is created, so the last value set
     * before loading is the one used.
     */
    private String url;

    public AlgoliaSearchQueryRepository(@NonNull final IxtaLinApi api, @NonNull AppExecutors executors) {
        super(executors);
        this.api = api;
    }

    @Override
    protected AlgoliaSearchResultEntity loadData() throws IOException {
        StandardUnitOfWork<AlgoliaSearchResultEntity> work =
                new StandardUnitOfWork<AlgoliaSearchResultEntity>(api, null) {
                    @Override
                    protected Response<AlgoliaSearchResultEntity> getApiResponse(IxtaLinApi api) throws IOException {
                        // With no URL set, no request is sent and the unit of work receives null
                        // as the response.
                        if (url == null) {
                            return null;
                        }
                        return api.getAlgoliaSearchResults(url).execute();
                    }
                };
        return getStrategy().doWork(work);
    }

    @Override
    protected boolean isDataValid(@NonNull AlgoliaSearchResultEntity data) {
        return data.isValid();
    }

    public void setSearchUrl(@NonNull String url) {
        this.url = url;
    }
}
