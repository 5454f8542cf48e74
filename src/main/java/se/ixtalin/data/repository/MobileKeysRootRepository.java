/*
 * Fetches the mobile keys root model from the mobile keys link in the stored root model. loadData
 * gives the mobile keys root model DAO to a StandardUnitOfWork and runs it through the strategy
 * from getStrategy. isDataValid defers to the model's own isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.MobileKeysRootModelDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class MobileKeysRootRepository extends BaseRepository<MobileKeysRootModel> {

    private final IxtaLinApi api;
    private final RootModelDao rootModelDao;
    /**
     * DAO for the mobile keys root model itself, handed to the unit of work; rootModelDao only
     * supplies the link.
     */
    private final MobileKeysRootModelDao dao;

    public MobileKeysRootRepository(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory,
                                    @Nullable AppExecutors executors) {
        super(executors);
        this.api = api;
        rootModelDao = daoFactory.getRootModelDao();
        dao = daoFactory.getMobileKeysRootModelDao();
    }

    @Override
    protected MobileKeysRootModel loadData() throws IOException {

        UnitOfWorkSingleEntity<MobileKeysRootModel> unitOfWork =
                new StandardUnitOfWork<MobileKeysRootModel>(api, dao) {
                    @Nullable
                    @Override
                    protected Response<MobileKeysRootModel> getApiResponse(IxtaLinApi api) throws IOException {
                        // A null stored root model and a root model without a mobile keys link
                        // both end the call with a null response and no request, so this path also
                        // copes with no root model having been stored yet.
                        RootModel rootModel = rootModelDao.load();
                        if (rootModel == null || rootModel.getMobileKeysLink() == null) {
                            return null;
                        }
                        return api.getMobileKeysRoot(rootModel.getMobileKeysLink().href).execute();
                    }
                };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull MobileKeysRootModel mobileKeysRootModel) {
        return mobileKeysRootModel.isValid();
    }
}
