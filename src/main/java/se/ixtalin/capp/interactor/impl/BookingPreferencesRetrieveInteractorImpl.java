/*
 * Fetches the booking preferences for one reservation code on a background run and reports the
 * result to the callback on the main thread. executeRetrieval() stores the code and starts
 * execution, and run() then queries the repository and picks either the success callback or the
 * failure callback.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.BookingPreferencesRetrieveInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;
import se.ixtalin.data.repository.BookingPreferencesRepository;

public class BookingPreferencesRetrieveInteractorImpl extends BaseInteractor
        implements BookingPreferencesRetrieveInteractor {

    private final BookingPreferencesRepository repository;
    private final Callback callback;

    private String reservationCode;

    public BookingPreferencesRetrieveInteractorImpl(@NonNull BackgroundThreadExecutor threadExecutor,
                                                    @NonNull MainThreadExecutor mainThread,
                                                    @NonNull BookingPreferencesRepository repository,
                                                    @NonNull Callback callback) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void executeRetrieval(@NonNull String reservationCode) {
        // Must be set before execute(), because run() reads this field.
        this.reservationCode = reservationCode;
        this.execute();
    }

    @Override
    public void run() {
        BookingPreferencesModel bookingPreferencesModel = repository.retrieve(reservationCode);
        // A missing model and a model that fails isValid() are both reported as the same failure,
        // with the reservation code in the message.
        if (bookingPreferencesModel == null || !bookingPreferencesModel.isValid()) {
            executeOnMainThread(() -> {
                String message = String.format("Cannot retrieve booking preferences for reservation [%s].", reservationCode);
                callback.onBookingPreferencesRetrievalFailed(new Exception(message));
            });
        } else {
            executeOnMainThread(() -> callback.onBookingPreferencesRetrieved(bookingPreferencesModel));
        }
    }
}
