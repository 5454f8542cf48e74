/*
 * Bundles the inputs for the trips icon bar into one immutable holder: the text strings, the
 * feature settings, an optional wishlist, an optional inbox and a count of past trips. Values are
 * set once in the constructor and only read back through getters, so callers build a new instance
 * to change anything.
 */
package se.ixtalin.capp.models.business.mytrips.iconbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.messagecenter.InboxModel;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.wishlist.WishListModel;

public class IconBarModel {

    private final MyTripsIconBarLocalizationsModel localizationsModel;
    private final MyTripsFeatures features;
    private final WishListModel wishlistModel;
    private final InboxModel inboxModel;
    /**
     * Past-trip count exactly as given; the constructor does no range check, so zero or negative
     * values pass through unchanged.
     */
    private final int pastTrips;

    public IconBarModel(
            @NonNull MyTripsIconBarLocalizationsModel localizationsModel,
            @NonNull MyTripsFeatures features,
            @Nullable WishListModel wishlistModel,
            @Nullable InboxModel inboxModel,
            int pastTrips
    ) {
        this.localizationsModel = localizationsModel;
        this.features = features;
        this.wishlistModel = wishlistModel;
        this.inboxModel = inboxModel;
        this.pastTrips = pastTrips;
    }

    public MyTripsIconBarLocalizationsModel getLocalizationsModel() {
        return localizationsModel;
    }

    public MyTripsFeatures getFeatures() {
        return features;
    }

    public WishListModel getWishlistModel() {
        return wishlistModel;
    }

    public InboxModel getInboxModel() {
        return inboxModel;
    }

    public int getPastTrips() {
        return pastTrips;
    }
}
