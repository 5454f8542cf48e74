/*
 * Holds two link strings for the booking panel, one for its form and one for destination search,
 * set by the constructor and read through getters; neither is checked for null.
 */
package se.ixtalin.capp.models.business.bookingpanel;

public class BookingPanelRootModel {
    private String bookingPanelFormLink;
    private String destinationSearchLink;

    public BookingPanelRootModel(String bookingPanelFormLink, String destinationSearchLink) {
        this.bookingPanelFormLink = bookingPanelFormLink;
        this.destinationSearchLink = destinationSearchLink;
    }

    public String getBookingPanelFormLink() {
        return bookingPanelFormLink;
    }

    public String getDestinationSearchLink() {
        return destinationSearchLink;
    }

}
