/*
 * Loads feedback data for an optional topic and reports through two success callbacks, complete
 * and fundamental, or through a failure callback.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.Nullable;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.business.feedback.LocalizedFeedbackModel;

public interface FeedbackInteractor extends Interactor {
    /**
     * topicModel may be null.
     */
    void load(@Nullable FeedbackTopicModel topicModel);
    interface Callback {
        void onCompleteFeedbackModelRetrieved(LocalizedFeedbackModel localizedFeedbackModel);

        /**
         * Delivers a model of the same type as onCompleteFeedbackModelRetrieved, reported
         * separately.
         */
        void onFundamentalFeedbackModelRetrieved(LocalizedFeedbackModel localizedFeedbackModel);

        void onFeedbackDataLoadFail(Exception ex);
    }
}
