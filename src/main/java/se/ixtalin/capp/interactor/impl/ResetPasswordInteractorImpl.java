/*
 * Requests a password reset. executeResetPassword maps the given model to a request entity, keeps
 * it in a field and starts the interactor, and run() then sends it through the repository. The
 * result reaches the callback on the main thread as completion or as the IOException that was
 * thrown. Neither is delivered once the interactor is canceled.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.ResetPasswordInteractor;
import se.ixtalin.capp.interactor.base.AbstractInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.login.ResetPasswordModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.authenticate.ResetPasswordEntity;
import se.ixtalin.data.repository.ResetPasswordRepository;

public class ResetPasswordInteractorImpl extends AbstractInteractor implements ResetPasswordInteractor {

    private final ResetPasswordRepository resetPasswordRepository;
    private final Mapper<ResetPasswordModel, ResetPasswordEntity> mapper;
    private final ResetPasswordInteractor.Callback callback;

    private ResetPasswordEntity resetPasswordEntity;

    public ResetPasswordInteractorImpl(@NonNull BackgroundThreadExecutor backgroundThreadExecutor,
                                       @NonNull MainThreadExecutor mainThreadExecutor,
                                       @NonNull ResetPasswordRepository resetPasswordRepository,
                                       @NonNull Mapper<ResetPasswordModel, ResetPasswordEntity> mapper,
                                       @NonNull ResetPasswordInteractor.Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.resetPasswordRepository = resetPasswordRepository;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void executeResetPassword(@NonNull ResetPasswordModel resetPasswordModel) {
        // Mapping happens before execute, so run() only needs the stored entity; a second call
        // replaces it.
        resetPasswordEntity = mapper.map(resetPasswordModel);
        execute();
    }

    @Override
    public void run() {
        try {
            resetPasswordRepository.resetPassword(resetPasswordEntity);
            // Reached only when resetPassword returned without throwing; only IOException is
            // caught here.
            postSuccess();
        } catch (IOException e) {
            postFail(e);
        }
    }

    private void postSuccess() {
        executeOnMainThread(() -> {
            // Cancellation is checked on the main thread right before delivery, so a cancel that
            // arrives while the request is in flight still suppresses the callback.
            if (isCanceled) {
                return;
            }
            callback.onResetPasswordCompleted();
        });
    }

    private void postFail(IOException exception) {
        executeOnMainThread(() -> {
            if (isCanceled) {
                return;
            }
            callback.onResetPasswordFailed(exception);
        });
    }
}
