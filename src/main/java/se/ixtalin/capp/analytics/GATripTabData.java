/*
 * Map payload for a trip view tab, holding its name and position. The Builder stores each value as
 * given, null included, and build() copies the entries into the result.
 */
package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.Map;

public class GATripTabData extends HashMap<String, Object> {

    private static final String DATA_KEY_TRIP_TAB_NAME = "tripViewTabName";
    private static final String DATA_KEY_TRIP_TAB_ORDER = "tripViewTabOrder";

    public static class Builder {

        private Map<String, Object> map = new HashMap<>();

        public Builder() {
        }

        public Builder setTabName(final String tabName) {
            map.put(DATA_KEY_TRIP_TAB_NAME, tabName);

            return this;
        }

        public Builder setTabOrder(int tabOrder) {
            // Stored as an Integer with no offset, unlike GATripDestinationData, which adds one
            // and stores a string.
            map.put(DATA_KEY_TRIP_TAB_ORDER, tabOrder);

            return this;
        }

        public GATripTabData build() {
            return new GATripTabData(map);
        }

    }

    private GATripTabData(final Map<String, Object> map) {
        super(map);
    }

}
