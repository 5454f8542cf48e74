/*
 * Sends user feedback. execute(feedback) stores the model and starts the interactor, and run()
 * hands the model to the repository before calling load(). Success, or any exception, is posted to
 * the callback on the main thread with no cancellation check.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.SendFeedbackInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.api.entity.request.feedback.SendFeedbackModel;
import se.ixtalin.data.repository.SendFeedbackRepository;

public class SendFeedbackInteractorImpl extends AbstractInteractor implements SendFeedbackInteractor {

    private final SendFeedbackRepository sendFeedbackRepository;
    private final Callback callback;
    private SendFeedbackModel feedback;

    public SendFeedbackInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                      @NonNull MainThreadExecutor mainThreadExecutor,
                                      @NonNull SendFeedbackRepository sendFeedbackRepository,
                                      @NonNull Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.sendFeedbackRepository = sendFeedbackRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // The model has to be set before load(), which takes no argument. A null passed to
            // execute goes through unchanged.
            sendFeedbackRepository.setSendFeedbackModel(this.feedback);
            sendFeedbackRepository.load();
            executeOnMainThread(callback::onSendFeedbackSuccess);
        } catch (Exception e) {
            executeOnMainThread(() -> callback.onSendFeedbackFail(e));
        }
    }

    @Override
    public void execute(SendFeedbackModel feedback) {
        this.feedback = feedback;
        execute();
    }
}
