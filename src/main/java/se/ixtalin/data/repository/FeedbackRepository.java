/*
 * Fetches the feedback entity model by following the feedback link in the stored root model, with
 * the feedback DAO handed to the unit of work. The constructor takes both DAOs from the factory,
 * and loadData wraps the request in a StandardUnitOfWork and runs it through the strategy from
 * getStrategy. isDataValid defers to the model's own isValid check.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.FeedbackDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class FeedbackRepository extends BaseRepository<FeedbackEntityModel> {

    private final IxtaLinApi mApi;
    private final FeedbackDao feedbackDao;
    private final RootModelDao rootModelDao;

    public FeedbackRepository(@NonNull IxtaLinApi api,
                              @NonNull DaoFactory daoFactory,
                              @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        mApi = api;
        rootModelDao = daoFactory.getRootModelDao();
        feedbackDao = daoFactory.getFeedbackDao();
    }

    @Override
    protected FeedbackEntityModel loadData() throws IOException {
        UnitOfWorkSingleEntity<FeedbackEntityModel> unitOfWork = new StandardUnitOfWork<FeedbackEntityModel>(mApi, feedbackDao) {
            @Nullable
            @Override
            protected Response<FeedbackEntityModel> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read on every API call rather than once in the constructor, so
                // the link used is the one in the root model stored at request time.
                RootModel rootModel = rootModelDao.load();
                Link feedbackLink = rootModel.getFeedbackLink();
                // Without a feedback link, no request is made and null is returned in place of a
                // response.
                if (feedbackLink == null) {
                    return null;
                }
                return api.getFeedback(feedbackLink.href).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull FeedbackEntityModel feedbackEntityModel) {
        return feedbackEntityModel.isValid();
    }
}
