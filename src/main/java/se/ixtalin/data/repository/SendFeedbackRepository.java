/*
 * Posts user feedback and returns the server's thanks response. The target address is not passed
 * in: on each load, the repository reads the stored RootModel from the DAO, takes its feedback
 * link, then posts the model set by setSendFeedbackModel. The model should be set before loading,
 * since the post sends whatever the field holds at that moment, which is null until it is set.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.capi.models.RootModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.feedback.SendFeedbackModel;
import se.ixtalin.data.api.entity.response.feedback.FeedbackThanksResponse;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class SendFeedbackRepository extends NetworkBasedRepository<FeedbackThanksResponse> {

    /**
     * Not final: it is replaced by each setSendFeedbackModel call and read only when the request
     * is built.
     */
    private SendFeedbackModel mSendFeedbackModel;
    private final IxtaLinApi mApi;
    private final RootModelDao mRootModelDao;

    public SendFeedbackRepository(@NonNull IxtaLinApi api,
                                  @NonNull DaoFactory daoFactory,
                                  @NonNull AppExecutors appExecutors) {
        super(appExecutors);
        mApi = api;
        mRootModelDao = daoFactory.getRootModelDao();
    }

    public void setSendFeedbackModel(SendFeedbackModel sendFeedbackModel) {
        mSendFeedbackModel = sendFeedbackModel;
    }

    @Override
    protected FeedbackThanksResponse loadData() throws IOException {
        // The second argument is null, so no DAO is given to this unit of work.
        StandardUnitOfWork<FeedbackThanksResponse> unitOfWork = new StandardUnitOfWork<FeedbackThanksResponse>(mApi, null) {
            @Override
            protected Response<FeedbackThanksResponse> getApiResponse(IxtaLinApi api) throws IOException {
                // The root model is read at request time, so the feedback link always comes from
                // whatever root document the DAO currently holds.
                RootModel rootModel = mRootModelDao.load();
                Link feedbackLink = rootModel.getFeedbackLink();
                // With no feedback link in the root model, a null response is returned instead of
                // making a request; how that is handled is up to the unit of work and the
                // strategy.
                if (feedbackLink == null) return null;
                return api.postFeedback(feedbackLink.href, mSendFeedbackModel).execute();
            }
        };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull FeedbackThanksResponse data) {
        return data.isValid();
    }
}
