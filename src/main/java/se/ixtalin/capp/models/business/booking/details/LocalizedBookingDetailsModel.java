/*
 * Bundles a booking's details with the localized strings used to label them, so one object carries
 * both. Each reference is final, set once by the constructor without null checks, and returned
 * unchanged by its getter.
 */
package se.ixtalin.capp.models.business.booking.details;

public class LocalizedBookingDetailsModel {

    private final BookingDetailsModel bookingDetailsModel;
    private final BookingDetailsLocalizationModel bookingDetailsLocalizationModel;

    public LocalizedBookingDetailsModel(BookingDetailsModel bookingDetailsModel,
                                        BookingDetailsLocalizationModel bookingDetailsLocalizationModel) {
        this.bookingDetailsModel = bookingDetailsModel;
        this.bookingDetailsLocalizationModel = bookingDetailsLocalizationModel;
    }

    public BookingDetailsModel getBookingDetailsModel() {
        return bookingDetailsModel;
    }

    public BookingDetailsLocalizationModel getBookingDetailsLocalizationModel() {
        return bookingDetailsLocalizationModel;
    }
}
