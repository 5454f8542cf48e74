/*
 * Loads the tab menu model. Its address comes from the tab menu link in the RootModel held by the
 * root model DAO, and the response body is streamed through a JsonReader into a new TabMenuModel.
 * The unit of work is given the tab menu DAO, and the repository's strategy decides how the work
 * is run.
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
import se.ixtalin.capi.models.TabMenuModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.dao.TabMenuDao;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

public class TabMenuRepository extends BaseRepository<TabMenuModel> {

    private final IxtaLinApi api;
    private final TabMenuDao tabMenuDao;
    private final RootModelDao rootModelDao;

    public TabMenuRepository(@NonNull IxtaLinApi api,
                             @NonNull DaoFactory daoFactory,
                             @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        // Both DAOs come from the same factory; the root model DAO is only read, to find the link.
        this.tabMenuDao = daoFactory.getTabMenuDao();
        this.rootModelDao = daoFactory.getRootModelDao();
    }

    @Override
    protected TabMenuModel loadData() throws IOException {
        JsonReaderUnitOfWork<TabMenuModel> unitOfWork = new JsonReaderUnitOfWork<TabMenuModel>(api, tabMenuDao) {
            @Override
            protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read on every load, so a newer root document stored in between
                // changes which URL is fetched.
                RootModel rootModel = rootModelDao.load();
                Link link = rootModel.getTabMenuLink();
                // No tab menu link means no request is made, and null is handed back to the unit
                // of work.
                if (link == null) return null;
                return api.getTabMenu(link.href).execute();
            }

            @Override
            protected TabMenuModel parseResponse(JsonReader jsonReader) throws IOException {
                // A fresh model is filled for each response, so no parsed state carries over
                // between loads.
                TabMenuModel tabMenuModel = new TabMenuModel();
                tabMenuModel.parse(jsonReader);
                return tabMenuModel;
            }
        };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull TabMenuModel data) {
        // Whether the result is usable is decided solely by TabMenuModel.isValid().
        return data.isValid();
    }
}
