/*
 * Builds the trip analytics payload for one booking as a string-keyed map, driven by GATripMapper.
 * Most setters store one value under one key. setTripStatus and setIsMemberBooking turn their
 * inputs into fixed label strings. setAccommodations joins hotel, resort and country codes and
 * merges in the cruise keys from GATripCruiseData. build() copies the collected entries into the
 * result.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.Util;

/**
 * Trip payload built from a booking. Apart from setAccommodations, the setters store values exactly
 * as given, null included, unlike the cruise setters, which drop empty values.
 */
public class GATripData extends HashMap<String, Object> {

    public static final String DATA_KEY_TRIP_BOOKING_NUMBER = "tripBno";
    public static final String DATA_KEY_TRIP_DAYS_LEFT = "tripDaysLeft";
    public static final String DATA_KEY_TRIP_DEPARTURE_DATE = "tripDepartureDate";
    public static final String DATA_KEY_TRIP_DEPARTURE_CODE = "tripDepartureCode";
    public static final String DATA_KEY_TRIP_DESTINATION_CODE = "tripDestinationCode";
    public static final String DATA_KEY_TRIP_TRAVEL_TYPE = "tripTravelType";
    public static final String DATA_KEY_TRIP_TRAVEL_PAX = "tripTravelPax";
    public static final String DATA_KEY_TRIP_COUNTRY_CODE = "tripCountryCode";
    public static final String DATA_KEY_TRIP_STATUS = "tripStatus";
    public static final String DATA_KEY_TRIP_IS_MEMBER_BOOKING = "tripIsMemberBooking";

    private static final String DATA_VALUE_TRIP_STATUS_HISTORIC = "History";
    private static final String DATA_VALUE_TRIP_STATUS_ONGOING = "Ongoing";
    private static final String DATA_VALUE_TRIP_STATUS_UPCOMING = "Upcoming";
    private static final String DATA_VALUE_TRIP_MEMBER_MAIN_PASSENGER = "Main-pax";
    private static final String DATA_VALUE_TRIP_MEMBER_CO_PASSENGER = "Co-pax";
    private static final String DATA_VALUE_TRIP_MEMBER_ANONYMOUS = "Anonymous";

    public static final String DATA_KEY_TRIP_HOTEL_CODE = "tripHotelCode";
    public static final String DATA_KEY_TRIP_RESORT_CODE = "tripResortCode";

    public static final String DATA_KEY_TRIP_CARDS = "tripCards";

    public static final String DATA_KEY_TRIP_BOARDING_PASSES_OUT_COUNT = "tripNoOfBPsGeneratedOut";
    public static final String DATA_KEY_TRIP_BOARDING_PASSES_HOME_COUNT = "tripNoOfBPsGeneratedHome";


    public static class Builder {

        /**
         * Shared by all setters, and a later write to a key replaces the earlier one, so
         * setAccommodations overwrites any hotel, resort or country code set before it, and the
         * reverse.
         */
        private Map<String, Object> mMap = new HashMap<>();

        public GATripData build() {
            return new GATripData(mMap);
        }

        public Builder setBookingNumber(final String bookingNumber) {
            mMap.put(DATA_KEY_TRIP_BOOKING_NUMBER, bookingNumber);

            return this;
        }

        public Builder setHotelCode(final String hotelCode) {
            mMap.put(DATA_KEY_TRIP_HOTEL_CODE, hotelCode);
            return this;
        }

        public Builder setResortCode(final String resortCode) {
            mMap.put(DATA_KEY_TRIP_RESORT_CODE, resortCode);
            return this;
        }

        /**
         * Stored as a boxed Integer, like the passenger and boarding pass counts, rather than as a
         * string.
         */
        public Builder setTripDaysLeft(final int tripDaysLeft) {
            mMap.put(DATA_KEY_TRIP_DAYS_LEFT, tripDaysLeft);

            return this;
        }

        public Builder setTripTravelType(final String travelType) {
            mMap.put(DATA_KEY_TRIP_TRAVEL_TYPE, travelType);

            return this;
        }

        public Builder setTripDepartureDate(final String departureDate) {
            mMap.put(DATA_KEY_TRIP_DEPARTURE_DATE, departureDate);

            return this;
        }

