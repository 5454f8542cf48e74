/*
 * Keeps the launcher's app shortcuts in step with the user's trips, login state and enabled
 * features. A single instance, created on first registration, listens for local broadcasts
 * matching the given filter. Each broadcast schedules a refresh through a debouncer, and
 * unregistering removes the receiver and resets the debouncer. A refresh picks the first ongoing
 * and upcoming trip for the current date and has ShortcutsProvider build the wanted list with
 * ranks and deep-link intents. It then diffs that list against the current dynamic and pinned
 * shortcuts by id and pinned state to disable and remove, update or add shortcuts.
 */
package se.ixtalin.capp.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.HotelModel;
import se.ixtalin.capi.models.booking.HyswModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.DeepLinkStartActivity;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.navigation.deeplink.AddBookingDeepLinkActionHandler;
import se.ixtalin.capp.navigation.deeplink.BookingDeepLinkActionHandler;
import se.ixtalin.capp.navigation.deeplink.BookingPanelDeepLinkActionHandler;
import se.ixtalin.capp.navigation.deeplink.ClimateGuideDeepLinkActionHandler;
import se.ixtalin.capp.navigation.deeplink.LogInDeepLinkActionHandler;
import se.ixtalin.capp.navigation.deeplink.WishlistDeepLinkActionHandler;
import se.ixtalin.capp.util.BookingUtil;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.capp.util.Debouncer;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

/**
 * ShortcutManager exists only from API 25, so callers must check the platform version before
 * registering.
 */
@RequiresApi(api = Build.VERSION_CODES.N_MR1)
public class TcShortcutManager {

    /**
     * Delay handed to the debouncer with each broadcast's refresh.
     */
    private static final long DEBOUNCE_DELAY = 2000L;

    /**
     * Created by the first registerShortcutManager call and never cleared by unregistering, so a
     * later registration reuses the same debouncer and receiver.
     */
    private static TcShortcutManager instance;

    private final Debouncer debouncer;
    private final ShortcutManager shortcutManager;
    private TcApplication app;

    public static void registerShortcutManager(@NonNull TcApplication application, @NonNull IntentFilter intentFilter) {
        if (instance == null) {
            instance = new TcShortcutManager(application);
        }
        instance.startListeningForEvents(intentFilter);
    }

    public static void unregisterShortcutManager() {
        if (instance != null) {
            instance.stopListeningForEvents();
        }
    }

    private TcShortcutManager(@NonNull TcApplication app) {
        this.app = app;
        debouncer = new Debouncer();
        shortcutManager = app.getSystemService(ShortcutManager.class);
    }

    private void startListeningForEvents(IntentFilter intentFilter) {
        // Registration is on LocalBroadcastManager, so only broadcasts sent within this app
        // through that manager trigger refreshes.
        LocalBroadcastManager.getInstance(app).registerReceiver(instance.updateReceiver, intentFilter);
    }

    private void stopListeningForEvents() {
        LocalBroadcastManager.getInstance(app).unregisterReceiver(updateReceiver);
        debouncer.reset();
    }

    private void refreshDynamicShortcuts() {
        BookingManager bookingManager = app.getBookingManager();
        FeaturesManager featuresManager = app.getFeaturesManager();
        LocalizationManager localizationManager = app.getLocalizationManager();
        // If any manager is missing or the shortcuts feature is off, nothing is changed, so
        // shortcuts from an earlier refresh stay as they are.
        if (bookingManager != null && featuresManager != null && localizationManager != null) {
            if (featuresManager.getAppShortcutsFeaturesModel().isEnabled()) {
                // One Date is used both to pick the trips and to decide which shortcuts apply, so
                // both steps see the same moment.
                Date currentDate = new Date();
                Pair<BookingModel, BookingModel> tripAndUpcomingTrip = bookingManager.getFirstOngoingAndUpcomingTrips(currentDate);
                BookingModel trip = tripAndUpcomingTrip.first;
                BookingModel upcomingTrip = tripAndUpcomingTrip.second;
                boolean isLoggedIn = app.isUserAuthenticated();
                // A new provider is built on each refresh, so its labels are read from the
                // localization manager at that time.
                List<ShortcutInfo> shortcutInfos = new ShortcutsProvider(app, app.getFeaturesManager(), app.getLocalizationManager())
                        .getShortcuts(trip, upcomingTrip, isLoggedIn, currentDate);
                updateShortcuts(shortcutInfos);
            }
        }
    }

