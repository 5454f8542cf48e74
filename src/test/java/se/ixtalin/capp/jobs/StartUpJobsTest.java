package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.ixtalin.capp.jobs.TravellerSteps.dialogTexts;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.StartActivity;
import se.ixtalin.capp.activities.UserOnboardingActivity;
import se.ixtalin.capp.adapters.MainTabMenuPagerAdapter;
import se.ixtalin.capp.fragments.lms.LastMinuteFragment;
import se.ixtalin.capp.fragments.mytrips.MyTripsFragment;
import se.ixtalin.capp.fragments.promotions.PersonalizedPromotionsFragment;
import se.ixtalin.capp.fragments.tabs.BookTripTabFragment;
import se.ixtalin.capp.fragments.tabs.InspirationTabFragment;
import se.ixtalin.capp.host.AppHost;
import stubs.backend.BackendServer;

/** Jobs 1-5 (../shared/jobs.md): start-up sync and splash, kill switch, main tabs, onboarding, background refresh. */
@RunWith(RobolectricTestRunner.class)
public class StartUpJobsTest {

    /** Calls of the start-up sync (the essential data loads in parallel). */
    private static final String[] START_UP_CALLS = {"GET /root ", "GET /kill-switch ", "GET /tab-menu ",
            "GET /localizations ", "GET /features ", "GET /login ", "GET /checklist ", "GET /my-trips ",
            "GET /settings/background "};

    private final TravellerSteps user = new TravellerSteps();
    private final AppHost host = user.host;

    /** Job 1: the launcher opens the splash, the start-up sync loads the essential data, then the main tabs. */
    @Test
    public void startUpSyncLoadsTheEssentialDataThenTheMainTabs() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(StartActivity.class.getName(), context().getPackageManager().resolveActivity(launcher, 0).activityInfo.name);
        int before = calls().size();

        host.launch();

