/*
 * Loads the map settings from the endpoint named by the root model's map link. The class extends
 * NetworkBasedRepository rather than BaseRepository, and its JsonReaderUnitOfWork gets a null DAO,
 * so no DAO is offered to store the result. parseResponse builds the model from a JsonReader, the
 * unit of work runs through the strategy from getStrategy, and isDataValid defers to the model's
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

import se.ixtalin.capi.models.MapSettingsModel;
import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class MapSettingsRepository extends NetworkBasedRepository<MapSettingsModel> {

    private IxtaLinApi api;
    private RootModelDao rootModelDao;

    public MapSettingsRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory, @Nullable AppExecutors executors) {
        super(executors);
        this.api = api;
        this.rootModelDao = daoFactory.getRootModelDao();
    }

    @Override
    protected MapSettingsModel loadData() throws IOException {
        UnitOfWorkSingleEntity<MapSettingsModel> unitOfWork = new JsonReaderUnitOfWork<MapSettingsModel>(api, null) {
            @Nullable
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read at request time, and a missing map link makes the method
                // return null without any request.
                RootModel root = rootModelDao.load();
                Link mapLink = root.getMapLink();
                if (mapLink == null) {
                    return null;
                }
                return api.getMapSettingsModel(mapLink.href).execute();
            }

            @Override
            protected MapSettingsModel parseResponse(JsonReader jsonReader) throws IOException {
                // Each parsed response gets a new model, which is filled by its own parse method
                // from the given reader.
                MapSettingsModel mapSettingsModel = new MapSettingsModel();
                mapSettingsModel.parse(jsonReader);
                return mapSettingsModel;
            }
        };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull MapSettingsModel mapSettingsModel) {
        return mapSettingsModel.isValid();
    }
}
