/*
 * Loads one booking's details and the matching localizations, maps each to its business model, and
 * posts the combined LocalizedBookingDetailsModel to the callback via executeOnMainThread.
 * execute(String) stores the reservation code and starts the work, while the parameterless
 * execute() throws. Missing localizations, a missing booking, or an exception from a repository or
 * mapper all fall into one catch and are reported through onBookingDetailsLoadFailed.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.BookingDetailsInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.details.BookingDetailsLocalizationModel;
import se.ixtalin.capp.models.business.booking.details.BookingDetailsModel;
import se.ixtalin.capp.models.business.booking.details.LocalizedBookingDetailsModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.Repository;

public class BookingDetailsInteractorImpl extends BaseInteractor implements BookingDetailsInteractor {

    private final BookingRepository bookingRepository;
    /**
     * Read only through loadLocally in run().
     */
    private final Repository<LocalizationsModel> localizationRepository;
    private final Mapper<LocalizationsModel, BookingDetailsLocalizationModel> bookingDetailsLocalizationMapper;
    private final Mapper<BookingModel, BookingDetailsModel> bookingDetailsMapper;
    private final Callback callback;

    private String reservationCode;

    public BookingDetailsInteractorImpl(@NonNull BackgroundThreadExecutor backgroundExecutor,
                                        @NonNull MainThreadExecutor mainThreadExecutor,
                                        @NonNull BookingRepository bookingRepository,
                                        @NonNull Repository<LocalizationsModel> localizationRepository,
                                        @NonNull Mapper<LocalizationsModel, BookingDetailsLocalizationModel> bookingDetailsLocalizationMapper,
                                        @NonNull Mapper<BookingModel, BookingDetailsModel> bookingDetailsMapper,
                                        @NonNull Callback callback) {
        super(backgroundExecutor, mainThreadExecutor);
        this.bookingRepository = bookingRepository;
        this.localizationRepository = localizationRepository;
        this.bookingDetailsLocalizationMapper = bookingDetailsLocalizationMapper;
        this.bookingDetailsMapper = bookingDetailsMapper;
        this.callback = callback;
    }

    @Override
    public void execute(@NonNull String reservationCode) {
        this.reservationCode = reservationCode;
        // super.execute() is required because this class overrides execute() to throw.
        super.execute();
    }

    @Override
    public void run() {
        try {
            final LocalizationsModel localizationsModel = loadLocally(localizationRepository);
            // Localizations are checked before the booking, so when both are missing the failure
            // names the localizations.
            if (localizationsModel == null) {
                // A plain Exception is thrown here only to reach the catch below, which turns it
                // into the failure callback.
                throw new Exception("Failed to load localizations");
            }

            final BookingModel booking = bookingRepository.getBooking(reservationCode);
            if (booking == null) {
                throw new Exception("Failed to found booking with reservation code " + reservationCode);
            }

            // Both mappings run only after both lookups succeeded, so neither mapper receives a
            // null input here.
            final BookingDetailsModel bookingDetailsModel = bookingDetailsMapper.map(booking);
            final BookingDetailsLocalizationModel localizations = bookingDetailsLocalizationMapper.map(localizationsModel);
            final LocalizedBookingDetailsModel localizedBookingDetails = new LocalizedBookingDetailsModel(bookingDetailsModel, localizations);

            executeOnMainThread(() -> callback.onBookingDetailsLoadCompleted(localizedBookingDetails));
        } catch (Exception ex) {
            executeOnMainThread(() -> callback.onBookingDetailsLoadFailed(ex));
        }
    }

    @Override
    public void execute() {
        // Prevents running without a reservation code; callers must use execute(String).
        throw new RuntimeException("You should use execute with params method");
    }
}
