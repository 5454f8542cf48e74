/*
 * Fetches checklist settings from the link in the stored root model and parses them through a
 * JsonReader. loadData builds a JsonReaderUnitOfWork over the API and the checklist DAO. It
 * supplies the request, the parser and the storage write, then passes the unit of work to the
 * inherited strategy. The base load then drops null or invalid models.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.ChecklistSettingsModel;
import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.ChecklistDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class ChecklistRepository extends BaseRepository<ChecklistSettingsModel> {

    private final IxtaLinApi api;
    private final ChecklistDao checklistDao;
    private final RootModelDao rootModelDao;

    public ChecklistRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory factory, @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.checklistDao = factory.getChecklistDao();
        this.rootModelDao = factory.getRootModelDao();
    }

    @Override
    protected ChecklistSettingsModel loadData() throws IOException {
        JsonReaderUnitOfWork<ChecklistSettingsModel> unitOfWork = new JsonReaderUnitOfWork<ChecklistSettingsModel>(api, checklistDao) {
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                RootModel rootModel = rootModelDao.load();
                Link checklistLink = rootModel.getChecklistLink();
                // With no checklist link no request is made, and null goes to the unit of work.
                if (checklistLink == null) {
                    return null;
                }
                return api.getChecklist(checklistLink.href).execute();
            }

            @Override
            protected ChecklistSettingsModel parseResponse(JsonReader jsonReader) throws IOException {
                // A fresh model is filled from the reader each time, so no state carries over
                // between loads.
                ChecklistSettingsModel checklistModel = new ChecklistSettingsModel();
                checklistModel.parse(jsonReader);

                return checklistModel;
            }

            @Override
            public void storeInLocalStorage(ChecklistSettingsModel data) {
                // Persists by updating the DAO's stored checklist with the parsed model.
                checklistDao.update(data);
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull ChecklistSettingsModel model) {
        // An invalid model makes load return null.
        return model.isValid();
    }
}