        public Builder setTripDepartureCode(final String departureCode) {
            mMap.put(DATA_KEY_TRIP_DEPARTURE_CODE, departureCode);

            return this;
        }

        public Builder setTripDestinationCode(final String destinationCode) {
            mMap.put(DATA_KEY_TRIP_DESTINATION_CODE, destinationCode);

            return this;
        }

        public Builder setTripTravelPax(final int travelPax) {
            mMap.put(DATA_KEY_TRIP_TRAVEL_PAX, travelPax);

            return this;
        }

        public Builder setTripCountryCode(final String countryCode) {
            mMap.put(DATA_KEY_TRIP_COUNTRY_CODE, countryCode);

            return this;
        }

        public Builder setTripStatus(final BookingModel.BookingStatus tripStatus) {
            mMap.put(DATA_KEY_TRIP_STATUS, resolveTripStatus(tripStatus));

            return this;
        }

        /**
         * isMainPassenger is checked first and wins even when isMemberBooking is false: (true,
         * false) gives Main-pax, (false, true) gives Co-pax and (false, false) gives Anonymous.
         */
        public Builder setIsMemberBooking(final boolean isMemberBooking, final boolean isMainPassenger) {
            String value;

            if (isMainPassenger) {
                value = DATA_VALUE_TRIP_MEMBER_MAIN_PASSENGER;
            } else if (isMemberBooking) {
                value = DATA_VALUE_TRIP_MEMBER_CO_PASSENGER;
            } else {
                value = DATA_VALUE_TRIP_MEMBER_ANONYMOUS;
            }

            mMap.put(DATA_KEY_TRIP_IS_MEMBER_BOOKING, value);

            return this;
        }

        /**
         * Pure mapping that does not touch the map; setTripStatus stores its result.
         */
        @VisibleForTesting
        public String resolveTripStatus(final BookingModel.BookingStatus bookingStatus) {
            // Switching on a null enum throws NullPointerException, so a null status cannot be
            // passed here or to setTripStatus.
            switch (bookingStatus) {
                case BOOKING_STATUS_HISTORIC:
                    return DATA_VALUE_TRIP_STATUS_HISTORIC;

                case BOOKING_STATUS_ONGOING:
                    return DATA_VALUE_TRIP_STATUS_ONGOING;

            }

            // Any status other than historic or ongoing falls through to Upcoming.
            return DATA_VALUE_TRIP_STATUS_UPCOMING;
        }

        public Builder setAccommodations(final List<AccommodationModel> accommodationModels, final String separator) {
            // For a null or empty list, the hotel, resort, country and cruise keys are not written
            // at all, so they stay absent unless set earlier.
            if (accommodationModels != null && !accommodationModels.isEmpty()) {
                ArrayList<String> uniqueHotelCodes = new ArrayList<>(AnalyticsUtil.getHotelCodes(accommodationModels));
                ArrayList<String> uniqueResortCodes = new ArrayList<>(AnalyticsUtil.getResortCodes(accommodationModels));
                ArrayList<String> uniqueCountryCodes = new ArrayList<>(AnalyticsUtil.getCountryCodes(accommodationModels));

                // Joined with the given separator; with the comma GATripMapper passes, two hotel
                // codes become one comma-separated value.
                setHotelCode(Util.joinStringList(uniqueHotelCodes, separator));
                setResortCode(Util.joinStringList(uniqueResortCodes, separator));
                setTripCountryCode(Util.joinStringList(uniqueCountryCodes, separator));

                // Cruise keys all start with tripCruise and so cannot collide with the keys above;
                // only the cruise fields with non-empty joined values appear.
                mMap.putAll(new GATripCruiseData.Builder().setCruiseValues(accommodationModels, separator).build());
            }

            return this;
        }

        public Builder setBoardingPassesGeneratedOutCount(final int boardingPassesGeneratedOutCount) {
            mMap.put(DATA_KEY_TRIP_BOARDING_PASSES_OUT_COUNT, boardingPassesGeneratedOutCount);

            return this;
        }

        public Builder setBoardingPassesGeneratedHomeCount(final int boardingPassesGeneratedHomeCount) {
            mMap.put(DATA_KEY_TRIP_BOARDING_PASSES_HOME_COUNT, boardingPassesGeneratedHomeCount);

            return this;
        }

    }

    private GATripData(final Map<String, Object> map) {
        super(map);
    }

}
