/*
 * Map-based login event payload with at most one entry, the reason, stored under KEY_REASON. It is
 * obtained through builder(), which collects the entry in its own HashMap; build() then copies
 * that map into a new GALoginData through the HashMap copy constructor.
 */
package se.ixtalin.capp.analytics;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class GALoginData extends HashMap<String, Object> {

    private GALoginData(final Map<String, Object> map) {
        super(map);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final String KEY_REASON = "reason";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GALoginReasons.WISHLIST, GALoginReasons.LOGIN, GALoginReasons.BOOKABLE_EXTRAS, GALoginReasons.EXCURSIONS, GALoginReasons.ADD_BOOKING})
    public @interface GALoginReasons {
        String WISHLIST = "wishlist";
        String LOGIN = "login";
        String BOOKABLE_EXTRAS = "bookableExtras";
        String EXCURSIONS = "excursions";
        String ADD_BOOKING = "addBooking";
    }

    public static class Builder {

        private final Map<String, Object> map;

        private Builder() {
            map = new HashMap<>();
        }

        public Builder setReason(@GALoginReasons final String reason) {
            // A second call replaces the earlier reason, and a null reason is stored as a null
            // value under the key.
            map.put(KEY_REASON, reason);

            return this;
        }

        public GALoginData build() {
            // The builder's map is copied here, so later setReason calls on the same builder do
            // not change an object already built.
            return new GALoginData(map);
        }

    }

}
