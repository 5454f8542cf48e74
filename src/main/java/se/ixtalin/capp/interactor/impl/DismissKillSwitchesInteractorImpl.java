/*
 * Marks one kill switch as dismissed in the repository on a background run and reports the outcome
 * to the optional callback on the main thread. dismiss() stores the id and starts execution, and
 * run() checks the id, writes the dismissed flag and posts the result.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import se.ixtalin.capp.interactor.DismissKillSwitchesInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.KillSwitchRepository;

public class DismissKillSwitchesInteractorImpl extends BaseInteractor
        implements DismissKillSwitchesInteractor {

    @NonNull private final KillSwitchRepository killSwitchRepository;
    private final Callback callback;

    private String id;

    public DismissKillSwitchesInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                             @NonNull MainThreadExecutor mainThread,
                                             @NonNull KillSwitchRepository killSwitchRepository,
                                             @Nullable Callback callback) {
        super(threadExecutor, mainThread);
        this.killSwitchRepository = killSwitchRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null id is reported as an IOException failure, and the repository is not touched.
        if (id == null) {
            postFail(new IOException("Cannot dismiss an empty id"));
            return;
        }

        killSwitchRepository.setDismissed(id, true);
        postDismissed();
    }

    /**
     * Lets a test set the id without starting execution. dismiss() also uses it before execute().
     */
    @VisibleForTesting
    public void setDismissId(@NonNull String id) {
        this.id = id;
    }

    @Override
    public void dismiss(@NonNull String id) {
        setDismissId(id);
        execute();
    }

    private void postFail(final IOException exception) {
        // The callback is optional, so without one the result is dropped. Unlike the onboarding
        // interactor, this one posts even after cancellation.
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(exception));
        }
    }

    private void postDismissed() {
        if (callback != null) {
            executeOnMainThread(callback::onDismissed);
        }
    }
}
