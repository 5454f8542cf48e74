/*
 * Sends a feedback model and reports success, or failure with its exception, through Callback.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.request.feedback.SendFeedbackModel;

public interface SendFeedbackInteractor extends Interactor {
    interface Callback {
        void onSendFeedbackSuccess();
        void onSendFeedbackFail(Exception ex);
    }

    void execute(SendFeedbackModel sendFeedbackModel);
}