    private void updateShortcuts(@NonNull List<ShortcutInfo> shortcuts) {
        List<ShortcutInfo> currentShortcuts = getDynamicAndPinnedShortcuts();

        // The comparator matches on id and pinned state, and each call subtracts its second list
        // from its first. toRemove holds current shortcuts absent from the new list, toAdd holds
        // new shortcuts absent from the current ones, and toUpdate holds the new shortcuts left
        // after taking out toAdd.
        List<ShortcutInfo> toRemove = Util.subtractWithComparator(currentShortcuts, shortcuts, shortcutInfosComparator);
        List<ShortcutInfo> toAdd = Util.subtractWithComparator(shortcuts, currentShortcuts, shortcutInfosComparator);
        List<ShortcutInfo> toUpdate = Util.subtractWithComparator(shortcuts, toAdd, shortcutInfosComparator);

        List<String> toRemoveIds = getShortcutIDs(toRemove);
        // Disabling comes first because it also covers pinned shortcuts, which
        // removeDynamicShortcuts leaves on the launcher.
        shortcutManager.disableShortcuts(toRemoveIds);
        shortcutManager.removeDynamicShortcuts(toRemoveIds);

        shortcutManager.updateShortcuts(toUpdate);
        // Updated and added shortcuts are enabled by id, which undoes an earlier disable of a
        // pinned shortcut with the same id.
        shortcutManager.enableShortcuts(getShortcutIDs(toUpdate));

        shortcutManager.addDynamicShortcuts(toAdd);
        shortcutManager.enableShortcuts(getShortcutIDs(toAdd));
    }

    /**
     * Dynamic shortcuts are collected first and pinned ones are added only for ids not yet seen,
     * so a shortcut that is both appears once, in its dynamic form.
     */
    private List<ShortcutInfo> getDynamicAndPinnedShortcuts() {
        List<ShortcutInfo> shortcutInfos = new ArrayList<>();
        HashSet<String> ids = new HashSet<>();
        for (ShortcutInfo shortcutInfo : shortcutManager.getDynamicShortcuts()) {
            shortcutInfos.add(shortcutInfo);
            ids.add(shortcutInfo.getId());
        }
        for (ShortcutInfo shortcutInfo : shortcutManager.getPinnedShortcuts()) {
            if (!ids.contains(shortcutInfo.getId())) {
                shortcutInfos.add(shortcutInfo);
                ids.add(shortcutInfo.getId());
            }
        }
        return shortcutInfos;
    }

    private List<String> getShortcutIDs(@NonNull List<ShortcutInfo> shortcutInfoList) {
        List<String> ids = new ArrayList<>(shortcutInfoList.size());
        for (ShortcutInfo shortcutInfo : shortcutInfoList) {
            ids.add(shortcutInfo.getId());
        }
        return ids;
    }

    /**
     * Each broadcast hands the refresh to the debouncer instead of running it inside onReceive.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            debouncer.debounce(() -> refreshDynamicShortcuts(), DEBOUNCE_DELAY);
        }
    };

    /**
     * An equality test, not an ordering: it returns 0 for the same object or a matching id and
     * pinned state, and 1 otherwise, so it must not be used for sorting. Example: a pinned ID_TRIP
     * and an unpinned ID_TRIP compare as different.
     */
    private Comparator<ShortcutInfo> shortcutInfosComparator = (s1, s2) -> {
        if (s1 == s2) {
            return 0;
        }
        if (!s1.getId().equals(s2.getId()) || s1.isPinned() != s2.isPinned()) {
            return 1;
        }
        return 0;
    };

    /**
     * Builds the ordered shortcut list from trip data, login state and feature flags; it is public
     * and takes its managers in the constructor so tests can call it directly.
     */
    @VisibleForTesting
    public static class ShortcutsProvider {

        /**
         * Shortcut ids. The diff in updateShortcuts matches on these, so renaming one makes the
         * old shortcut be removed and a new one added.
         */
        private static final String ID_TRIP = "ID_TRIP";
        private static final String ID_BOARDING_PASS = "ID_BOARDING_PASS";
        private static final String ID_HOLIDAY_PLANNER = "ID_HOLIDAY_PLANNER";
        private static final String ID_BOOKING_PANEL = "ID_BOOKING_PANEL";
        private static final String ID_ADD_BOOKING = "ID_ADD_BOOKING";
        private static final String ID_WISHLIST = "ID_WISHLIST";
        private static final String ID_LOG_IN = "ID_LOG_IN";
        private static final String ID_CLIMATE_GUIDE = "ID_CLIMATE_GUIDE";

        private final Context context;
        private FeaturesManager featuresManager;

