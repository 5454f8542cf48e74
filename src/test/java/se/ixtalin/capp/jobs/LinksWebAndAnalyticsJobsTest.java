package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.tagmanager.TagManager;
import com.google.android.material.tabs.TabLayout;

import net.hockeyapp.android.CrashManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.ixtalin.capi.models.booking.FlightModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.AddBookingActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.BookingPanelActivity;
import se.ixtalin.capp.activities.CheckInWebViewActivity;
import se.ixtalin.capp.activities.ClimateGuideActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.MessageCenterActivity;
import se.ixtalin.capp.activities.UserOnboardingActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.activities.WishListActivity;
import se.ixtalin.capp.helpers.TcShortcutManager;
import se.ixtalin.capp.presentation.model.web.AddedExtraConfig;
import se.ixtalin.capp.presentation.model.web.ReloadBookingConfig;
import se.ixtalin.capp.util.BookingUtil;
import stubs.backend.BackendServer;

/** Jobs 57–60 (../shared/jobs.md): deep links, home-screen shortcuts, web-view screens, analytics and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class LinksWebAndAnalyticsJobsTest {

    private final UserSteps user = new UserSteps();

    /** Job 57: each deep link the app handles, delivered to DeepLinkStartActivity, opens its screen. */
    @Test
    public void deepLinksOpenTheirScreens() {
        user.open("ixtalin:///modal/login");
        user.on(LoginActivity.class);
        user.back();
        user.logIn("anna@example.com", "sunshine1");

        user.open("ixtalin:///tabs/lastMinute");
        assertEquals("Last minute", selectedTab(user.on(MainTabMenuActivity.class)));
        user.open("ixtalin:///tabs/myTrips/booking/AB123456?card=payment");
        assertEquals("AB123456", user.on(BookingActivity.class).getIntent().getStringExtra(BookingActivity.INTENT_REFERENCE_NUMBER));
        user.open("ixtalin:///modal/web?url=" + BackendServer.start().baseUrl() + "web/offers/summer-crete");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/offers/summer-crete"));
        user.open("ixtalin:///modal/native-booking-panel?from=LGW");
        user.on(BookingPanelActivity.class);
        user.open("ixtalin:///modal/climate-guide");
        user.on(ClimateGuideActivity.class);
        user.open("ixtalin:///modal/add-booking");
        user.on(AddBookingActivity.class);
        user.open("ixtalin:///modal/wishlist");
        user.on(WishListActivity.class);
        user.open("ixtalin:///modal/message-center");
        user.on(MessageCenterActivity.class);
        // The linked screens open over the main tabs, so back leads into the app.
        user.back();
        user.on(MainTabMenuActivity.class);
    }

    /** Job 57's gates: links a logged-out user, a logged-in user or a switched-off feature may not follow open the main tabs. */
    @Test
    public void deepLinksBehindLoginAndFeaturesFallBackToTheMainTabs() {
        String addWithoutLogin = BackendServer.putData("features.my-trips.add-trip-without-login", "\"false\"");
        String panel = BackendServer.putData("features.booking-panel.enabled", "\"false\"");
        try {
            for (String link : new String[] {"/modal/wishlist", "/modal/message-center", "/modal/add-booking",
                    "/modal/native-booking-panel", "/tabs/nowhere"}) {
                user.open("ixtalin://" + link);
                assertTrue(link + " opened " + user.host.top(), user.host.top() instanceof MainTabMenuActivity);
            }
            user.logIn("anna@example.com", "sunshine1");
            for (String link : new String[] {"/modal/login", "/tabs/myTrips/booking/ZZ000000"}) {
                user.open("ixtalin://" + link);
                assertTrue(link + " opened " + user.host.top(), user.host.top() instanceof MainTabMenuActivity);
            }
        } finally {
            BackendServer.putData("features.my-trips.add-trip-without-login", addWithoutLogin);
            BackendServer.putData("features.booking-panel.enabled", panel);
        }
    }

    /** Job 58: the home-screen shortcuts follow the login and the bookings, and a shortcut opens its screen. */
    @Test
    public void shortcutsFollowLoginAndBookingsAndOpenTheirScreens() {
        newShortcutManager();
        user.mainTabs();
        Map<String, ShortcutInfo> shortcuts = shortcuts();
        assertEquals(Set.of("ID_BOOKING_PANEL", "ID_CLIMATE_GUIDE", "ID_ADD_BOOKING", "ID_LOG_IN"), shortcuts.keySet());
        tap(shortcuts.get("ID_LOG_IN"));
        user.on(LoginActivity.class);

        user.back();
        user.logIn("anna@example.com", "sunshine1");
        shortcuts = shortcuts();
        assertTrue(shortcuts.keySet().toString(), shortcuts.keySet().containsAll(Set.of("ID_TRIP", "ID_ADD_BOOKING", "ID_WISHLIST")));
        assertFalse(shortcuts.containsKey("ID_LOG_IN"));
        tap(shortcuts.get("ID_TRIP"));
        assertEquals("FL220011", user.on(BookingActivity.class).getIntent().getStringExtra(BookingActivity.INTENT_REFERENCE_NUMBER));
        tap(shortcuts.get("ID_WISHLIST"));
        user.on(WishListActivity.class);
    }

    /**
     * Job 59: a web page opens through the backend's redirect link with the API headers, and its
     * mail, phone, SMS and PDF links leave the app for their apps while capp:close closes the screen.
     */
    @Test
    public void webPageOpensThroughTheRedirectAndItsLinksDoTheirActions() throws IOException {
        String base = BackendServer.start().baseUrl();
        user.open("ixtalin:///modal/web?url=" + Uri.encode(base + "web/contact"));
        WebViewActivity screen = user.on(WebViewActivity.class);
        WebView web = screen.findViewById(uk.ixtalin.capp.R.id.webview);
        assertEquals(base + "web/redirect?to=" + Uri.encode(base + "web/contact"), shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = TcApplication.getApp().getApi().getDefaultHeaders();
        assertTrue(headers.toString(), !headers.isEmpty() && shadowOf(web).getLastAdditionalHttpHeaders().entrySet().containsAll(headers.entrySet()));
        assertTrue(shownPage(web).contains("<h1>Contact us</h1>"));

        int sent = user.host.external().size();
        WebViewClient page = shadowOf(web).getWebViewClient();
        for (String link : new String[] {"mailto:service@example.com", "tel:02030000000", "sms:07700900123", base + "bookings/AB123456/documents/travel-documents.pdf"}) {
            assertTrue(link, page.shouldOverrideUrlLoading(web, link));
        }
        user.settle();
        List<String> out = new ArrayList<>();
        for (Intent intent : user.host.external().subList(sent, user.host.external().size())) {
            out.add(intent.getAction() + " " + intent.getDataString());
        }
        assertEquals(List.of(Intent.ACTION_SENDTO + " mailto:service@example.com", Intent.ACTION_DIAL + " tel:02030000000",
                Intent.ACTION_VIEW + " sms:07700900123", Intent.ACTION_VIEW + " " + base + "bookings/AB123456/documents/travel-documents.pdf"), out);

        page.shouldOverrideUrlLoading(web, "capp:close");
        user.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("close", shadowOf(screen).getResultIntent().getStringExtra("args_scheme_action"));
        user.on(MainTabMenuActivity.class);
    }

    /**
     * Job 59, the check-in web view: a flight's check-in page opens through the redirect link, with
     * the check-in title, and the page's capp:close closes the screen with its result.
     */
    @Test
    public void checkInWebViewLoadsThroughTheRedirectAndCloses() throws IOException {
        user.mainTabs();
        user.logIn("anna@example.com", "sunshine1");
        FlightModel.CheckinModel checkIn = BookingUtil.getFirstOutFlight(TcApplication.getApp().getBookingManager().getBookingModel("FL220011")).checkin;
        Activity screen = user.host.open(new CheckInWebViewActivity.IntentBuilder(checkIn.checkInHref, checkIn.mCheckinWaitingOverlayModel)
                .bookingNumber("FL220011").build(user.host.top()));
        user.on(CheckInWebViewActivity.class);
        WebView web = screen.findViewById(uk.ixtalin.capp.R.id.webview);
        assertEquals(BackendServer.start().baseUrl() + "web/redirect?to=" + Uri.encode(checkIn.checkInHref), shadowOf(web).getLastLoadedUrl());
        assertTrue(shownPage(web).contains("<p>Flight IX161, London Gatwick - Dublin</p>"));

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "capp:close");
        user.settle();
        assertEquals("close", shadowOf(screen).getResultIntent().getStringExtra("args_scheme_action"));
        user.on(MainTabMenuActivity.class);
    }

    /**
     * Job 59, the trip's web view (Kotlin): an extra's page opens through the redirect link; a PDF
     * goes to the browser, and the page's capp: actions (its links in the form the screen reads,
     * the action as a path segment) hand the booking reload and the added extra back on close.
     */
    @Test
    public void tripWebViewHandsItsActionsBackOnClose() throws IOException {
        user.mainTabs();
        String base = BackendServer.start().baseUrl();
        String extra = base + "web/extras/parking?booking=AB123456";
        Activity screen = user.host.open(se.ixtalin.capp.presentation.ui.screen.web.WebViewActivity.getIntent(
                user.host.top(), extra, "Extras", "AB123456", true));
        WebView web = screen.findViewById(R.id.webview);
        assertEquals(base + "web/redirect?to=" + Uri.encode(extra), shadowOf(web).getLastLoadedUrl());
        assertTrue(shownPage(web).contains("Add Airport parking to booking AB123456."));

        int sent = user.host.external().size();
        WebViewClient page = shadowOf(web).getWebViewClient();
        String booking = base + "bookings/AB123456";
        for (String link : new String[] {base + "bookings/AB123456/documents/itinerary.pdf", "capp://app/refreshAuthToken",
                "capp://app/updateBooking?bookingUrl=" + Uri.encode(booking),
                "capp://app/addedExtra?extraMessage=Parking%20added&extraImmediatePayment=true", "capp://app/close"}) {
            assertTrue(link, page.shouldOverrideUrlLoading(web, link));
            user.settle();
        }
        assertEquals(base + "bookings/AB123456/documents/itinerary.pdf", user.host.external().get(sent).getDataString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(new ReloadBookingConfig(booking), result.getParcelableExtra(
                se.ixtalin.capp.presentation.ui.screen.web.WebViewActivity.webReloadBookingConfigKey));
        assertEquals(new AddedExtraConfig("Parking added", null, true), result.getParcelableExtra(
                se.ixtalin.capp.presentation.ui.screen.web.WebViewActivity.webAddedExtraConfigKey));
        user.on(MainTabMenuActivity.class);
    }

    /**
     * Job 60: the screen views and the login event of a login reach Tag Manager's data layer (its
     * verbose log, as a developer turns it on) and the analytics SDK's profile server, which then
     * merges the profile into the member's; an uncaught exception reaches the crash reporter.
     */
    @Test
    public void analyticsReachTheDataLayerAndTheProfileServerAndCrashesTheReporter() throws InterruptedException {
        TagManager.getInstance(TravellerSteps.context()).setVerboseLoggingEnabled(true);
        user.mainTabs();
        user.logIn("anna@example.com", "sunshine1");

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleTagManager")) {
            events.add(item.msg);
        }
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("Event openScreen ") && e.contains("screenId=login select email,")));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.startsWith("Event GAevent ")
                && e.contains("eventCategory=My Account,") && e.contains("eventAction=Login,")));
        String profiles = "POST /v1/companies/ixtalin/buckets/capp/profiles/";
        awaitReceived(profiles, "\"definitionId\":\"openScreen\"", "\"screenId\":\"login select email\"");
        awaitReceived(profiles, "\"definitionId\":\"My Account\"", "\"eventAction\":\"Login\"");
        awaitReceived(profiles + "IX-88120", "\"mergedProfiles\"");

        Thread failing = new Thread(() -> {
            throw new IllegalStateException("Job 60 crash");
        }, "job-60");
        failing.start();
        failing.join();
        assertEquals(1, CrashManager.hasStackTraces(new WeakReference<>(TravellerSteps.context())));
    }

    /** Waits, as the app goes on, for the backend stand-in to receive a call with every one of the parts. */
    private void awaitReceived(String... parts) {
        for (int i = 0; i < 20 && TravellerSteps.received(parts).isEmpty(); i++) {
            user.settle();
        }
        assertFalse(String.join(" ", parts), TravellerSteps.received(parts).isEmpty());
    }

    /**
     * What a web view shows: Robolectric's WebView loads nothing, so the page at the address it was
     * last told to load is fetched from the stand-in with the headers it was given, following
     * redirects as a WebView does.
     */
    private static String shownPage(WebView web) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        if (headers != null) {
            headers.forEach((name, value) -> {
                if (value != null) {
                    connection.setRequestProperty(name, value);
                }
            });
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The launcher starts the shortcut's intent; the first-run onboarding, if it shows, is left with back. */
    private void tap(ShortcutInfo shortcut) {
        user.host.open(shortcut.getIntent());
        if (user.host.top() instanceof UserOnboardingActivity) {
            user.back();
        }
    }

    /** The dynamic shortcuts the launcher shows, by id. */
    private static Map<String, ShortcutInfo> shortcuts() {
        Map<String, ShortcutInfo> out = new HashMap<>();
        for (ShortcutInfo shortcut : TravellerSteps.context().getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            out.put(shortcut.getId(), shortcut);
        }
        return out;
    }

    /**
     * Each test is a new run of the app, but the JVM keeps TcShortcutManager's singleton, made for an
     * earlier test's application: it is let go, and one made for this run's application as
     * TcApplication.onCreate makes it.
     */
    private static void newShortcutManager() {
        try {
            TcShortcutManager.unregisterShortcutManager();
            Field instance = TcShortcutManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        IntentFilter filter = new IntentFilter("action_bookings_refresh_completed");
        filter.addAction("action_booking_removed");
        filter.addAction("action_load_essential_data_competed");
        TcShortcutManager.registerShortcutManager(TcApplication.getApp(), filter);
    }

    private static String selectedTab(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tc_tab_layout);
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }
}