        List<String> calls = calls().subList(before, calls().size());
        for (String call : START_UP_CALLS) {
            assertTrue(call + "in " + calls, calls.stream().anyMatch(c -> c.startsWith(call + "200")));
        }
        assertTrue(String.valueOf(host.screens()), host.screens().get(0) instanceof MainTabMenuActivity);
        assertFalse(host.screens().stream().anyMatch(screen -> screen instanceof StartActivity));
    }

    /**
     * Job 1's error path: a first start with the backend unreachable stays on the splash with the start-up
     * error; cancelling it retries, and once the backend is back the app goes on. A later start without the
     * backend opens from the stored data.
     */
    @Test
    public void unreachableBackendShowsTheStartUpErrorUntilARetryGetsThrough() {
        BackendServer.start().stop();
        try {
            host.launch();
            assertTrue(String.valueOf(host.screens()), host.top() instanceof StartActivity);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            BackendServer.start();
        }
        ShadowDialog.getLatestDialog().cancel();
        host.settle();
        assertTrue(String.valueOf(host.screens()), host.screens().get(0) instanceof MainTabMenuActivity);

        user.closeApp();
        BackendServer.start().stop();
        try {
            host.launch();
            assertTrue(String.valueOf(host.screens()), host.screens().get(0) instanceof MainTabMenuActivity);
        } finally {
            BackendServer.start();
        }
    }

    /** Job 2: a blocking update popup keeps the app on the splash: Update opens the update page, Later does not let it go. */
    @Test
    public void blockingUpdatePopupKeepsTheAppOnTheSplash() {
        String version = BackendServer.putData("killSwitch.minimumVersion", "\"99.0.0\"");
        try {
            host.launch();
            assertEquals(List.of("Time to update", "This version of the app is no longer supported. Please update to keep using it.",
                    "Later", "Update"), dialogTexts());

            user.clickInDialog("Update");
            Intent update = host.external().get(host.external().size() - 1);
            assertEquals(Intent.ACTION_VIEW, update.getAction());
            assertTrue(String.valueOf(update.getData()), String.valueOf(update.getData()).endsWith("/web/app-update"));
            assertTrue(dialogTexts().contains("Time to update"));

            user.clickInDialog("Later");
            assertTrue(dialogTexts().contains("Time to update"));
            assertEquals(1, host.screens().size());
            assertTrue(host.top() instanceof StartActivity);
        } finally {
            BackendServer.putData("killSwitch.minimumVersion", version);
        }
    }

    /** Job 2: a non-blocking popup, once dismissed, lets the start-up go on to the main tabs and does not come back. */
    @Test
    public void nonBlockingUpdatePopupIsDismissedOnce() {
        String version = BackendServer.putData("killSwitch.minimumVersion", "\"99.0.0\"");
        String blocker = BackendServer.putData("killSwitch.popup.blocker", "false");
        try {
            host.launch();
            assertTrue(dialogTexts().contains("Time to update"));
            user.clickInDialog("Later");
            assertTrue(String.valueOf(host.screens()), host.screens().get(0) instanceof MainTabMenuActivity);

            user.closeApp();
            host.launch();
            assertFalse(dialogTexts().contains("Time to update"));
            assertTrue(String.valueOf(host.screens()), host.screens().get(0) instanceof MainTabMenuActivity);
        } finally {
            BackendServer.putData("killSwitch.minimumVersion", version);
            BackendServer.putData("killSwitch.popup.blocker", blocker);
        }
    }

    /** Job 3: the tabs of the backend's tab menu (the booking panel only in non-release builds), each showing its screen. */
    @Test
    public void mainTabsFromTheTabMenuShowTheirScreens() {
        Activity main = user.startApp();
        TabLayout tabs = main.findViewById(R.id.tc_tab_layout);
        ViewPager pager = main.findViewById(R.id.tc_tabs_view_pager);
        List<String> titles = new ArrayList<>();
        List<Class<?>> shown = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            tabs.getTabAt(i).view.performClick();
            host.settle(2_000);
            Fragment fragment = ((MainTabMenuPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(fragment + " shown", fragment.getView().isShown());
            shown.add(fragment.getClass());
        }
        assertEquals(List.of("Offers", "Last minute", "My trips", "Book", "Inspiration"), titles);
        assertEquals(List.of(PersonalizedPromotionsFragment.class, LastMinuteFragment.class, MyTripsFragment.class,
                BookTripTabFragment.class, InspirationTabFragment.class), shown);
    }

    /** Job 3's rule: a tab whose link the root model lacks (last minute without tc:lmsStart) is left out. */
    @Test
    public void aTabWithoutItsLinkIsLeftOut() {
        String link = BackendServer.putData("root.tc:lmsStart", null);
        try {
            TabLayout tabs = user.startApp().findViewById(R.id.tc_tab_layout);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(String.valueOf(tabs.getTabAt(i).getText()));
            }
            assertEquals(List.of("Offers", "My trips", "Book", "Inspiration"), titles);
        } finally {
            BackendServer.putData("root.tc:lmsStart", link);
        }
    }

    /** Job 3: with a trip starting within the feature's days (FL220011, in 2 days), the app opens on My trips. */
    @Test
    public void aNearTripOpensTheAppOnMyTrips() {
        Activity main = user.logIn("anna@example.com", "sunshine1");
        ViewPager pager = main.findViewById(R.id.tc_tabs_view_pager);
        assertEquals(0, pager.getCurrentItem());

        user.closeApp();
        host.launch();
        pager = host.top().findViewById(R.id.tc_tabs_view_pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(AppHost.texts(host.top()).contains("FL220011"));
    }

    /** Job 4: the onboarding slides show at the first start only; once skipped they do not come back. */
    @Test
    public void onboardingShowsOnceAndNotAgainAfterSkip() {
        host.launch();
        assertTrue(String.valueOf(host.top()), host.top() instanceof UserOnboardingActivity);
        List<String> texts = AppHost.texts(host.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("Welcome\nto your travel app", "All your trips in one place.", "Skip")));

        user.click(host.top(), "Skip");
        assertTrue(String.valueOf(host.screens()), host.top() instanceof MainTabMenuActivity);

        user.closeApp();
        host.launch();
        assertEquals(1, host.screens().size());
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainTabMenuActivity);
    }

    /** Job 4's rule: with the onboarding feature off, the app opens on the main tabs without slides. */
    @Test
    public void noOnboardingWhenTheFeatureIsOff() {
        String enabled = BackendServer.putData("features.onboarding.enabled", "\"false\"");
        try {
            host.launch();
            assertEquals(1, host.screens().size());
            assertTrue(String.valueOf(host.top()), host.top() instanceof MainTabMenuActivity);
        } finally {
            BackendServer.putData("features.onboarding.enabled", enabled);
        }
    }

    /** Job 5: after start-up, on Wi-Fi, the recurring refresh runs the sync again once its interval (12 h) has passed. */
    @Test
    public void backgroundRefreshRunsTheSyncAfterItsInterval() {
        wifi();
        user.startApp();
        int before = calls().size();

        later(Duration.ofHours(11));
        assertFalse(calls().subList(before, calls().size()).stream().anyMatch(c -> c.startsWith("GET /root ")));

        later(Duration.ofHours(1).plusMinutes(1));
        List<String> calls = calls().subList(before, calls().size());
        for (String call : START_UP_CALLS) {
            assertTrue(call + "in " + calls, calls.stream().anyMatch(c -> c.startsWith(call + "200")));
        }
    }

    /** Job 5's rule: the refresh interval is the backend's background setting (90 minutes here), not the 12 h default. */
    @Test
    public void backgroundRefreshFollowsTheBackendsInterval() {
        String minutes = BackendServer.putData("backgroundRefreshMinutes", "90");
        try {
            wifi();
            user.startApp();
            int before = calls().size();

            later(Duration.ofMinutes(80));
            assertFalse(calls().subList(before, calls().size()).stream().anyMatch(c -> c.startsWith("GET /root ")));
            later(Duration.ofMinutes(11));
            assertTrue(calls().subList(before, calls().size()).stream().anyMatch(c -> c.startsWith("GET /root 200")));
        } finally {
            BackendServer.putData("backgroundRefreshMinutes", minutes);
        }
    }

    /** The device is on Wi-Fi (unmetered). */
    private static void wifi() {
        ConnectivityManager connectivity = context().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The app's clock moves on by this much (what is due in between runs), then the app settles. */
    private void later(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        host.settle();
    }

    private static List<String> calls() {
        synchronized (BackendServer.received()) {
            return new ArrayList<>(BackendServer.received());
        }
    }

    private static android.content.Context context() {
        return TravellerSteps.context();
    }
}
