/*
 * Fetches one page of Algolia search results for a single result tab from a URL set beforehand
 * with setSearchPageUrl. loadData wraps the request in a StandardUnitOfWork and runs it through
 * the inherited strategy. A result counts as valid only if the entity's own isValid agrees.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchResultEntity;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class AlgoliaPagedSearchRepository extends NetworkBasedRepository<AlgoliaSearchResultEntity.ResultTabEntity> {

    private final IxtaLinApi api;

    /**
     * Stays null until setSearchPageUrl is called, and later calls replace it, so the same
     * instance can load successive pages.
     */
    private String pageUrl;

    public AlgoliaPagedSearchRepository(final IxtaLinApi api, AppExecutors executors) {
        super(executors);
        this.api = api;
    }

    @Override
    protected AlgoliaSearchResultEntity.ResultTabEntity loadData() throws IOException {
        StandardUnitOfWork<AlgoliaSearchResultEntity.ResultTabEntity> work =
                new StandardUnitOfWork<AlgoliaSearchResultEntity.ResultTabEntity>(api, null) {
                    @Override
                    protected Response<AlgoliaSearchResultEntity.ResultTabEntity> getApiResponse(IxtaLinApi api) throws IOException {
                        // Without a URL, no request is made and the unit of work receives null in
                        // place of a response.
                        if (pageUrl == null) {
                            return null;
                        }
                        return api.getAlgoliaPagedSearchResults(pageUrl).execute();
                    }
                };
        return getStrategy().doWork(work);
    }

    @Override
    protected boolean isDataValid(@NonNull AlgoliaSearchResultEntity.ResultTabEntity data) {
        return data.isValid();
    }

    public void setSearchPageUrl(@NonNull String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
