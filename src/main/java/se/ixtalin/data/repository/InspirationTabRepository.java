/*
 * Fetches the inspiration tab, a link-button tab model, from the endpoint given by the inspiration
 * start link in the stored root model. The inspiration tab DAO is handed to a StandardUnitOfWork,
 * which loadData runs through the strategy from getStrategy. isDataValid defers to the model's own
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
import se.ixtalin.data.api.entity.response.tabs.LinkButtonTabModel;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.InspirationTabDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class InspirationTabRepository extends BaseRepository<LinkButtonTabModel> {

    private final IxtaLinApi mApi;
    private final InspirationTabDao mInspirationDao;
    private final RootModelDao mRootModelDao;

    public InspirationTabRepository(@NonNull IxtaLinApi api,
                                    @NonNull DaoFactory daoFactory,
                                    @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        mApi = api;
        mInspirationDao = daoFactory.getInspirationTabDao();
        mRootModelDao = daoFactory.getRootModelDao();
    }


    @Override
    protected LinkButtonTabModel loadData() throws IOException {
        UnitOfWorkSingleEntity<LinkButtonTabModel> unitOfWork =
                new StandardUnitOfWork<LinkButtonTabModel>(mApi, mInspirationDao) {
                    @Nullable
                    @Override
                    protected Response<LinkButtonTabModel> getApiResponse(IxtaLinApi api) throws IOException {
                        // The root model is loaded on every API call rather than in the
                        // constructor, so a root model stored after this repository was built is
                        // still picked up.
                        RootModel rootModel = mRootModelDao.load();
                        Link link = rootModel.getInspirationStartLink();
                        // When the root model has no inspiration start link, null is returned and
                        // no request is sent.
                        if (link == null) {
                            return null;
                        }
                        return api.getInspirationTab(link.href).execute();
                    }
                };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull LinkButtonTabModel linkButtonTabModel) {
        return linkButtonTabModel.isValid();
    }
}
