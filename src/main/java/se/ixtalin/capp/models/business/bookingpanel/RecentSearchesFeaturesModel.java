/*
 * Holds settings for the recent-searches feature: whether it is enabled, how many items to show
 * and an event label.
 */
package se.ixtalin.capp.models.business.bookingpanel;

public class RecentSearchesFeaturesModel {

    public static final int DEFAULT_MAX_SHOWN_ITEMS = 4;

    private final boolean isEnabled;
    private final int maxShownItems;
    private final String eventLabel;

    public RecentSearchesFeaturesModel(boolean isEnabled, int maxShownItems, String eventLabel) {
        this.isEnabled = isEnabled;
        // Any negative count falls back to DEFAULT_MAX_SHOWN_ITEMS: -1 gives 4, while 0 stays 0
        // and 7 stays 7.
        this.maxShownItems = maxShownItems < 0 ? DEFAULT_MAX_SHOWN_ITEMS : maxShownItems;
        this.eventLabel = eventLabel;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getMaxShownItems() {
        return maxShownItems;
    }

    public String getEventLabel() {
        return eventLabel;
    }
}
