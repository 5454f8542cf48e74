/*
 * Maps point-of-interest category identifiers to map pin drawable resource ids through a static
 * table that is filled once, when the class loads. A null or unknown identifier falls back to the
 * generic "others" pin.
 */
package se.ixtalin.capp.map;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capp.R;

public class PoiMarkerIcon {

    private static final String TAG = PoiMarkerIcon.class.getSimpleName();
    /**
     * Written only by the static initializer below and read afterwards by getFromIdentifier.
     */
    private static Map<String,Integer> sPoiIconMap = new HashMap<>();

    static {
        //Food
        sPoiIconMap.put("restaurant", R.drawable.map_pin_restaurant);
        // Several food categories share the restaurant pin.
        sPoiIconMap.put("sit_down", R.drawable.map_pin_restaurant);
        sPoiIconMap.put("cafe", R.drawable.map_pin_restaurant);
        sPoiIconMap.put("fast_food", R.drawable.map_pin_restaurant);

        //General
        sPoiIconMap.put("attraction", R.drawable.map_pin_attraction);
        sPoiIconMap.put("sports", R.drawable.map_pin_sports);
        sPoiIconMap.put("performances", R.drawable.map_pin_performance);
        sPoiIconMap.put("cultural", R.drawable.map_pin_cultural);
        sPoiIconMap.put("museums", R.drawable.map_pin_museums);
        sPoiIconMap.put("outdoors", R.drawable.map_pin_outdoors);
        sPoiIconMap.put("landmarks", R.drawable.map_pin_landmarks);
        sPoiIconMap.put("amusement", R.drawable.map_pin_amusements);
        sPoiIconMap.put("zoos_aquariums", R.drawable.map_pin_zoo);

        // This is the same resource that getFromIdentifier returns for unmatched input.
        sPoiIconMap.put("other", R.drawable.map_pin_others);
    }

    /**
     * Matching is exact and case-sensitive, because HashMap compares keys with equals. For
     * example, "cafe" gives the restaurant pin, but "Cafe" gives the others pin.
     */
    public static int getFromIdentifier(String identifier) {
        return identifier != null
                && sPoiIconMap.containsKey(identifier)
                ? sPoiIconMap.get(identifier) : R.drawable.map_pin_others;
    }
}
