/*
 * Looks up one booking by its number in the booking repository and reports the result through the
 * callback. The callback gets either the found model or an IllegalArgumentException that names the
 * number. setBookingNumber has to be called before run, because run reads the field as it stands.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.GalleryInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.BookingRepository;

public class GalleryInteractorImpl extends BaseInteractor implements GalleryInteractor {

    /**
     * Written only by setBookingNumber and read by run; until it is set it stays null, and that
     * null is passed to getBooking.
     */
    private String bookingNumber;
    
    private final BookingRepository bookingRepository;
    private final Callback callback;

    public GalleryInteractorImpl(
        @NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
        @NonNull final MainThreadExecutor mainThreadExecutor,
        @NonNull final BookingRepository bookingRepository,
        @NonNull final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.bookingRepository = bookingRepository;
        this.callback = callback;
    }

    @Override
    public void setBookingNumber(@NonNull String bookingNumber) {
        this.bookingNumber = bookingNumber;
    }

    @Override
    public void run() {
        BookingModel bookingModel = bookingRepository.getBooking(bookingNumber);
        if (bookingModel != null) {
            // The callback is not called directly from run but is handed to executeOnMainThread,
            // as the failure case is too.
            executeOnMainThread(() -> callback.onBookingRetrieved(bookingModel));
        } else {
            // For example, the number "AB123" gives "Booking with given number [AB123] doesn't
            // exist."
            String errorMsg = String.format("Booking with given number [%s] doesn't exist.", bookingNumber);
            executeOnMainThread(() -> callback.onBookingRetrievalFailed(new IllegalArgumentException(errorMsg)));
        }
    }
}
