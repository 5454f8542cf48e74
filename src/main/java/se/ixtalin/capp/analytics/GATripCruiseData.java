/*
 * Collects the cruise details of a trip's accommodations into a flat map with up to five keys.
 * setCruiseValues walks the accommodation list and gathers one list per field. It then joins each
 * list with the caller's separator and routes the joined strings through the single-field setters,
 * which drop null and empty strings. GATripData.setAccommodations builds one of these and merges
 * the result into its own map.
 */
package se.ixtalin.capp.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.booking.AccommodationModel;
import se.ixtalin.capi.models.booking.CruiseModel;
import se.ixtalin.capp.util.Util;

public class GATripCruiseData extends HashMap<String, Object> {

    private static final String DATA_KEY_TRIP_CRUISE_CODE = "tripCruiseCode";
    private static final String DATA_KEY_TRIP_CRUISE_SHIP_CODE = "tripCruiseShipCode";
    private static final String DATA_KEY_TRIP_CRUISE_COMPANY_NAME = "tripCruiseCompanyName";
    private static final String DATA_KEY_TRIP_CRUISE_SHIP_NAME = "tripCruiseShipName";
    private static final String DATA_KEY_TRIP_CRUISE_ITINERARY = "tripCruiseItinerary";

    public static class Builder {

        private Map<String, Object> mMap = new HashMap<>();

        public GATripCruiseData build() {
            return new GATripCruiseData(mMap);
        }

        /**
         * TextUtils.isEmpty treats null and "" alike, and in that case an earlier value under the
         * key stays in place rather than being cleared.
         */
        public Builder setCruiseCode(@Nullable final String cruiseCode) {
            if (!TextUtils.isEmpty(cruiseCode)) {
                mMap.put(DATA_KEY_TRIP_CRUISE_CODE, cruiseCode);
            }

            return this;
        }

        public Builder setCruiseShipCode(@Nullable final String cruiseShipCode) {
            if (!TextUtils.isEmpty(cruiseShipCode)) {
                mMap.put(DATA_KEY_TRIP_CRUISE_SHIP_CODE, cruiseShipCode);
            }

            return this;
        }

        public Builder setCruiseCompanyName(@Nullable final String cruiseCompanyName) {
            if (!TextUtils.isEmpty(cruiseCompanyName)) {
                mMap.put(DATA_KEY_TRIP_CRUISE_COMPANY_NAME, cruiseCompanyName);
            }

            return this;
        }

        public Builder setCruiseShipName(@Nullable final String cruiseShipName) {
            if (!TextUtils.isEmpty(cruiseShipName)) {
                mMap.put(DATA_KEY_TRIP_CRUISE_SHIP_NAME, cruiseShipName);
            }

            return this;
        }

        public Builder setCruiseItinerary(@Nullable final String cruiseItinerary) {
            if (!TextUtils.isEmpty(cruiseItinerary)) {
                mMap.put(DATA_KEY_TRIP_CRUISE_ITINERARY, cruiseItinerary);
            }

            return this;
        }

        /**
         * A null list skips all collecting and joining and returns the builder unchanged.
         */
        public Builder setCruiseValues(List<AccommodationModel> accommodationModels, String separator) {
            ArrayList<String> tripCruiseCodeValues = new ArrayList<>();
            ArrayList<String> tripCruiseCompanyNameValues = new ArrayList<>();
            ArrayList<String> tripCruiseItineraryValues = new ArrayList<>();
            ArrayList<String> tripCruiseShipCodeValues = new ArrayList<>();
            ArrayList<String> tripCruiseShipNameValues = new ArrayList<>();

            if (accommodationModels != null) {
                for (AccommodationModel accommodation : accommodationModels) {
                    // Accommodations without a cruise add nothing to any of the five lists.
                    if (accommodation.getCruise() != null) {
                        CruiseModel cruise = accommodation.getCruise();

                        // Added whatever its value, so this list gets one entry per cruise, while
                        // the ship and route lists skip cruises that lack a ship or a route.
                        tripCruiseCodeValues.add(cruise.getCode());

                        CruiseModel.CruiseShipModel ship = cruise.getCruiseShip();

                        // Ship code, name and company name stay in step with each other but not
                        // with the code list; for two cruises where only the second has a ship,
                        // there are two codes and one ship name.
                        if (ship != null) {
                            tripCruiseShipCodeValues.add(ship.getShipCode());
                            tripCruiseShipNameValues.add(ship.getName());
                            tripCruiseCompanyNameValues.add(ship.getCompanyName());
                        }

                        CruiseModel.CruiseRouteModel route = cruise.getCruiseRoute();

                        if (route != null) {
                            tripCruiseItineraryValues.add(route.getAnalyticsItinerary());
                        }
                    }
                }

                // If a joined result is null or empty, the setter leaves that key out of the map.
                setCruiseCode(Util.joinStringList(tripCruiseCodeValues, separator));
                setCruiseCompanyName(Util.joinStringList(tripCruiseCompanyNameValues, separator));
                setCruiseItinerary(Util.joinStringList(tripCruiseItineraryValues, separator));
                setCruiseShipCode(Util.joinStringList(tripCruiseShipCodeValues, separator));
                setCruiseShipName(Util.joinStringList(tripCruiseShipNameValues, separator));
            }

            return this;
        }

    }

    private GATripCruiseData(final Map<String, Object> map) {
        super(map);
    }

}
