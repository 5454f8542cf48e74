/*
 * Loads background settings from the address linked in the stored RootModel, parsing the body with
 * BackgroundSettingsModel's own streaming parser. loadData builds a JsonReaderUnitOfWork each time
 * and runs it through the inherited strategy. The model's isValid decides whether the result
 * counts.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.BackgroundSettingsModel;
import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class BackgroundSettingsRepository extends
        NetworkBasedRepository<BackgroundSettingsModel> {

    /**
     * Not final, but assigned only once, in the constructor.
     */
    private IxtaLinApi api;
    private RootModelDao rootModelDao;

    public BackgroundSettingsRepository(@NonNull final IxtaLinApi api,
                                        @NonNull final DaoFactory daoFactory, @Nullable final AppExecutors executors) {
        super(executors);
        this.api = api;
        this.rootModelDao = daoFactory.getRootModelDao();
    }

    @Override
    protected BackgroundSettingsModel loadData() throws IOException {

        JsonReaderUnitOfWork<BackgroundSettingsModel> work =
                new JsonReaderUnitOfWork<BackgroundSettingsModel>(api, null) {
                    @Override
                    protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                        // The root is read from rootModelDao on every request, so a newly stored
                        // root changes the address used by the next load.
                        final RootModel root = rootModelDao.load();
                        final Link backgroundLink = root.getBackgroundLink();
                        // If the root has no background link, no request is made and null is
                        // returned in place of a response.
                        if (backgroundLink == null) {
                            return null;
                        }
                        return api.getBackgroundSettingsModel(backgroundLink.href).execute();
                    }

                    @Override
                    protected BackgroundSettingsModel parseResponse(final JsonReader reader) throws IOException {
                        // Creates a fresh model per response, filled by parse from the reader the
                        // unit of work supplies.
                        final BackgroundSettingsModel model = new BackgroundSettingsModel();
                        model.parse(reader);
                        return model;
                    }
                };

        return getStrategy().doWork(work);
    }

    @Override
    protected boolean isDataValid(@NonNull BackgroundSettingsModel data) {
        return data.isValid();
    }
}
