/*
 * Immutable set of four links for the trips screen: adding a booking, booking a trip, a native
 * variant of the booking link, and the privacy policy. Each link is stored exactly as given, null
 * included.
 */
package se.ixtalin.capp.models.business.mytrips;

import se.ixtalin.data.api.entity.response.Link;

public class MyTripsModel {

    private final Link addBookingLink;
    private final Link bookTripLink;
    private final Link nativeBookTripLink;
    private final Link privacyPolicyLink;

    /**
     * All four parameters share the Link type and follow field order, so swapped arguments compile
     * without error.
     */
    public MyTripsModel(Link addBookingLink, Link bookTripLink, Link nativeBookTripLink,
                        Link privacyPolicyLink) {
        this.addBookingLink = addBookingLink;
        this.bookTripLink = bookTripLink;
        this.nativeBookTripLink = nativeBookTripLink;
        this.privacyPolicyLink = privacyPolicyLink;
    }

    public Link getAddBookingLink() {
        return addBookingLink;
    }

    public Link getBookTripLink() {
        return bookTripLink;
    }

    public Link getNativeBookTripLink() {
        return nativeBookTripLink;
    }

    public Link getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

}
