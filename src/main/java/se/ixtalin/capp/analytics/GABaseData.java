/*
 * A string-keyed map of the base properties attached to analytics hits, filled through its nested
 * Builder. The package-private constants are the map keys. They also include the booking status
 * values and a not-logged-in marker for other classes in the package. Each Builder setter stores
 * one entry and returns the builder for chaining, and keys never set are absent from the built
 * map. build copies the collected entries into a new GABaseData, so setter calls made after build
 * do not change an instance that was already built.
 */
package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.Map;

public class GABaseData extends HashMap<String, Object> {

    /**
     * Fixed because HashMap is Serializable. Changing it makes earlier serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -8873165217404984077L;

    static final String DATA_KEY_ENVIRONMENT = "environment";
    static final String DATA_KEY_MARKET = "market";
    static final String DATA_KEY_CONNECTION = "connection";
    static final String DATA_KEY_APP_VERSION = "appVersion";
    static final String DATA_KEY_PUSH_NOTIFICATION_STATUS = "pushNotificationStatus";

    static final String DATA_KEY_USER_FIRST_VISIT = "userFirstVisit";
    static final String DATA_KEY_USER_IS_LOGGED_IN = "userLoggedIn";

    static final String DATA_KEY_USER_MEMBERSHIP_GUID = "membershipGUID";
    static final String DATA_KEY_USER_CUSTOMER_ID = "userCustomerId";
    static final String DATA_KEY_USER_MEMBERSHIP_ID = "userMembershipId";

    static final String DATA_KEY_SCREEN_ID = "screenId";
    static final String DATA_KEY_SCREEN_INSTANCE_ID = "screenInstanceId";
    static final String DATA_KEY_PREVIOUS_SCREEN_ID = "previousScreen";

    /**
     * Keys for the booking summary that GABaseMapper takes from BookingGABaseMapper: status label,
     * count and has-bookings flag.
     */
    static final String DATA_KEY_USER_BOOKING_STATUS = "userBookingStatus";
    static final String DATA_KEY_USER_NUMBER_OF_BOOKINGS = "userNumberOfBookings";
    static final String DATA_KEY_USER_HAS_BOOKING = "userHasBooking";

    /**
     * Possible values for the booking status key, chosen by BookingGABaseMapper. "none" is the
     * default there when no booking matches.
     */
    static final String DATA_VALUE_BOOKING_STATUS_NONE = "none";
    static final String DATA_VALUE_BOOKING_STATUS_ONGOING = "ongoing";
    static final String DATA_VALUE_BOOKING_STATUS_UPCOMING = "upcoming";
    static final String DATA_VALUE_BOOKING_STATUS_HISTORIC = "historic";

    static final String NOT_LOGGED_IN = "not logged in";

    /**
     * Private, so instances come only from Builder.build. The HashMap copy constructor copies the
     * builder's entries.
     */
    private GABaseData(Map<String, Object> m) {
        super(m);
    }

    /**
     * Each setter overwrites any earlier value for its key, and passing null stores a null value
     * rather than removing the key.
     */
    public static class Builder {
        private Map<String, Object> mMap;

        public Builder() {
            mMap = new HashMap<>();
        }

        /**
         * Can be called more than once. Each call copies the current entries, so the results are
         * independent snapshots.
         */
        public GABaseData build() {
            return new GABaseData(mMap);
        }

        public Builder setEnvironment(String environment) {
            mMap.put(DATA_KEY_ENVIRONMENT, environment);
            return this;
        }

        public Builder setMarket(String market) {
            mMap.put(DATA_KEY_MARKET, market);
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            mMap.put(DATA_KEY_APP_VERSION, appVersion);
            return this;
        }

        public Builder setConnection(String connection) {
            mMap.put(DATA_KEY_CONNECTION, connection);
            return this;
        }

        /**
         * Takes already formatted text rather than a boolean. GABaseMapper passes "True" or
         * "False".
         */
        public Builder setUserIsLoggedIn(String userIsLoggedIn) {
            mMap.put(DATA_KEY_USER_IS_LOGGED_IN, userIsLoggedIn);
            return this;
        }

        public Builder setUserMembershipGUID(String userMembershipGUID) {
            mMap.put(DATA_KEY_USER_MEMBERSHIP_GUID, userMembershipGUID);
            return this;
        }

        public Builder setUserCustomerID(String userCustomerID) {
            mMap.put(DATA_KEY_USER_CUSTOMER_ID, userCustomerID);
            return this;
        }

        public Builder setUserMembershipID(String userMembershipID) {
            mMap.put(DATA_KEY_USER_MEMBERSHIP_ID, userMembershipID);
            return this;
        }

        /**
         * GABaseMapper calls this only together with setScreenInstanceID, and only when the screen
         * id is non-empty.
         */
        public Builder setScreenID(String screenID) {
            mMap.put(DATA_KEY_SCREEN_ID, screenID);
            return this;
        }

        public Builder setScreenInstanceID(String screenInstanceID) {
            mMap.put(DATA_KEY_SCREEN_INSTANCE_ID, screenInstanceID);
            return this;
        }

        public Builder setPreviousScreenID(String previousScreenID) {
            mMap.put(DATA_KEY_PREVIOUS_SCREEN_ID, previousScreenID);
            return this;
        }

        public Builder setUserBookingStatus(String userBookingStatus) {
            mMap.put(DATA_KEY_USER_BOOKING_STATUS, userBookingStatus);
            return this;
        }

        /**
         * Stores an Integer; every other setter here stores a String.
         */
        public Builder setUserNumberBookings(int numberBookings) {
            mMap.put(DATA_KEY_USER_NUMBER_OF_BOOKINGS, numberBookings);
            return this;
        }

        public Builder setFirstVisit(String firstVisit) {
            mMap.put(DATA_KEY_USER_FIRST_VISIT, firstVisit);
            return this;
        }

        /**
         * Expects text such as the "True" or "False" that GABaseMapper passes.
         */
        public Builder setUserHasBookings(String userHasBookings) {
            mMap.put(DATA_KEY_USER_HAS_BOOKING, userHasBookings);
            return this;
        }

        public Builder setNotificationStatus(String notificationStatus) {
            mMap.put(DATA_KEY_PUSH_NOTIFICATION_STATUS, notificationStatus);
            return this;
        }

    }
}
