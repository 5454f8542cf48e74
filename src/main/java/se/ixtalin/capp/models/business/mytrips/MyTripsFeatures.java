/*
 * Bundles the feature switches for the trips area: six boolean toggles, a day count for context
 * switching and a debug label toggle. Every value is fixed by the constructor, and there are no
 * setters. Arguments are taken positionally in field order, and seven of the eight are booleans,
 * so swapped arguments compile silently. Context switching has no flag of its own and is derived
 * from the day count.
 */
package se.ixtalin.capp.models.business.mytrips;

public class MyTripsFeatures {

    private boolean privacyPolicyEnabled;
    private boolean historyTripsEnabled;
    private boolean wishlistEnabled;
    private boolean urbanAirshipMessageCenterEnabled;
    private boolean createAccountShortcutEnabled;
    private boolean addTripWithoutLoginEnabled;
    /**
     * This one value serves both as the count and as the on/off switch for context switching.
     */
    private int contextSwitchNumberOfDaysBefore;
    private boolean debugLabelEnabled;

    /**
     * Booleans come first, then the day count, then the debug label flag. The count sits between
     * booleans, so check the position when adding parameters.
     */
    public MyTripsFeatures(boolean privacyPolicyEnabled, boolean historyTripsEnabled, boolean wishlistEnabled, boolean urbanAirshipMessageCenterEnabled,
                           boolean createAccountShortcutEnabled, boolean addTripWithoutLoginEnabled, int contextSwitchNumberOfDaysBefore,
                           boolean debugLabelEnabled) {
        this.privacyPolicyEnabled = privacyPolicyEnabled;
        this.historyTripsEnabled = historyTripsEnabled;
        this.wishlistEnabled = wishlistEnabled;
        this.urbanAirshipMessageCenterEnabled = urbanAirshipMessageCenterEnabled;
        this.createAccountShortcutEnabled = createAccountShortcutEnabled;
        this.addTripWithoutLoginEnabled = addTripWithoutLoginEnabled;
        this.contextSwitchNumberOfDaysBefore = contextSwitchNumberOfDaysBefore;
        this.debugLabelEnabled = debugLabelEnabled;
    }

    public boolean isPrivacyPolicyEnabled() {
        return privacyPolicyEnabled;
    }

    public boolean isHistoryTripsEnabled() {
        return historyTripsEnabled;
    }

    public boolean isWishlistEnabled() {
        return wishlistEnabled;
    }

    public boolean isUrbanAirshipMessageCenterEnabled() {
        return urbanAirshipMessageCenterEnabled;
    }

    public boolean isCreateAccountShortcutEnabled() {
        return createAccountShortcutEnabled;
    }

    public boolean isAddTripWithoutLoginEnabled() {
        return addTripWithoutLoginEnabled;
    }

    /**
     * The result is derived rather than stored. For example, 3 gives true, while 0 or any negative
     * count gives false, so passing 0 turns the feature off.
     */
    public boolean isContextSwitchEnabled() {
        return contextSwitchNumberOfDaysBefore > 0;
    }

    public int getContextSwitchNumberOfDaysBefore() {
        return contextSwitchNumberOfDaysBefore;
    }

    public boolean isDebugLabelEnabled() {
        return debugLabelEnabled;
    }
}
