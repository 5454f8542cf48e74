package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.AddBookingActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.BookingPanelActivity;
import se.ixtalin.capp.activities.ClimateGuideActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.MessageCenterActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.activities.WishListActivity;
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

    private static String selectedTab(Activity main) {
        TabLayout tabs = main.findViewById(R.id.tc_tab_layout);
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }
}
