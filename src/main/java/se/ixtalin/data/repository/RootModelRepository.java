/*
 * Loads the root document from a fixed URL. A JsonReader-based unit of work fetches it through the
 * API and streams the body into a fresh RootModel. The repository's current strategy decides how
 * that work is carried out.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class RootModelRepository extends BaseRepository<RootModel> {

    /**
     * Full address of the root resource, used unchanged for every load.
     */
    private final String mUrl;
    private final IxtaLinApi mApi;
    private final RootModelDao mDao;

    public RootModelRepository(@NonNull String url,
                               @NonNull IxtaLinApi api,
                               @NonNull RootModelDao dao,
                               @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        mUrl = url;
        mApi = api;
        mDao = dao;
    }

    @Override
    protected RootModel loadData() throws IOException {
        // The root model DAO is handed to the unit of work along with the API.
        JsonReaderUnitOfWork<RootModel> unitOfWork = new JsonReaderUnitOfWork<RootModel>(mApi, mDao) {
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                return api.getRoot(mUrl).execute();
            }

            @Override
            protected RootModel parseResponse(JsonReader jsonReader) throws IOException {
                RootModel rootModel = new RootModel();
                rootModel.parse(jsonReader);
                return rootModel;
            }
        };
        // The unit of work only describes how to fetch and parse; getStrategy() decides how and
        // when it is carried out.
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull RootModel data) {
        return data.isValid();
    }
}
