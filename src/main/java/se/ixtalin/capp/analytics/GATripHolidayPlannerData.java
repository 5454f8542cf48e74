/*
 * Map payload for holiday planner filtering with up to two entries, the active filter and the
 * activity day. Each setter drops null or empty strings, so a missing key means the value was
 * missing, and build() copies the collected entries.
 */
package se.ixtalin.capp.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class GATripHolidayPlannerData extends HashMap<String, Object> {

    private static final String DATA_KEY_TRIP_ACTIVE_FILTER = "activeFilter";
    private static final String DATA_KEY_TRIP_ACTIVITY_DAY = "activityDay";

    public static class Builder {

        private Map<String, Object> mMap = new HashMap<>();

        public GATripHolidayPlannerData build() {
            return new GATripHolidayPlannerData(mMap);
        }

        public Builder setActiveFilter(@Nullable final String activeFilter) {
            // An empty value does not remove a non-empty one set earlier on the same builder.
            if (!TextUtils.isEmpty(activeFilter)) {
                mMap.put(DATA_KEY_TRIP_ACTIVE_FILTER, activeFilter);
            }

            return this;
        }

        public Builder setActivityDay(@Nullable final String activityDay) {
            if (!TextUtils.isEmpty(activityDay)) {
                mMap.put(DATA_KEY_TRIP_ACTIVITY_DAY, activityDay);
            }

            return this;
        }

    }

    private GATripHolidayPlannerData(final Map<String, Object> map) {
        super(map);
    }

}
