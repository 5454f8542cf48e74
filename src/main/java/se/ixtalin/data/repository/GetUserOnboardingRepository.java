/*
 * Loads the user onboarding slides from the endpoint named by the stored root model's onboarding
 * link. loadData builds a StandardUnitOfWork with no DAO but with the optional cache and a fixed
 * cache key, then hands it to the strategy from getStrategy. isDataValid defers to the entity's
 * isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class GetUserOnboardingRepository extends BaseRepository<UserOnboardingSlidesEntity>{

    /**
     * Fixed key returned from cacheKey, so every load through this repository names the same cache
     * entry.
     */
    private static final String CACHE_KEY_ONBOARDING = "user_onboarding";

    private final IxtaLinApi api;
    private final RootModelDao root;
    private final Cache<UserOnboardingSlidesEntity> cache;

    public GetUserOnboardingRepository(IxtaLinApi api, RootModelDao root,
                                       @Nullable Cache<UserOnboardingSlidesEntity> cache,
                                       AppExecutors appExecutors) {
        super(appExecutors);
        this.root = root;
        this.api = api;
        this.cache = cache;
    }

    @Override
    protected UserOnboardingSlidesEntity loadData() throws IOException {

        // The null second argument means no DAO is given, so the cache passed here is the only
        // store offered to the unit of work.
        UnitOfWorkSingleEntity<UserOnboardingSlidesEntity> unitOfWork = new StandardUnitOfWork<UserOnboardingSlidesEntity>(api, null, cache) {


            @Override
            protected Response<UserOnboardingSlidesEntity> getApiResponse(IxtaLinApi api) throws IOException {
                RootModel rootModel = root.load();
                Link link = rootModel.getUserOnboardingLink();

                // A missing link and a link without an href both end the call early with a null
                // response instead of a request.
                if (link == null || link.href == null) {
                    return null;
                } else {
                    return api.getUserOnboardingSlides(link.href).execute();
                }
            }

            @Override
            protected String cacheKey() {
                return CACHE_KEY_ONBOARDING;
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull UserOnboardingSlidesEntity userOnboardingSlidesEntity) {
        return userOnboardingSlidesEntity.isValid();
    }
}
