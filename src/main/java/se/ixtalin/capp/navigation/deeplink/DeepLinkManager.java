/*
 * Turns a deep link URI into an Intent by offering it to a fixed, ordered chain of action handlers
 * and returning the first non-null result. The result can also be tagged with an analytics source
 * prefix. The manager is the delegate for every handler it creates, and answers their feature,
 * login, connectivity, tab and booking questions from nullable collaborators; a missing
 * collaborator makes each of those answers false. Static helpers pull a URI out of a push JSON
 * payload or a booking notification, so callers can pass it to findRoute.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.models.push.PushDeepLinkMessageModel;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.interfaces.TcAirshipDelegate;
import se.ixtalin.capp.navigation.MainTabManager;
import se.ixtalin.capp.viewmodels.booking.notification.NotificationModel;

/**
 * Resolves deep link URIs to intents by asking each registered deep link action handler in turn.
 */

public class DeepLinkManager implements AuthenticationStateDelegate,
        OfflineStateDelegate,
        AddBookingDeepLinkActionHandler.AddBookingDeepLinkActionDelegate,
        WishlistDeepLinkActionHandler.WishlistDeepLinkActionDelegate,
        MessageCenterDeepLinkActionHandler.MessageCenterDeepLinkActionDelegate,
        TabsDeepLinkActionHandler.TabsDeepLinkActionDelegate,
        BookingPanelDeepLinkActionHandler.BookingPanelDeepLinkActionDelegate,
        ClimateGuideDeepLinkActionHandler.ClimateGuideDeepLinkDelegate,
        BookingDeepLinkActionHandler.BookingDeepLinkActionDelegate,
        WebDeepLinkActionHandler.WebDeepLinkActionDelegate {

    /**
     * The login, message center, web and wishlist handlers put true under this key on the intents
     * they build; the tabs handler does not.
     */
    public static final String ARG_START_WITH_PARENTS = "arg_start_parent_activities";
    /**
     * Extra key under which findRoute stores a caller-supplied analytics prefix, written only when
     * that prefix is non-empty.
     */
    public static final String ARG_ANALYTICS_ID_SOURCE_PREFIX = "arg_analytics_id_source_prefix";

    private final MainTabManager tabManager;
    private final BookingManager bookingManager;
    private final FeaturesManager featuresManager;
    private final AuthenticationStateDelegate userAuthDelegate;
    private final OfflineStateDelegate offlineStateDelegate;
    private final TcAirshipDelegate airshipDelegate;

    /**
     * Ordered chain that findRoute walks. It is filled once in the constructor and is not changed
     * anywhere else in this class.
     */
    private List<DeepLinkActionHandler> handlers = new ArrayList<>();

    /**
     * Any collaborator may be null. The delegate methods below then answer false, so a handler
     * that depends on that collaborator declines its links rather than failing.
     */
    public DeepLinkManager(@Nullable MainTabManager tabManager,
                           @Nullable BookingManager bookingManager,
                           @Nullable OfflineStateDelegate offlineStateDelegate,
                           @Nullable FeaturesManager featuresManager,
                           @Nullable AuthenticationStateDelegate userAuthDelegate,
                           @Nullable TcAirshipDelegate airshipDelegate) {

        this.tabManager = tabManager;
        this.bookingManager = bookingManager;
        this.featuresManager = featuresManager;
        this.userAuthDelegate = userAuthDelegate;
        this.offlineStateDelegate = offlineStateDelegate;
        this.airshipDelegate = airshipDelegate;

        // Order sets precedence: findRoute returns the first non-null intent, so a URI matching
        // two handlers goes to the earlier one. Each handler gets this manager as its delegate.
        this.handlers.add(new TabsDeepLinkActionHandler(this));
        this.handlers.add(new BookingPanelDeepLinkActionHandler(this));
        this.handlers.add(new BookingDeepLinkActionHandler(this));
        this.handlers.add(new WebDeepLinkActionHandler(this));
        this.handlers.add(new ClimateGuideDeepLinkActionHandler(this));
        this.handlers.add(new AddBookingDeepLinkActionHandler(this));
        this.handlers.add(new WishlistDeepLinkActionHandler(this));
        this.handlers.add(new LogInDeepLinkActionHandler(this));
        this.handlers.add(new MessageCenterDeepLinkActionHandler(this));
    }

    /**
     * Delegates with a null prefix, so no ARG_ANALYTICS_ID_SOURCE_PREFIX extra is ever added on
     * this path.
     */
    @Nullable
    public Intent findRoute(@Nullable Context context, @Nullable Uri uri) {
        return findRoute(context, uri, null);
    }

    @Nullable
    public Intent findRoute(@Nullable Context context,
                            @Nullable Uri uri,
                            @Nullable String analyticsIdSourcePrefix) {

        // Handlers treat the URI as non-null and read its path and query parameters, which Android
        // Uri cannot read from opaque URIs such as mailto:x. Null input and non-hierarchical URIs
        // therefore stop here with no route.
        if (context == null || uri == null || !uri.isHierarchical()) {
            return null;
        }

        for (DeepLinkActionHandler handler : handlers) {
            Intent intent = handler.findRoute(context, uri);
            if (intent != null) {
                // The prefix is added after the handler builds its intent, so it reaches whichever
                // handler matched. A null or empty prefix leaves the intent untouched.
                if (!TextUtils.isEmpty(analyticsIdSourcePrefix)) {
                    intent.putExtra(ARG_ANALYTICS_ID_SOURCE_PREFIX, analyticsIdSourcePrefix);
                }
                return intent;
            }
        }

        return null;
    }

    /**
     * Deserialises the payload with the shared Gson instance and returns the model's URI. Null or
     * empty JSON, or a null model, gives null.
     */
    @Nullable
    public static Uri parseDeepLinkFromJsonString(@Nullable String json) {
        if (!TextUtils.isEmpty(json)) {
            PushDeepLinkMessageModel pushDeepLinkMessageModel = TCGsonFactory.GSON_FACTORY.getGson()
                    .fromJson(json, PushDeepLinkMessageModel.class);

            if (pushDeepLinkMessageModel != null) {
                return pushDeepLinkMessageModel.getUri();
            }
        }

        return null;
    }

    @Nullable
    public static Uri getUriFromNotification(@Nullable NotificationModel notificationModel) {
        if (notificationModel == null) {
            return null;
        }

        // Only these seven booking-related types map to a link. Each becomes a booking URI built
        // from the notification reference and the deep-link identifier of the type's booking card
        // type; every other type yields null.
        switch (notificationModel.notificationType) {
            case PaymentWithinThreeDays:
            case OfflineTravelWithinThreeDays:
            case DepartureTomorrow:
            case Transfer:
            case Checkin:
            case CheckinReturn:
            case BookableExtra:
                return BookingDeepLinkActionHandler.getBookingUri(
                        notificationModel.notificationReference,
                        notificationModel.notificationType.bookingCardType.deepLinkIdentifier);

            default:
                return null;
        }
    }

    // region AuthenticationStateDelegate
    @Override
    public boolean isUserAuthenticated() {
        return userAuthDelegate != null && userAuthDelegate.isUserAuthenticated();
    }
    // endregion

    // region AddBookingDeepLinkActionDelegate
    @Override
    public boolean showAddTripWhenNotLoggedIn() {
        return featuresManager != null && featuresManager.getMyTripsFeatures().isAddTripWithoutLoginEnabled();
    }
    // endregion

    // region WishlistDeepLinkActionDelegate
    @Override
    public boolean isMyTripWishlistEnabled() {
        return featuresManager != null && featuresManager.getMyTripsFeatures().isWishlistEnabled();
    }
    // endregion

    // region MessageCenterDeepLinkActionDelegate
    @Override
    public boolean isMessageCenterEnabled() {
        // Needs both the My Trips message center flag and an initialized Airship delegate. If
        // either collaborator is missing, the result is false.
        return featuresManager != null
                && featuresManager.getMyTripsFeatures().isUrbanAirshipMessageCenterEnabled()
                && airshipDelegate != null
                && airshipDelegate.isInitialized();
    }
    // endregion

    // region OfflineStateDelegate
    @Override
    public boolean isOnline() {
        return offlineStateDelegate != null && offlineStateDelegate.isOnline();
    }
    // endregion

    // region TabsDeepLinkActionDelegate
    @Override
    public boolean hasTabWithIdentifier(String identifier) {
        // The tabs handler uses this to reject identifiers the tab manager does not contain.
        return tabManager != null && tabManager.containsTab(identifier);
    }
    // endregion

    // region BookingPanelDeepLinkActionDelegate
    @Override
    public boolean isBookingPanelEnabled() {
        return featuresManager != null &&
                featuresManager.getBookingPanelFeaturesModel().isEnabled();
    }
    // endregion

    // region ClimateGuideDeepLinkDelegate
    @Override
    public boolean isClimateGuideEnabled() {
        return featuresManager != null && featuresManager.showClimateGuide();
    }
    // endregion

    // region BookingDeepLinkActionDelegate
    @Override
    public boolean isBookingAvailable(String bookingReference) {
        // True only when a booking manager exists and reports the reference on file.
        return bookingManager != null && bookingManager.hasBookingOnFile(bookingReference);
    }
    // endregion

}
