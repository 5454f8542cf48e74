/*
 * One past booking row in the history list. It holds a display block and an image loader for the
 * layout to bind. A click becomes a delegate call carrying the booking's reservation code.
 * Clearing the row also clears its display block.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import androidx.annotation.NonNull;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;

/**
 * Completed trip/booking item in my past trips screen
 */

public class MyTripHistoryItemViewModel extends MyTripBaseHistoryItemViewModel {

    /**
     * Type code 1, which the history screen maps to the trip layout.
     */
    public static final int TRIP = 1;

    private String bookingReservationCode;

    @NonNull
    private final BookingDisplayBlockViewModel bookingDisplayBlockViewModel;
    @NonNull
    private TcImageLoader imageLoader;
    @NonNull
    private MyTripHistoryItemViewModelDelegate delegate;

    public MyTripHistoryItemViewModel(
            @NonNull BookingDisplayBlockViewModel bookingDisplayBlockViewModel,
            @NonNull String bookingReservationCode,
            @NonNull TcImageLoader imageLoader,
            @NonNull MyTripHistoryItemViewModelDelegate delegate) {
        this.bookingDisplayBlockViewModel = bookingDisplayBlockViewModel;
        this.bookingReservationCode = bookingReservationCode;
        this.imageLoader = imageLoader;
        this.delegate = delegate;
    }

    public BookingDisplayBlockViewModel getBookingDisplayBlockViewModel() {
        return bookingDisplayBlockViewModel;
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Only the reservation code is passed on, so the delegate identifies the booking by code, not
     * by row.
     */
    public void onItemClick() {
        delegate.onItemClick(bookingReservationCode);
    }

    public interface MyTripHistoryItemViewModelDelegate {
        void onItemClick(String bookingReservationCode);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Each row gets its own display block from the history screen, so the row clears it when
        // it is cleared itself.
        bookingDisplayBlockViewModel.onCleared();
    }

    @Override
    public int getType() {
        return TRIP;
    }
}
