/*
 * Enumerates the booking card kinds, each with two string keys: an identifier and a deep-link
 * identifier. Two static lookups map either key back to its constant. Both are linear scans over
 * values(), match case-sensitively, and return null for null or unknown input.
 */
package se.ixtalin.capp.viewmodels.booking;

import androidx.annotation.Nullable;

public enum BookingCardType {
    currencyConverter("currencyConverter", "currency-converter"),
    hotel("hotel", "hotel"),
    departure("departure", "flight-departure"),
    returnTrip("returnTrip", "flight-return"),
    transfer("transfer", "transfer"),
    destination("destination", "destination"),
    cruiseShip("cruise", "cruise"),
    cruiseRoute("cruise-route", "cruise-route"),
    weather("weather", "weather"),
    contactInfo("contactInfo", "contact-info"),
    yourBooking("yourBooking", "booking-details"),
    payment("payment", "payment"),
    inviteCoPaxToBooking("InviteCoPax", "invite-co-pax"),
    excursion("excursion", "excursion"),
    orderTaxfree("orderTaxfree", "order-taxfree"),
    holidayPlanner("holidayPlanner", "holiday-planner"),
    hysw("hysw", "destination-web"),
    seating("seating", "order-seating"),
    offline("offlineMode", "offline"),
    removeBooking("removeBooking", "remove-booking"),
    bookableExtras("bookableExtras", "bookable-extras"),
    checklist("checklist", "checklist"),
    hotelRoomKey("hotelRoomKey", "digital-key");

    /**
     * Identifiers can differ from constant names: cruiseShip uses "cruise" and offline uses
     * "offlineMode". Look cards up through this field, not through valueOf.
     */
    public final String identifier;
    /**
     * This key is separate from identifier. For example, departure maps to "flight-departure" and
     * hotelRoomKey maps to "digital-key".
     */
    public final String deepLinkIdentifier;

    BookingCardType(String identifier, String deepLinkIdentifier) {
        this.identifier = identifier;
        this.deepLinkIdentifier = deepLinkIdentifier;
    }

    @Nullable
    public static BookingCardType fromIdentifier(@Nullable String identifier) {
        if (identifier == null) {
            return null;
        }
        for (BookingCardType cardType : values()) {
            if (cardType.identifier.equals(identifier)) {
                return cardType;
            }
        }
        return null;
    }

    @Nullable
    public static BookingCardType fromDeepLinkIdentifier(@Nullable String identifier) {
        if (identifier == null) {
            return null;
        }
        for (BookingCardType cardType : values()) {
            if (cardType.deepLinkIdentifier.equals(identifier)) {
                return cardType;
            }
        }
        return null;
    }
}
