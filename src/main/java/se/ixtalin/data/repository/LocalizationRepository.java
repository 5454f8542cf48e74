/*
 * Loads the localization strings from the endpoint named by the root model's localization link.
 * Unlike the repositories that get a typed response, loadData uses a JsonReaderUnitOfWork: the API
 * call returns a raw response body, and parseResponse turns a JsonReader into a
 * LocalizationsModel. The unit of work gets the localization DAO, the optional cache and a fixed
 * cache key, and it runs through the strategy from getStrategy. isDataValid defers to the model's
 * isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.LocalizationDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class LocalizationRepository extends BaseRepository<LocalizationsModel> {
    /**
     * Fixed key returned from cacheKey, so every localization load names the same cache entry.
     */
    private static final String CACHE_KEY_LOCALIZATION = "localization";
    private final IxtaLinApi api;
    private final LocalizationDao localizationDao;
    private final RootModelDao rootModelDao;
    private final Cache<LocalizationsModel> cache;

    public LocalizationRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory,
                                  @Nullable  Cache<LocalizationsModel> cache,
                                  @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.localizationDao = daoFactory.getLocalizationDao();
        this.rootModelDao = daoFactory.getRootModelDao();
        this.cache = cache;
    }

    @Override
    protected LocalizationsModel loadData() throws IOException {

        UnitOfWorkSingleEntity<LocalizationsModel> unitOfWork
                = new JsonReaderUnitOfWork<LocalizationsModel>(api, localizationDao, cache) {

            @Nullable
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                // A fresh root model load supplies the link; with no localization link, the method
                // returns null and sends nothing.
                RootModel rootModel = rootModelDao.load();
                Link link = rootModel.getLocalizationLink();
                if (link == null) {
                    return null;
                }
                return api.getLocalization(link.href).execute();
            }


            @Override
            protected LocalizationsModel parseResponse(JsonReader jsonReader) throws IOException {
                // Each response gets a new model, which is filled by its own parse method from the
                // given reader.
                LocalizationsModel localizationsModel = new LocalizationsModel();
                localizationsModel.parse(jsonReader);
                return localizationsModel;
            }


            @Override
            protected String cacheKey() {
                return CACHE_KEY_LOCALIZATION;
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull LocalizationsModel localizationsModel) {
        return localizationsModel.isValid();
    }
}
