/*
 * Drives the app through one TravellerSteps user and its AppHost to check past trips, Facebook
 * login, session expiry, push messages and trip reminders. Each test logs in or starts the app,
 * then acts through clicks, pushes, notification taps or a direct HTTP call to the local backend,
 * lets the host settle, and checks the top screen, its texts or intent extras, and the requests
 * the backend recorded. Two helpers drive the Facebook SDK's web dialog by finding its WebView and
 * handing it the success redirect; another ends a session at the backend.
 */
package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static se.ixtalin.capp.jobs.TravellerSteps.notification;
import static se.ixtalin.capp.jobs.TravellerSteps.received;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.MyTripsHistoryActivity;
import se.ixtalin.capp.host.AppHost;
import se.ixtalin.capp.services.NotificationDisplayingService;

/** Jobs 17, 21, 25, 54 and 56 (../shared/jobs.md): past trips, Facebook login, session expiry, push, trip reminders. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndNotificationJobsTest {

    /**
     * JUnit makes a new instance for each test, so every test starts with its own TravellerSteps.
     */
    private final TravellerSteps user = new TravellerSteps();
    /**
     * The user's own host, so the screens the user opens are the ones host.top() and
     * host.screens() report.
     */
    private final AppHost host = user.host;

    /** Job 17: My trips' icon bar opens the past trips, which list the ended trip; it opens the booking. */
    @Test
    public void pastTripsListTheEndedTripAndOpenIt() {
        Activity main = user.logIn("johan@example.com", "harbour22");
        user.click(main, "My trips");
        RecyclerView list = main.findViewById(R.id.tc_my_trips_list);
        // A RecyclerView only lays out items near what is visible, so it scrolls to the last
        // position and settles before clicking something found by its text further down.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        user.click(main, "Trips icon bar past trips");

        Activity history = host.top();
        assertTrue(String.valueOf(history), history instanceof MyTripsHistoryActivity);
        List<String> texts = AppHost.texts(history);
        assertTrue(texts.toString(), texts.contains("Past trips") && texts.contains("Lisbon, flight only"));
        // The cruise must not be listed: the history shows the ended trip only.
        assertTrue(texts.toString(), !texts.contains("Western Mediterranean cruise"));

        user.click(history, "Lisbon, flight only");
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
        // The extras are checked in their string form, so the booking number PL550033 may sit
        // under any key.
        assertTrue(String.valueOf(host.top().getIntent().getExtras()), String.valueOf(host.top().getIntent().getExtras()).contains("PL550033"));
    }

    /** Job 54: the app's own push notification shows; tapping it opens the booking card its deep link names. */
    @Test
    public void pushNotificationOpensItsDeepLink() {
        user.logIn("anna@example.com", "sunshine1");
        String content = "{\"show\":true,\"title\":\"Crete, 7 nights\",\"text\":\"Your next payment is due soon.\"}";
        Map<String, String> push = new HashMap<>();
        // The same content is used for foreground and background, so the notification shows
        // whichever state the app is in.
        push.put("push-notification-v1", "{\"foreground\":" + content + ",\"background\":" + content + "}");
        // The deep link names booking AB123456 with its payment card; the test then expects
        // AB123456 in the opened screen's extras.
        push.put("deep-link-v1", "{\"url\":\"ixtalin:///tabs/myTrips/booking/AB123456?card=payment\"}");
        host.push(push);

        Activity booking = user.tap(notification("Your next payment is due soon."));

        assertTrue(String.valueOf(booking), booking instanceof BookingActivity);
        assertTrue(String.valueOf(booking.getIntent().getExtras()), String.valueOf(booking.getIntent().getExtras()).contains("AB123456"));
    }

    /** Job 54's other kinds: a booking update reloads the booking from the backend, a key update asks for new room keys. */
    @Test
    public void bookingAndKeyUpdatePushesReachTheirHandlers() {
        user.logIn("anna@example.com", "sunshine1");
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter("action_boardingpass_receiving_success");
        filter.addAction("action_push_event_assa_keys_updated");
        // Registered on the app's LocalBroadcastManager; the list keeps the actions in the order
        // they arrive.
        LocalBroadcastManager.getInstance(TravellerSteps.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        // Counted before the push because logging in may already have loaded this booking; the
        // check below needs more loads than this.
        int loads = received("GET /bookings/AB123456").size();

        Map<String, String> update = new HashMap<>();
        update.put("booking-updated-v1", "{\"bookingNumber\":\"AB123456\",\"updateReason\":\"boardingPassesUpdated\"}");
        host.push(update);
        assertTrue(received("GET /bookings/AB123456").toString(), received("GET /bookings/AB123456").size() > loads);
        // Only the boarding-pass action so far: the booking update must not also send the keys
        // action.
        assertEquals(List.of("action_boardingpass_receiving_success"), heard);

        Map<String, String> keys = new HashMap<>();
        keys.put("assa-v1", "{\"updateKeys\":true}");
        host.push(keys);
        // An exact, ordered list, so the key push adds one broadcast and nothing else.
        assertEquals(List.of("action_boardingpass_receiving_success", "action_push_event_assa_keys_updated"), heard);
    }

    /** Job 21: log in with Facebook (Facebook's page in the SDK's dialog hands over the member's token); the account loads. */
    @Test
    public void facebookLoginLoadsTheAccount() {
        user.click(user.startApp(), "My trips not logged in");
        user.click(host.top(), "Login linktexts login with facebook");

        facebookSignsIn("fb-johan-token", "10002");

        assertTrue(TcApplication.getApp().isUserAuthenticated());
        // Exactly one matching record: a 200 for the request carrying this Facebook token.
        assertEquals(1, received("200", "\"accessToken\":\"fb-johan-token\"").size());
        Activity main = host.top();
        assertTrue(String.valueOf(main), main instanceof MainTabMenuActivity);
        user.click(main, "My trips");
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("CR778899"));
    }

    /** Job 21's error path: a Facebook login no member has is refused; the login screen stays with the backend's error. */
    @Test
    public void unknownFacebookLoginShowsTheBackendsError() {
        user.click(user.startApp(), "My trips not logged in");
        user.click(host.top(), "Login linktexts login with facebook");

        facebookSignsIn("fb-stranger-token", "10099");

        assertTrue(!TcApplication.getApp().isUserAuthenticated());
        // The refused login is recorded as one 400 for the stranger's token.
        assertEquals(1, received("400", "\"accessToken\":\"fb-stranger-token\"").size());
        assertTrue(String.valueOf(host.top()), host.top() instanceof LoginActivity);
        assertTrue(TravellerSteps.dialogTexts().toString(), TravellerSteps.dialogTexts().contains("The e-mail address or password is wrong."));
    }

    /** Facebook's login page, shown by the SDK in its web dialog, signs the member in: it redirects with the token. */
    private void facebookSignsIn(String token, String facebookUserId) {
        // The latest dialog is the one the SDK opened on the Facebook button's click.
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Base64 with NO_WRAP keeps the encoded JSON on one line, as one URL parameter needs.
        String payload = Base64.encodeToString(("{\"user_id\":\"" + facebookUserId + "\"}").getBytes(), Base64.NO_WRAP);
        try {
            // signed_request has two parts joined by a dot, the second carrying the user id; URL
            // encoding protects Base64's plus, slash and equals signs.
            String signedRequest = java.net.URLEncoder.encode("signature." + payload, "UTF-8");
            // Calling the dialog's WebViewClient directly delivers the redirect as if the page had
            // navigated there; the fragment carries the token, its lifetime and the signed
            // request.
            Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                    "fbconnect://success#access_token=" + token + "&expires_in=5183999&signed_request=" + signedRequest);
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always present on Java, so this only turns the checked exception into a
            // test failure.
            throw new AssertionError(e);
        }
        // Lets the login request and the screen change finish before the caller asserts.
        host.settle();
    }

    /**
     * Depth-first search returning the first WebView found, or null if the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // The instanceof test in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Job 25: a session ended elsewhere makes the token refresh fail; local data is cleared and the app restarts. */
    @Test
    public void failedTokenRefreshEndsTheSession() {
        Activity main = user.logIn("anna@example.com", "sunshine1");
        // The stored access token is needed to end the same session at the backend.
        String token = TravellerSteps.context().getSharedPreferences("companion-app.authentication_token", Context.MODE_PRIVATE)
                .getString("companion-app.access_token", null);
        assertEquals("{\"loggedOut\":true}", endSession(token));

        user.click(main, "My trips");
        // This menu click leads the app to refresh its token, which the ended session makes fail
        // with 401.
        Shadows.shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();

        assertEquals(1, received("POST /login/refresh 401").size());
        assertTrue(!TcApplication.getApp().isUserAuthenticated());
        assertTrue(!TcApplication.getApp().getBookingManager().hasBookings());
        // After the restart only one screen is left, the main tab screen, now showing the
        // logged-out My trips.
        assertTrue(String.valueOf(host.screens()), host.screens().size() == 1 && host.top() instanceof MainTabMenuActivity);
        user.click(host.top(), "My trips");
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("My trips not logged in"));
    }

    /** The member's session is ended at the backend, as a logout on another device does. */
    private static String endSession(String accessToken) {
        try {
            // The backend the app talks to in these tests; the key and token headers identify the
            // member's session.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:18080/logout").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("X-Api-Key", "capp-local-key");
            c.setRequestProperty("Authorization", accessToken);
            c.setRequestProperty("Content-Type", "application/json");
            c.setDoOutput(true);
            c.getOutputStream().write("{}".getBytes("UTF-8"));
            // An error status makes getInputStream throw, which the catch turns into a test
            // failure.
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Job 56: login schedules the trip reminders from the bookings as alarms; a due one is shown by
     * NotificationDisplayingService on the app's channel and opens its booking's card; later ones wait.
     */
    @Test
    public void tripReminderShowsAndOpensTheBookingCard() {
        user.logIn("anna@example.com", "sunshine1");

        Notification reminder = notification("Check in for IX161 now.");
        // The reminder already due at login has shown, on the default channel.
        assertTrue(reminder != null && "capp_default_channel_id".equals(reminder.getChannelId()));
        NotificationManager manager = TravellerSteps.context().getSystemService(NotificationManager.class);
        assertEquals("Trip news", String.valueOf(manager.getNotificationChannel("capp_default_channel_id").getName()));
        assertEquals("Downloads", String.valueOf(manager.getNotificationChannel("capp_downloads_channel_id").getName()));
        boolean laterReminder = false;
        AlarmManager alarms = TravellerSteps.context().getSystemService(AlarmManager.class);
        // Looks for at least one alarm still in the future whose intent starts
        // NotificationDisplayingService; once true, the or-assignment keeps it true.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            Intent shows = Shadows.shadowOf(alarm.operation).getSavedIntent();
            laterReminder |= alarm.getTriggerAtMs() > System.currentTimeMillis()
                    && shows.getComponent().getClassName().equals(NotificationDisplayingService.class.getName());
        }
        assertTrue(laterReminder);

        Activity booking = user.tap(reminder);

        assertTrue(String.valueOf(booking), booking instanceof BookingActivity);
        assertTrue(String.valueOf(booking.getIntent().getExtras()), String.valueOf(booking.getIntent().getExtras()).contains("FL220011"));
    }

    /** Job 56's rule: a reminder shows once; the next start reschedules the reminders without showing it again. */
    @Test
    public void shownReminderIsNotShownAgainAtTheNextStart() {
        user.logIn("anna@example.com", "sunshine1");
        assertTrue(notification("Check in for IX161 now.") != null);
        NotificationManager manager = TravellerSteps.context().getSystemService(NotificationManager.class);
        // Clears the shown notification so the check at the end sees only what the next start
        // shows.
        manager.cancelAll();
        AlarmManager alarms = TravellerSteps.context().getSystemService(AlarmManager.class);
        // Cancels every scheduled alarm, so alarms found after the new launch were scheduled by
        // that start.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            alarms.cancel(alarm.operation);
        }
        // Backs out of every screen, settling after each press, until no screen is left, ending
        // the app's run.
        while (host.top() != null) {
            host.top().onBackPressed();
            host.settle(500);
        }

        host.launch();

        assertTrue(!Shadows.shadowOf(alarms).getScheduledAlarms().isEmpty());
        // Alarms were rescheduled, yet the reminder already shown stays gone.
        assertTrue(notification("Check in for IX161 now.") == null);
    }
}
