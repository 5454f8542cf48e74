/*
 * Retrieves a reservation's bookable extras and turns them into a BookableExtrasCard using two
 * chained use cases, then reports the card or the failure to the callback through
 * executeOnMainThread. execute(String) stores the reservation code for run(). Cancellation is
 * checked with verifyCanceled after the work and again before a failure is reported, so a canceled
 * run delivers nothing and only logs through Timber.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capp.interactor.BookableExtrasCardInteractor;
import se.ixtalin.capp.interactor.InteractorCanceledException;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.interactor.usecase.GetBookableExtras;
import se.ixtalin.capp.interactor.usecase.GetBookableExtrasCard;
import se.ixtalin.capp.models.business.booking.extras.BookableExtras;
import se.ixtalin.capp.models.business.booking.extras.BookableExtrasCard;

import timber.log.Timber;

public class BookableExtrasCardInteractorImpl extends BaseInteractor implements BookableExtrasCardInteractor {

    private Callback cardExtraCallback;
    private GetBookableExtras bookableExtrasRetrieval;
    private GetBookableExtrasCard bookableExtrasCardRetrieval;

    /**
     * Set by execute(String) before super.execute() starts the work, and read in run().
     */
    private String reservationCode;

    public BookableExtrasCardInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                            @NonNull MainThreadExecutor mainThreadExecutor,
                                            @NonNull Callback callback,
                                            @NonNull GetBookableExtras bookableExtrasRetrieval,
                                            @NonNull GetBookableExtrasCard bookableExtrasCardRetrieval) {
        super(backgroundExecutor, mainThreadExecutor);
        this.cardExtraCallback = callback;
        this.bookableExtrasRetrieval = bookableExtrasRetrieval;
        this.bookableExtrasCardRetrieval = bookableExtrasCardRetrieval;
    }

    @Override
    public void execute(String reservationCode) {
        this.reservationCode = reservationCode;
        super.execute();
    }

    @Override
    public void run() {
        try {
            final BookableExtras bookableExtras = bookableExtrasRetrieval.perform(reservationCode);
            // The card step consumes the first step's result directly, so a failure in either step
            // lands in the same catch.
            final BookableExtrasCard bookableExtrasCard =  bookableExtrasCardRetrieval.perform(bookableExtras);
            // Checked only after both use cases finish. Their work is not interrupted, but a
            // result that arrives after a cancel is thrown away.
            verifyCanceled();
            executeOnMainThread(() -> cardExtraCallback.onBookableExtrasCardRetrieved(bookableExtrasCard));
        } catch (IllegalStateException | IOException e) {
            try {
                // Cancellation takes priority over failure. If the interactor was canceled while a
                // use case failed, the run is logged as canceled and the error is not passed to
                // the callback.
                verifyCanceled();
            } catch (InteractorCanceledException canceled) {
                Timber.d("Interactor work was cancelled by user.");
                return;
            }
            executeOnMainThread(() -> cardExtraCallback.onBookableExtrasCardRetrievalFailed(e));
        } catch (InteractorCanceledException e) {
            Timber.d("Interactor work was cancelled by user.");
        }
    }
}
