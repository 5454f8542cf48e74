/*
 * Pairs one excursion with the reservation code and resort code it is booked under; all three are
 * fixed at construction without a builder and are taken as given, null included.
 */
package se.ixtalin.capp.models.business.booking.excursions;

public class BookingExcursionModel {
    private final ExcursionModel excursionModel;
    private final String reservationCode;
    private final String resortCode;

    public BookingExcursionModel(final ExcursionModel excursionModel, final String reservationCode, final String resortCode) {
        this.excursionModel = excursionModel;
        this.reservationCode = reservationCode;
        this.resortCode = resortCode;
    }

    public ExcursionModel getExcursionModel() {
        return excursionModel;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getResortCode() {
        return resortCode;
    }
}
