/*
 * Map payload marking which trip view variant is shown, alongside the category, action and label
 * strings for redesign events. Every Builder starts its map with the redesign key set to the
 * new-version value. The map-taking constructor then lays the caller's entries over that default,
 * and setRedesign switches the value between new and old before build() copies the map.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class GATripRedesignData extends HashMap<String, Object> {

    private static final String DATA_KEY_TRIP_VIEW_REDESIGN = "tripViewRedesign";

    private static final String DATA_VALUE_TRIP_VIEW_REDESIGN_VERSION = "preCustomerSneakPeek";
    private static final String DATA_VALUE_TRIP_VIEW_REDESIGN_OLD = "Old";

    /**
     * Also used as the category of GATripAncillariesData events.
     */
    public static final String EVENT_CATEGORY_TRIP_VIEW_REDESIGN = "Sneak peek Trip view Redesign";

    static final String EVENT_ACTION_TRIP_VIEW_REDESIGN_CHANGE_TO_NEW = "Change to new";
    static final String EVENT_ACTION_TRIP_VIEW_REDESIGN_CHANGE_TO_OLD = "Change to old";
    static final String EVENT_ACTION_TRIP_VIEW_REDESIGN_NO_CHANGE = "No change Button";
    static final String EVENT_ACTION_TRIP_VIEW_REDESIGN_GIVE_US_FEEDBACK = "Leave Feedback";
    static final String EVENT_ACTION_TRIP_VIEW_REDESIGN_BACK_BUTTON = "Back Button";

    static final String EVENT_LABEL_TRIP_VIEW_REDESIGN_NEW = "Current version: New";
    static final String EVENT_LABEL_TRIP_VIEW_REDESIGN_OLD = "Current version: Old";

    private GATripRedesignData(Map<String, Object> map) {
        super(map);
    }

    public static class Builder {

        private Map<String, Object> map = new HashMap<>();

        public Builder() {
            map.put(DATA_KEY_TRIP_VIEW_REDESIGN, DATA_VALUE_TRIP_VIEW_REDESIGN_VERSION);
        }

        /**
         * this() runs first so the default is in place, and putAll then lets a caller map that
         * already holds the redesign key override it.
         */
        public Builder(@NonNull final Map<String, Object> map) {
            this();
            this.map.putAll(map);
        }

        /**
         * Overrides whatever the constructor stored; for example, setRedesign(false) stores Old
         * even if the supplied map held the new-version value.
         */
        public Builder setRedesign(final boolean isRedesignEnable) {
            this.map.put(DATA_KEY_TRIP_VIEW_REDESIGN,
                    isRedesignEnable
                            ? DATA_VALUE_TRIP_VIEW_REDESIGN_VERSION
                            : DATA_VALUE_TRIP_VIEW_REDESIGN_OLD
            );

            return this;
        }

        public GATripRedesignData build() {
            return new GATripRedesignData(this.map);
        }
    }

}
