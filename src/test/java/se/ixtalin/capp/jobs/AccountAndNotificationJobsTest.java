package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static se.ixtalin.capp.jobs.TravellerSteps.notification;
import static se.ixtalin.capp.jobs.TravellerSteps.received;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.MyTripsHistoryActivity;
import se.ixtalin.capp.host.AppHost;

/** Jobs 17, 21, 25, 54 and 56 (../shared/jobs.md): past trips, Facebook login, session expiry, push, trip reminders. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndNotificationJobsTest {

    private final TravellerSteps user = new TravellerSteps();
    private final AppHost host = user.host;

    /** Job 17: My trips' icon bar opens the past trips, which list the ended trip; it opens the booking. */
    @Test
    public void pastTripsListTheEndedTripAndOpenIt() {
        Activity main = user.logIn("johan@example.com", "harbour22");
        user.click(main, "My trips");
        RecyclerView list = main.findViewById(R.id.tc_my_trips_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        host.settle(500);
        user.click(main, "Trips icon bar past trips");

        Activity history = host.top();
        assertTrue(String.valueOf(history), history instanceof MyTripsHistoryActivity);
        List<String> texts = AppHost.texts(history);
        assertTrue(texts.toString(), texts.contains("Past trips") && texts.contains("Lisbon, flight only"));
        assertTrue(texts.toString(), !texts.contains("Western Mediterranean cruise"));

        user.click(history, "Lisbon, flight only");
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
        assertTrue(String.valueOf(host.top().getIntent().getExtras()), String.valueOf(host.top().getIntent().getExtras()).contains("PL550033"));
    }

    /** Job 54: the app's own push notification shows; tapping it opens the booking card its deep link names. */
    @Test
    public void pushNotificationOpensItsDeepLink() {
        user.logIn("anna@example.com", "sunshine1");
        String content = "{\"show\":true,\"title\":\"Crete, 7 nights\",\"text\":\"Your next payment is due soon.\"}";
        Map<String, String> push = new HashMap<>();
        push.put("push-notification-v1", "{\"foreground\":" + content + ",\"background\":" + content + "}");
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
        LocalBroadcastManager.getInstance(TravellerSteps.context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);
        int loads = received("GET /bookings/AB123456").size();

        Map<String, String> update = new HashMap<>();
        update.put("booking-updated-v1", "{\"bookingNumber\":\"AB123456\",\"updateReason\":\"boardingPassesUpdated\"}");
        host.push(update);
        assertTrue(received("GET /bookings/AB123456").toString(), received("GET /bookings/AB123456").size() > loads);
        assertEquals(List.of("action_boardingpass_receiving_success"), heard);

        Map<String, String> keys = new HashMap<>();
        keys.put("assa-v1", "{\"updateKeys\":true}");
        host.push(keys);
        assertEquals(List.of("action_boardingpass_receiving_success", "action_push_event_assa_keys_updated"), heard);
    }
}
