/*
 * Records a list of onboarding slide ids as dismissed on a background run. dismissSlides() stores
 * the list and starts execution, and run() either rejects a null list or writes the list to the
 * repository. Both outcomes are posted to the optional callback, but not when there is no callback
 * or the run has been canceled.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.List;

import se.ixtalin.capp.interactor.DismissUserOnboardingInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.DismissedOnboardingSlidesRepository;

/**
 * Default implementation of {@link DismissUserOnboardingInteractor}.
 */

public class DismissUserOnboardingInteractorImpl extends BaseInteractor implements DismissUserOnboardingInteractor {

    /**
     * May be null, and in that case both outcomes are dropped.
     */
    @Nullable
    private final Callback callback;

    private final DismissedOnboardingSlidesRepository dismissRepository;

    private List<String> slides;

    public DismissUserOnboardingInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                               @NonNull MainThreadExecutor mainThread,
                                               @NonNull DismissedOnboardingSlidesRepository dismissRepository,
                                               @Nullable Callback callback) {
        super(threadExecutor, mainThread);
        this.dismissRepository = dismissRepository;
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null list fails with an IOException and writes nothing. An empty list is not rejected
        // and is passed on to the repository.
        if (slides == null) {
            postFailed(new IOException("Cannot dismiss a null list of slides"));
            return;
        }

        // Cancellation is not checked before this write, so a canceled run still stores the
        // dismissal and only skips the callback.
        dismissRepository.setDismissed(slides);
        postDismissed();
    }

    /**
     * Lets a test set the list without starting execution. dismissSlides() also uses it before
     * execute().
     */
    @VisibleForTesting
    public void setSlideIds(List<String> slides) {
        this.slides = slides;
    }

    @Override
    public void dismissSlides(List<String> slides) {
        setSlideIds(slides);
        execute();
    }

    /**
     * Like the other interactors, this posts the callback to the main thread through
     * executeOnMainThread.
     */
    private void postFailed(final IOException exception) {
        // Skipped when there is no callback or the run has been canceled, so a canceled caller
        // never hears about the failure.
        if (callback == null || isCanceled) {
            return;
        }
        executeOnMainThread(() -> callback.onFailedToDismiss(exception));
    }

    private void postDismissed() {
        // Uses the same rule as postFailed: no callback and no cancellation are both needed before
        // the success is posted.
        if (callback == null || isCanceled) {
            return;
        }
        executeOnMainThread(callback::onDismissed);
    }
}
