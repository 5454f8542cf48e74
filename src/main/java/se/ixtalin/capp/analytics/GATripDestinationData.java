/*
 * Map payload for a tapped destination item, holding its id and its position. The Builder fills a
 * HashMap, and build() copies it into the result.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class GATripDestinationData extends HashMap<String, Object> {

    private static final String EVENT_LABEL_DESTINATION_ITEM_ID = "destinationItemId";
    private static final String EVENT_LABEL_DESTINATION_ITEM_ORDER = "destinationItemOrder";

    private GATripDestinationData(Map<String, Object> map) {
        super(map);
    }

    public static class Builder {

        private Map<String, Object> map;

        public Builder() {
            map = new HashMap<>();
        }

        public Builder setDestinationItemId(@NonNull final String destinationItemId) {
            map.put(EVENT_LABEL_DESTINATION_ITEM_ID, destinationItemId);
            return this;
        }

        public Builder setDestinationItemOrder(final int destinationItemOrder) {
            // Stored as a one-based string, so an order of 0 becomes "1" and 4 becomes "5";
            // Integer.MAX_VALUE wraps to a negative number before the conversion.
            map.put(EVENT_LABEL_DESTINATION_ITEM_ORDER, String.valueOf(destinationItemOrder + 1));
            return this;
        }

        public GATripDestinationData build() {
            return new GATripDestinationData(map);
        }
    }

}
