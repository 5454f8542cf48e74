/*
 * Loads localizations and a booking on a background thread and posts both together to the callback
 * on the main thread. If loading fails, it posts the IOException instead. Both repositories come
 * from the RepositoryFactory in the constructor. execute with a reservation code stores the code
 * and then starts the task.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.BoardingPassInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.RepositoryFactory;

public class BoardingPassInteractorImpl extends BaseInteractor implements BoardingPassInteractor {

    private final BookingRepository bookingRepository;
    private final Repository<LocalizationsModel> localizationsRepository;
    private final BoardingPassInteractor.Callback callback;

    /**
     * Set by execute(String) before the task starts, and used in run to look up the booking.
     */
    private String reservationCode;

    public BoardingPassInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                                      @NonNull final MainThreadExecutor mainThread,
                                      @NonNull RepositoryFactory repositoryFactory,
                                      @NonNull BoardingPassInteractor.Callback callback) {
        super(threadExecutor, mainThread);

        this.bookingRepository = repositoryFactory.getBookingRepository();
        this.localizationsRepository = repositoryFactory.getLocalizationRepository();
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Localizations come from local storage through the inherited loadLocally, and the
            // booking is fetched by the stored code. Both must finish before anything is posted.
            LocalizationsModel localizations = loadLocally(localizationsRepository);
            BookingModel booking = bookingRepository.getBooking(reservationCode);

            // One callback delivers both values together, so the receiver never sees one without
            // the other.
            executeOnMainThread(() -> callback.onAllDataLoadCompleted(localizations, booking));
        } catch (IOException error) {
            // An IOException from either load skips the success callback entirely.
            executeOnMainThread(() -> callback.onFail(error));
        }
    }

    @Override
    public void execute(String reservationCode) {
        // Stored before execute so that run sees the code.
        this.reservationCode = reservationCode;
        this.execute();
    }
}
