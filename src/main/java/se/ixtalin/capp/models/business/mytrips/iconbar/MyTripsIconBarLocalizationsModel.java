/*
 * Holds the display strings for the trips icon bar's four entries: inbox, wishlist, past trips and
 * add booking. Each entry has a title, and inbox, wishlist and past trips also carry
 * count-dependent variants (one versus many, plus a separate empty text for the wishlist);
 * choosing which variant to show is left to callers. Instances come either from the nested Builder
 * or from the eleven-argument constructor marked for Parceler, and all fields are final, so a
 * built model never changes.
 */
package se.ixtalin.capp.models.business.mytrips.iconbar;

import org.parceler.ParcelConstructor;

public class MyTripsIconBarLocalizationsModel  {

    private final String inboxTitle;
    private final String inboxUnreadMessage;
    private final String inboxUnreadMessages;

    private final String wishlistTitle;
    private final String wishlistOneHotel;
    private final String wishlistMultipleHotels;
    private final String wishlistNoHotels;

    private final String pastTripsTitle;
    private final String pastTripsOneTrip;
    private final String pastTripsMultipleTrips;

    /**
     * Add booking has only a title, with no count-based variants.
     */
    private final String addBookingTitle;

    /**
     * Copies every value out of the builder at this moment, so later setter calls on the same
     * builder do not affect this instance; any value never set on the builder arrives here as
     * null.
     */
    public MyTripsIconBarLocalizationsModel(Builder builder) {
        this.inboxTitle = builder.inboxTitle;
        this.inboxUnreadMessage = builder.inboxUnreadMessage;
        this.inboxUnreadMessages = builder.inboxUnreadMessages;

        this.wishlistTitle = builder.wishlistTitle;
        this.wishlistOneHotel = builder.wishlistOneHotel;
        this.wishlistMultipleHotels = builder.wishlistMultipleHotels;
        this.wishlistNoHotels = builder.wishlistNoHotels;

        this.pastTripsTitle = builder.pastTripsTitle;
        this.pastTripsOneTrip = builder.pastTripsOneTrip;
        this.pastTripsMultipleTrips = builder.pastTripsMultipleTrips;

        this.addBookingTitle = builder.addBookingTitle;
    }

    /**
     * Parceler's annotation picks this constructor when recreating the object, and each parameter
     * is assigned to the field of the same name; all eleven parameters are Strings, so swapping
     * two arguments at a call site still compiles and mixes up the texts.
     */
    @ParcelConstructor
    public MyTripsIconBarLocalizationsModel(
            String inboxTitle,
            String inboxUnreadMessage,
            String inboxUnreadMessages,
            String wishlistTitle,
            String wishlistOneHotel,
            String wishlistMultipleHotels,
            String wishlistNoHotels,
            String pastTripsTitle,
            String pastTripsOneTrip,
            String pastTripsMultipleTrips,
            String addBookingTitle
    ) {
        this.inboxTitle = inboxTitle;
        this.inboxUnreadMessage = inboxUnreadMessage;
        this.inboxUnreadMessages = inboxUnreadMessages;

        this.wishlistTitle = wishlistTitle;
        this.wishlistOneHotel = wishlistOneHotel;
        this.wishlistMultipleHotels = wishlistMultipleHotels;
        this.wishlistNoHotels = wishlistNoHotels;

        this.pastTripsTitle = pastTripsTitle;
        this.pastTripsOneTrip = pastTripsOneTrip;
        this.pastTripsMultipleTrips = pastTripsMultipleTrips;

        this.addBookingTitle = addBookingTitle;
    }

    public String getInboxTitle() {
        return inboxTitle;
    }

    /**
     * Text for a single unread message, kept apart from the plural form returned by
     * getInboxUnreadMessages.
     */
    public String getInboxUnreadMessage() {
        return inboxUnreadMessage;
    }

    public String getInboxUnreadMessages() {
        return inboxUnreadMessages;
    }

    public String getWishlistTitle() {
        return wishlistTitle;
    }

    public String getWishlistOneHotel() {
        return wishlistOneHotel;
    }

    public String getWishlistMultipleHotels() {
        return wishlistMultipleHotels;
    }

    /**
     * Wishlist text for the empty case, separate from the one-hotel and multiple-hotels texts.
     */
    public String getWishlistNoHotels() {
        return wishlistNoHotels;
    }

    public String getPastTripsTitle() {
        return pastTripsTitle;
    }

    public String getPastTripsOneTrip() {
        return pastTripsOneTrip;
    }

    public String getPastTripsMultipleTrips() {
        return pastTripsMultipleTrips;
    }

    public String getAddBookingTitle() {
        return addBookingTitle;
    }

    /**
     * Fluent builder: each setter stores one string and returns this same builder so calls can be
     * chained in any order, and a setter called twice keeps the last value.
     */
    public static class Builder {

        private String inboxTitle;
        private String inboxUnreadMessage;
        private String inboxUnreadMessages;

        private String wishlistTitle;
        private String wishlistOneHotel;
        private String wishlistMultipleHotels;
        private String wishlistNoHotels;

        private String pastTripsTitle;
        private String pastTripsOneTrip;
        private String pastTripsMultipleTrips;

        private String addBookingTitle;

        public Builder inboxTitle(String inboxTitle) {
            this.inboxTitle = inboxTitle;
            return this;
        }

        public Builder inboxUnreadMessage(String inboxUnreadMessage) {
            this.inboxUnreadMessage = inboxUnreadMessage;
            return this;
        }
        public Builder inboxUnreadMessages(String inboxUnreadMessages) {
            this.inboxUnreadMessages = inboxUnreadMessages;
            return this;
        }

        public Builder wishlistTitle(String wishlistTitle) {
            this.wishlistTitle = wishlistTitle;
            return this;
        }

        public Builder wishlistOneHotel(String wishlistOneHotel) {
            this.wishlistOneHotel = wishlistOneHotel;
            return this;
        }

        public Builder wishlistMultipleHotels(String wishlistMultipleHotels) {
            this.wishlistMultipleHotels = wishlistMultipleHotels;
            return this;
        }

        public Builder wishlistNoHotels(String wishlistNoHotels) {
            this.wishlistNoHotels = wishlistNoHotels;
            return this;
        }

        public Builder pastTripsTitle(String pastTripsTitle) {
            this.pastTripsTitle = pastTripsTitle;
            return this;
        }

        public Builder pastTripsOneTrip(String pastTripsOneTrip) {
            this.pastTripsOneTrip = pastTripsOneTrip;
            return this;
        }

        public Builder pastTripsMultipleTrips(String pastTripsMultipleTrips) {
            this.pastTripsMultipleTrips = pastTripsMultipleTrips;
            return this;
        }

        public Builder addBookingTitle(String addBookingTitle) {
            this.addBookingTitle = addBookingTitle;
            return this;
        }

        /**
         * Can be called at any point, even before any setter; the model then has null for every
         * string not yet set. The builder stays usable afterwards, so it can produce further
         * models.
         */
        public MyTripsIconBarLocalizationsModel build() {
            return new MyTripsIconBarLocalizationsModel(this);
        }
    }
}
