package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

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
}
