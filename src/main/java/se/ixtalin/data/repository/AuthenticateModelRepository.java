/*
 * Fetches the AuthenticateModel from a URL fixed at construction, giving the unit of work the
 * authenticate DAO and no cache. Each load builds a new StandardUnitOfWork and runs it through the
 * inherited strategy, and the model's own isValid decides validity.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.dao.AuthenticateModelDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class AuthenticateModelRepository extends BaseRepository<AuthenticateModel> {
    private final String url;
    private final IxtaLinApi api;
    private final AuthenticateModelDao authenticateModelDao;

    /**
     * executors is nullable here and goes straight to the base class.
     */
    public AuthenticateModelRepository(@NonNull String url, @NonNull IxtaLinApi api,
            @NonNull DaoFactory daoFactory, @Nullable AppExecutors executors) {
        super(executors);
        this.url = url;
        this.api = api;
        this.authenticateModelDao = daoFactory.getAuthenticateModelDao();
    }

    @Override
    protected AuthenticateModel loadData() throws IOException {
        StandardUnitOfWork<AuthenticateModel> unitOfWork =
                new StandardUnitOfWork<AuthenticateModel>(api, authenticateModelDao, null) {
                    @Override
                    protected Response<AuthenticateModel> getApiResponse(IxtaLinApi api) throws IOException {
                        // Guards a null URL despite the @NonNull annotation, which is not enforced
                        // at runtime. In that case no request is made and null is returned.
                        if (url == null) {
                            return null;
                        }
                        return api.getAuthenticateModel(url).execute();
                    }
                };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull AuthenticateModel data) {
        return data.isValid();
    }
}
