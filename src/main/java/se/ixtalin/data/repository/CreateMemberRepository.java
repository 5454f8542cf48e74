/*
 * Loads the create-member model from a URL given at construction. It uses a StandardUnitOfWork
 * with the API and the create-member DAO, run by the inherited strategy. Unlike the
 * root-model-driven repositories, the URL stays fixed for the repository's life. The base load
 * drops null or invalid results.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.login.CreateMemberModel;
import se.ixtalin.data.dao.CreateMemberDao;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class CreateMemberRepository extends BaseRepository<CreateMemberModel> {

    private final String url;
    private final IxtaLinApi api;
    private final CreateMemberDao createMemberDao;

    public CreateMemberRepository(@NonNull String url, @NonNull IxtaLinApi api, @NonNull DaoFactory factory, @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.url = url;
        this.api = api;
        this.createMemberDao = factory.getCreateMemberDao();
    }

    @Override
    protected CreateMemberModel loadData() throws IOException {

        StandardUnitOfWork<CreateMemberModel> unitOfWork =
                new StandardUnitOfWork<CreateMemberModel>(api, createMemberDao) {
                    @Override
                    protected Response<CreateMemberModel> getApiResponse(IxtaLinApi api) throws IOException {
                        // A null URL skips the request and hands a null response to the unit of
                        // work.
                        if (url == null) {
                            return null;
                        }
                        return api.getCreateMemberModel(url).execute();
                    }
                };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull CreateMemberModel model) {
        // isValid on the model decides whether load returns it or null.
        return model.isValid();
    }
}
