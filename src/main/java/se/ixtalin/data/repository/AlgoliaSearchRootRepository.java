/*
 * Loads the Algolia search root entity from an address taken from a link in the stored RootModel,
 * not from a caller. Unlike the plain network repositories, it extends BaseRepository and gives
 * its unit of work both a DAO and an optional cache, under a fixed cache key. The RootModel is
 * read from rootModelDao each time a request is made, so the address follows whatever root is
 * currently stored.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.Dao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class AlgoliaSearchRootRepository extends
        BaseRepository<AlgoliaSearchRootEntity> {

    /**
     * Every load uses this one key, so each new result is stored under the same cache entry.
     */
    private static final String CACHE_KEY_ALGOLIA = "algolia";

    private IxtaLinApi api;
    private Dao<AlgoliaSearchRootEntity> dao;
    private Dao<RootModel> rootModelDao;
    private Cache<AlgoliaSearchRootEntity> cache;

    public AlgoliaSearchRootRepository(@NonNull final IxtaLinApi api,
                                       @NonNull final DaoFactory daoFactory,
                                       @Nullable final Cache<AlgoliaSearchRootEntity> cache,
                                       @NonNull AppExecutors executors) {
        super(executors);
        this.api = api;
        this.dao = daoFactory.getAlgoliaSearchRootDao();
        this.rootModelDao = daoFactory.getRootModelDao();
        // May be null, as the constructor allows, and is passed unchanged to the unit of work.
        this.cache = cache;
    }

    @Override
    protected AlgoliaSearchRootEntity loadData() throws IOException {
        StandardUnitOfWork<AlgoliaSearchRootEntity> work =
                new StandardUnitOfWork<AlgoliaSearchRootEntity>(api, dao, cache) {
                    @Override
                    protected Response<AlgoliaSearchRootEntity> getApiResponse(IxtaLinApi api) throws IOException {
                        final RootModel rootModel = rootModelDao.load();
                        final Link searchLink = rootModel.getAlgoliaSearchRoot();
                        // If the root has no Algolia search link, nothing is requested and null is
                        // returned instead of a response.
                        if (searchLink == null) {
                            return null;
                        }
                        // Follows the link's href as given, so the endpoint is whatever the stored
                        // root links to.
                        return api.getAlgoliaSearchRoot(searchLink.href).execute();
                    }

                    @Override
                    protected String cacheKey() {
                        return CACHE_KEY_ALGOLIA;
                    }
                };
        return getStrategy().doWork(work);
    }

    @Override
    protected boolean isDataValid(
            @NonNull AlgoliaSearchRootEntity data) {
        return data.isValid();
    }
}