        /**
         * Labels are resolved once in the constructor, so a provider keeps the texts in effect
         * when it was built.
         */
        private final String yourTrip;
        private final String nextTrip;
        private final String boardingPass;
        private final String hotelSchedule;
        private final String addBooking;
        private final String searchTrip;
        private final String wishlist;
        private final String logIn;
        private final String climateGuide;

        @VisibleForTesting
        public ShortcutsProvider(final Context context, @NonNull FeaturesManager featuresManager, @NonNull LocalizationManager localizationManager) {
            this.context = context;
            this.featuresManager = featuresManager;
            boardingPass = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_boarding_pass);
            hotelSchedule = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_hotel_schedule);
            addBooking = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_add_booking);
            wishlist = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_wishlist);
            logIn = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_log_in);
            nextTrip = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_your_next_trip);
            yourTrip = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_your_trip);
            searchTrip = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_search_trip);
            climateGuide = localizationManager.getStringForKey(R.string.tc_localized_app_shortcuts_climate_guide);
        }

        @NonNull
        @VisibleForTesting
        public List<ShortcutInfo> getShortcuts(BookingModel trip, BookingModel upcomingTrip, boolean isLoggedIn, Date currentDate) {
            // Ranks start at 0 and priority holds the next free rank. Example: an ongoing trip
            // with a boarding pass and a logged-in user with wishlist enabled gives trip 0,
            // boarding pass 1, add booking 2, wishlist 3.
            List<ShortcutInfo> toReturn = new ArrayList<>();
            int priority = 1;
            if (trip != null || upcomingTrip != null) {
                // An ongoing trip wins over the upcoming one. Its flight shortcut opens the
                // return-trip card, while an upcoming trip's opens the departure card.
                String tripTitle = (trip != null) ? yourTrip : nextTrip;
                BookingModel relevantTripBooking = (trip != null) ? trip : upcomingTrip;
                addNotNullElement(toReturn, createTripShortcut(0, tripTitle, relevantTripBooking));
                String flightType = (trip != null) ? BookingCardType.returnTrip.deepLinkIdentifier : BookingCardType.departure.deepLinkIdentifier;

                // At most one of boarding pass and holiday planner is added, with boarding pass
                // checked first; if neither applies, priority stays 1.
                if (featuresManager.showFlightCard() && showBoardingPass(relevantTripBooking, currentDate)) {
                    addNotNullElement(toReturn, createBoardingPassShortcut(priority, relevantTripBooking, flightType));
                    priority++;
                } else if (featuresManager.showHolidayPlannerCard() && showHolidayPlanner(relevantTripBooking)) {
                    addNotNullElement(toReturn, createHolidayPlannerShortcut(priority, relevantTripBooking));
                    priority++;
                }
            } else {
                // Without a trip the booking panel takes rank 0; when it is disabled, priority is
                // reset to 0 so the next shortcut takes that rank. Example: panel disabled,
                // climate guide on, logged out and add-trip-without-login off gives climate guide
                // 0 and log in 1.
                if (featuresManager.getBookingPanelFeaturesModel().isEnabled()) {
                    addNotNullElement(toReturn, createBookingPanelShortcut(0));
                } else {
                    priority = 0;
                }
                if (featuresManager.showClimateGuide()) {
                    addNotNullElement(toReturn, createClimateGuideShortcut(priority));
                    priority++;
                }
            }

            // Add booking appears when logged in or when adding trips without login is allowed.
            if (isLoggedIn || featuresManager.getMyTripsFeatures().isAddTripWithoutLoginEnabled()) {
                addNotNullElement(toReturn, createAddBookingShortcut(priority));
                priority++;
            }

            // Logged-in users get the wishlist only if it is enabled; logged-out users get a
            // log-in shortcut instead.
            if (isLoggedIn) {
                if (featuresManager.getMyTripsFeatures().isWishlistEnabled()) {
                    addNotNullElement(toReturn, createWishlistShortcut(priority));
                }
            } else {
                addNotNullElement(toReturn, createLogInShortcut(priority));
            }
            return toReturn;
        }

        /**
         * Creators return null when their deep-link URI is null, and such shortcuts are skipped.
         * Priority has already been advanced for them, so ranks can have gaps.
         */
        private void addNotNullElement(List<ShortcutInfo> shortcutInfos, ShortcutInfo shortcutInfo) {
            if (shortcutInfo == null) {
                return;
            }
            shortcutInfos.add(shortcutInfo);
        }

        @Nullable
        private ShortcutInfo createLogInShortcut(int priority) {
            return createShortcut(
                    ID_LOG_IN,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_login),
                    logIn,
                    LogInDeepLinkActionHandler.getUri()
            );
        }

        @Nullable
        private ShortcutInfo createWishlistShortcut(int priority) {
            return createShortcut(
                    ID_WISHLIST,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_wishlist),
                    wishlist,
                    WishlistDeepLinkActionHandler.getUri()
            );
        }

        @Nullable
        private ShortcutInfo createAddBookingShortcut(int priority) {
            return createShortcut(
                    ID_ADD_BOOKING,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_addbooking),
                    addBooking,
                    AddBookingDeepLinkActionHandler.getUri()
            );
        }

        @Nullable
        private ShortcutInfo createClimateGuideShortcut(int priority) {
            return createShortcut(
                    ID_CLIMATE_GUIDE,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_climateguide),
                    climateGuide,
                    ClimateGuideDeepLinkActionHandler.getClimateGuideUri()
            );
        }

        private ShortcutInfo createBookingPanelShortcut(int priority) {
            return createShortcut(
                    ID_BOOKING_PANEL,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_bookingpanel),
                    searchTrip,
                    BookingPanelDeepLinkActionHandler.getBookingPanelUri()
            );
        }

        /**
         * Opens the booking at its holiday-planner card.
         */
        @Nullable
        private ShortcutInfo createHolidayPlannerShortcut(int priority, BookingModel trip) {
            return createShortcut(
                    ID_HOLIDAY_PLANNER,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_holidayplanner),
                    hotelSchedule,
                    BookingDeepLinkActionHandler.getBookingUri(
                            trip.getReservationCode(),
                            BookingCardType.holidayPlanner.deepLinkIdentifier
                    )
            );
        }

        @Nullable
        private ShortcutInfo createBoardingPassShortcut(int priority, BookingModel trip, String deepLinkType) {
            return createShortcut(
                    ID_BOARDING_PASS,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_boardingpass),
                    boardingPass,
                    BookingDeepLinkActionHandler.getBookingUri(trip.getReservationCode(), deepLinkType)
            );
        }

        @Nullable
        private ShortcutInfo createTripShortcut(int priority, String tripTitle, BookingModel trip) {
            return createShortcut(
                    ID_TRIP,
                    priority,
                    Icon.createWithResource(context, R.drawable.tc_ic_shortcut_trip),
                    tripTitle,
                    BookingDeepLinkActionHandler.getBookingUri(trip.getReservationCode(), null)
            );
        }

        /**
         * Short and long label use the same text. The intent opens DeepLinkStartActivity with the
         * URI as ACTION_VIEW, and the rank orders shortcuts in the launcher.
         */
        @Nullable
        private ShortcutInfo createShortcut(@NonNull String id, int priority, Icon icon, String shortLabel, @Nullable Uri uri) {
            if (uri == null) {
                return null;
            }
            ShortcutInfo.Builder builder = new ShortcutInfo.Builder(context, id);

            builder.setIntent(DeepLinkStartActivity.newIntent(context, uri).setAction(Intent.ACTION_VIEW));
            builder.setShortLabel(shortLabel);
            builder.setLongLabel(shortLabel);
            builder.setIcon(icon);
            builder.setRank(priority);

            return builder.build();
        }

        @VisibleForTesting
        public boolean showBoardingPass(@NonNull BookingModel trip, Date currentDate) {
            // The current date is first converted by DateUtil.convertDateWithoutTimeZone. For an
            // ongoing trip the first home flight is checked for a boarding pass, otherwise the
            // first outbound flight.
            Date currentDateWithoutTimeZone = DateUtil.convertDateWithoutTimeZone(currentDate);
            return BookingUtil.hasBoardingPassForFlight(
                    trip.isOngoing(currentDateWithoutTimeZone)
                            ? BookingUtil.getFirstHomeFlight(trip)
                            : BookingUtil.getFirstOutFlight(trip),
                    currentDateWithoutTimeZone
            );
        }

        @VisibleForTesting
        public boolean showHolidayPlanner(BookingModel bookingModel) {
            // Returns true as soon as any hotel has a hysw entry with a holiday planner. Hotels
            // with a null hysw list are skipped, but getHotels itself is iterated directly and
            // must not return null.
            for (HotelModel hotelModel : bookingModel.getHotels()) {
                if (hotelModel.getHysw() != null) {
                    for (HyswModel hyswModel : hotelModel.getHysw()) {
                        if (hyswModel.getHolidayPlanner() != null) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

    }

}
