package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static se.ixtalin.capp.jobs.TravellerSteps.dialogTexts;
import static se.ixtalin.capp.jobs.TravellerSteps.notification;
import static se.ixtalin.capp.jobs.TravellerSteps.received;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.FeedbackActivity;
import se.ixtalin.capp.activities.MessageCenterActivity;
import se.ixtalin.capp.host.AppHost;
import stubs.backend.BackendServer;

/** Jobs 51–56 (../shared/jobs.md): message center, feedback, rate the app, push, push registration, trip reminders. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndPushJobsTest {

    private final TravellerSteps user = new TravellerSteps();
    private final AppHost host = user.host;

    /** Job 51: a message-center push lands in the inbox; its notification opens the message. */
    @Test
    public void inboxMessageFromAPushOpensInTheMessageCenter() {
        user.logIn("anna@example.com", "sunshine1");
        Map<String, String> push = new HashMap<>();
        push.put("com.urbanairship.title", "Spring offers");
        push.put("com.urbanairship.push.ALERT", "Five new trips for you in the inbox.");
        push.put("_uamid", "inbox-51");
        host.push(push);

        Activity message = user.tap(notification("Five new trips for you in the inbox."));

        assertTrue(String.valueOf(message), message instanceof MessageCenterActivity);
        List<String> texts = AppHost.texts(message);
        assertTrue(texts.toString(), texts.contains("Spring offers"));
        assertTrue(texts.toString(), texts.contains("Five new trips for you in the inbox."));
    }

    /** Job 52: feedback from the profile is sent to the backend with its topic, then the thanks screen. */
    @Test
    public void feedbackFromTheProfileIsSentAndThanked() {
        Activity main = user.logIn("anna@example.com", "sunshine1");
        user.click(main, "My trips");
        Shadows.shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();
        user.click(host.top(), "App feedback");
        Activity feedback = host.top();
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);
        assertEquals(AppHost.texts(feedback).toString(), 1, java.util.Collections.frequency(AppHost.texts(feedback), "Feedback general"));
        assertFalse(feedback.findViewById(R.id.toolbar_content).isShown());

        ((EditText) feedback.findViewById(R.id.feedback)).setText("The trip countdown made my day.");
        user.click(feedback, "Submit");

        assertEquals(1, received("POST /feedback 200", "The trip countdown made my day.", "anna@example.com").size());
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Feedback general thank you"));
    }

    /** Job 52's rule: an empty message is refused by the screen's validation and nothing is sent. */
    @Test
    public void emptyFeedbackIsRefused() {
        user.startApp();
        Activity feedback = host.open(FeedbackActivity.newIntent(host.top()));
        int sent = received("POST /feedback").size();

        user.click(feedback, "Submit");

        assertTrue(dialogTexts().toString(), dialogTexts().contains("Feedback general error empty"));
        assertEquals(sent, received("POST /feedback").size());
        assertFalse(AppHost.texts(host.top()).contains("Feedback general thank you"));
    }

    /** Job 53: after the fifth opening of a logged-in user with a booking the prompt comes; "rate" opens the store. */
    @Test
    public void ratePromptAfterFiveOpeningsLeadsToTheStore() {
        openFiveTimesLoggedIn();
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Rate application alert initial"));

        user.clickInDialog("Yes");
        user.clickInDialog("Rate");

        Intent store = host.external().get(host.external().size() - 1);
        assertEquals("https://play.google.com/store/apps/details?id=uk.ixtalin.capp", store.getDataString());
        assertTrue(dialogTexts().isEmpty());
    }

    /** Job 53's "no" path: the prompt leads to feedback about the app, sent with the rate-app source. */
    @Test
    public void ratePromptNoPathLeadsToFeedback() {
        openFiveTimesLoggedIn();

        user.clickInDialog("No");
        user.clickInDialog("Feedback");
        Activity feedback = host.top();
        assertTrue(String.valueOf(feedback), feedback instanceof FeedbackActivity);
        ((EditText) feedback.findViewById(R.id.feedback)).setText("I would like a dark theme.");
        user.click(feedback, "Submit");

        assertEquals(1, received("POST /feedback 200", "I would like a dark theme.", "\"source\":\"rate_app\"").size());
    }

    /** Logs in, then leaves and opens the app again until it has been opened five times: the prompt's wait runs out. */
    private void openFiveTimesLoggedIn() {
        user.logIn("anna@example.com", "sunshine1");
        for (int opening = 2; opening <= 5; opening++) {
            while (host.top() != null) {
                host.top().onBackPressed();
                host.settle(500);
            }
            host.launch();
        }
    }

    /** Job 55: the device registers for push with its token, again after the token changes and after a login adds bookings. */
    @Test
    public void deviceRegistersForPushAfterTokenAndBookingChanges() {
        user.startApp();
        String device = TcApplication.getApp().getAppUniqueUserID();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotNull(token);
        assertFalse(received("POST /push/devices 200", device, token).isEmpty());

        host.renewPushToken();
        host.settle();
        String renewed = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(token, renewed);
        assertFalse(received("POST /push/devices 200", device, renewed).isEmpty());

        user.click(host.top(), "My trips not logged in");
        user.click(host.top(), "Login linktexts login");
        TravellerSteps.type(host.top(), "anna@example.com", "sunshine1");
        host.top().findViewById(R.id.button_login).performClick();
        host.settle();
        assertFalse(received("POST /push/devices", device).toString(), received("POST /push/devices 200", device, renewed, "AB123456").isEmpty());
    }

    /** Job 55 with the backend's push root out of reach at the next start: a new token still registers through the push root the device stored. */
    @Test
    public void deviceRegistersThroughItsStoredPushRoot() {
        user.startApp();
        String push = BackendServer.putData("root.tc:push", "\"~/push-moved\"");
        try {
            user.closeApp();
            host.launch();
            host.renewPushToken();

            String device = TcApplication.getApp().getAppUniqueUserID();
            assertFalse(received("GET /push-moved").isEmpty());
            assertFalse(received("POST /push/devices", device).toString(),
                    received("POST /push/devices 200", device, FirebaseInstanceId.getInstance().getToken()).isEmpty());
        } finally {
            BackendServer.putData("root.tc:push", push);
        }
    }
}
