/*
 * Fetches the login model from the login link in the stored root model. The unit of work is typed
 * to a LinksWrapper of LoginModel and stores through a LinksDaoWrapper around the login model DAO,
 * so the strategy works with the wrapper. loadData then unwraps it to return the bare LoginModel,
 * and isDataValid checks only the unwrapped model's isValid.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.LinksWrapper;
import se.ixtalin.data.api.entity.response.login.LoginModel;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.LoginModelDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;
import se.ixtalin.data.repository.util.LinksDaoWrapper;

public class LoginModelRepository extends BaseRepository<LoginModel> {
    private final IxtaLinApi api;
    private final LoginModelDao loginModelDao;
    private final RootModelDao rootModelDao;

    public LoginModelRepository(@NonNull IxtaLinApi api,
                                @NonNull DaoFactory daoFactory,
                                @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.loginModelDao = daoFactory.getLoginModelDao();
        this.rootModelDao = daoFactory.getRootModelDao();
    }

    @Override
    protected LoginModel loadData() throws IOException {
        // A null wrapper from the strategy becomes a null result instead of a NullPointerException
        // from getObject.
        LinksWrapper<LoginModel> wrapper = getStrategy().doWork(getUnitOfWork());
        return wrapper != null ? wrapper.getObject() : null;
    }

    @NonNull
    private UnitOfWorkSingleEntity<LinksWrapper<LoginModel>> getUnitOfWork() {
        // The login model DAO is adapted by LinksDaoWrapper so that it matches the wrapper type
        // the unit of work is declared with.
        return new StandardUnitOfWork<LinksWrapper<LoginModel>>(api, new LinksDaoWrapper(loginModelDao)) {

            @Nullable
            @Override
            protected Response<LinksWrapper<LoginModel>> getApiResponse(IxtaLinApi api) throws IOException {
                RootModel rootModel = rootModelDao.load();
                Link loginLink = rootModel.getLoginLink();
                // With no login link in the root model, null is returned and no request is made.
                if (loginLink == null) {
                    return null;
                }
                return api.getLoginModel(loginLink.href).execute();
            }
        };
    }


    @Override
    protected boolean isDataValid(@NonNull LoginModel loginModel) {
        return loginModel.isValid();
    }
}
