/*
 * Fetches the feature toggles from the link in the stored root model and parses them through a
 * JsonReader. An optional cache is passed along with the features DAO. loadData builds a
 * JsonReaderUnitOfWork that supplies the request, the parser and a fixed cache key, then hands it
 * to the inherited strategy. The base load returns null for null or invalid models.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.FeaturesDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class FeaturesRepository extends BaseRepository<FeaturesModel> {

    /**
     * cacheKey returns this constant, so every load uses the same key.
     */
    private static final String CACHE_KEY_FEATURE_TOGGLE = "feature_toggle";

    private final IxtaLinApi api;
    private final FeaturesDao featuresDao;
    private final RootModelDao rootModelDao;
    /**
     * May be null; it is passed to the unit of work unchanged.
     */
    private final Cache<FeaturesModel> cache;

    public FeaturesRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory factory, @Nullable Cache<FeaturesModel> cache, @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.featuresDao = factory.getFeaturesDao();
        this.rootModelDao = factory.getRootModelDao();
        this.cache = cache;
    }

    @Override
    protected FeaturesModel loadData() throws IOException {

        JsonReaderUnitOfWork<FeaturesModel> unitOfWork = new JsonReaderUnitOfWork<FeaturesModel>(api, featuresDao, cache) {
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                RootModel rootModel = rootModelDao.load();
                Link featuresLink = rootModel.getFeaturesLink();
                // With no features link no request is made, and the unit of work gets null.
                if (featuresLink == null) {
                    return null;
                }
                return api.getFeatures(featuresLink.href).execute();
            }

            @Override
            protected FeaturesModel parseResponse(JsonReader jsonReader) throws IOException {
                // A new model is built for each load and filled from the reader.
                FeaturesModel featuresModel = new FeaturesModel();
                featuresModel.parse(jsonReader);
                return featuresModel;
            }

            @Override
            protected String cacheKey() {
                return CACHE_KEY_FEATURE_TOGGLE;
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull FeaturesModel model) {
        // isValid decides whether load returns the model or null.
        return model.isValid();
    }

}
