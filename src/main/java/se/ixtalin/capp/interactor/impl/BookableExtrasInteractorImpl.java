/*
 * Retrieves the bookable extras for one reservation through the GetBookableExtras use case and
 * hands them, or the failure, to the callback via executeOnMainThread. Callers must use
 * execute(String), because the parameterless execute() throws. A cancel detected by verifyCanceled
 * after retrieval, or while handling a failure, suppresses the callback and only logs through
 * Timber.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.BookableExtrasInteractor;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.GetBookableExtras;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.data.repository.FeaturesRepository;

import timber.log.Timber;

public class BookableExtrasInteractorImpl extends BaseInteractor implements BookableExtrasInteractor {

    protected LocalizationProvider provider;
    protected FeaturesRepository featuresRepository;
    private Callback extrasCallback;
    private GetBookableExtras bookableExtrasRetrieval;

    private String reservationCode;

    public BookableExtrasInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                        @NonNull MainThreadExecutor mainThreadExecutor,
                                        @NonNull GetBookableExtras bookableExtrasRetrieval,
                                        @NonNull Callback extrasCallback) {
        super(backgroundExecutor, mainThreadExecutor);
        this.extrasCallback = extrasCallback;
        this.bookableExtrasRetrieval = bookableExtrasRetrieval;
    }

    @Override
    public void execute() {
        // Stops run() from starting without a reservation code.
        throw new RuntimeException("Overridden 'execute()' method with params should be called!");
    }


    @Override
    public void execute(String reservationCode) {
        this.reservationCode = reservationCode;
        // super.execute() is used to bypass the throwing override above.
        super.execute();
    }

    @Override
    public void run() {
        try {
            final BookableExtras extras = bookableExtrasRetrieval.perform(reservationCode);
            // Checked after retrieval completes, so the work still runs but its result is dropped
            // if the interactor was canceled meanwhile.
            verifyCanceled();
            executeOnMainThread(() -> extrasCallback.onBookableExtraRetrieved(extras));
        } catch (IllegalStateException | IOException e) {
            try {
                // A failure that coincides with a cancel is treated as a cancel: it is logged and
                // not reported.
                verifyCanceled();
            } catch (InteractorCanceledException ce) {
                Timber.d("Interactor work was cancelled by user.");
                return;
            }
            executeOnMainThread(() -> extrasCallback.onBookableExtraRetrievalFailed(e));
        } catch (InteractorCanceledException e) {
            Timber.d("Interactor work was cancelled by user.");
        }
    }

}
