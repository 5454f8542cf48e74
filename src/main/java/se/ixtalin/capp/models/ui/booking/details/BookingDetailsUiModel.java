/*
 * Read-only model for booking details: a title, an extras heading with its list of extras, and the
 * passengers as PassengerUiModel entries. All four constructor arguments may be null, and the
 * getters return them unchanged.
 */
package se.ixtalin.capp.models.ui.booking.details;

import androidx.annotation.Nullable;

import java.util.List;

public class BookingDetailsUiModel {
    private final String title;
    private final String bookingExtrasTitle;
    /**
     * Kept as given, so it may be null as well as empty.
     */
    private final List<String> bookingExtras;

    private final List<PassengerUiModel> passengers;

    public BookingDetailsUiModel(
            @Nullable String title,
            @Nullable String bookingExtrasTitle,
            @Nullable List<String> bookingExtras,
            @Nullable List<PassengerUiModel> passengers
    ) {
        this.title = title;
        this.bookingExtrasTitle = bookingExtrasTitle;
        this.bookingExtras = bookingExtras;
        this.passengers = passengers;
    }

    public String getTitle() {
        return title;
    }

    public String getBookingExtrasTitle() {
        return bookingExtrasTitle;
    }

    @Nullable
    public List<String> getBookingExtras() {
        return bookingExtras;
    }

    @Nullable
    public List<PassengerUiModel> getPassengers() {
        return passengers;
    }
}
