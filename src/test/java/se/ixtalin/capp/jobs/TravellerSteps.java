package se.ixtalin.capp.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.host.AppHost;
import stubs.backend.BackendServer;

/** What a traveller does on the screens of the app, through AppHost. */
final class TravellerSteps {

    /** App time a tap is given to take effect (screens opening, data loading); longer waits settle in full. */
    private static final long QUICK = 2_000;

    final AppHost host = new AppHost();

    /** Launches the app as the home screen does and skips the onboarding: the main tabs. */
    Activity startApp() {
        click(host.launch(), "Skip");
        return host.top();
    }

    /** Closes every screen of the app, as the recent-apps list does. */
    void closeApp() {
        while (host.top() != null) {
            host.top().finish();
            host.settle();
        }
    }

    /** Logs in through My trips and the e-mail login screen; the main tabs after. */
    Activity logIn(String email, String password) {
        return logIn(startApp(), email, password);
    }

    /** Logs in from the main tabs, as {@link #logIn(String, String)} does after the start. */
    Activity logIn(Activity main, String email, String password) {
        click(main, "My trips not logged in");
        click(host.top(), "Login linktexts login");
        type(host.top(), email, password);
        host.top().findViewById(R.id.button_login).performClick();
        host.settle(QUICK);
        return host.top();
    }

    /** Taps the text's view (or the list item holding it) and lets the app settle. */
    void click(Activity screen, String text) {
        click(screen.getWindow().getDecorView(), text, AppHost.texts(screen));
    }

    /** Taps a button of the dialog on top. */
    void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), text, dialogTexts());
    }

    private void click(View root, String text, List<String> shown) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" in " + shown);
        }
        View item = view;
        while (item.getParent() instanceof View && !(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        if (item.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        host.settle(QUICK);
    }

    /** Types into the screen's text fields, top to bottom. */
    static void type(Activity screen, String... values) {
        List<EditText> fields = new ArrayList<>();
        fields(screen.getWindow().getDecorView(), fields);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    /** The texts of the dialog showing on top, or none. */
    static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /** The notification showing with this text, or null. */
    static Notification notification(String text) {
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return notification;
            }
        }
        return null;
    }

    /** Taps a notification: its intent (the last of its task stack) is delivered. */
    Activity tap(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return host.open(intents[intents.length - 1]);
    }

    /** The calls the backend stand-in received whose line contains every one of the parts. */
    static List<String> received(String... parts) {
        List<String> out = new ArrayList<>();
        synchronized (BackendServer.received()) {
            for (String call : BackendServer.received()) {
                boolean all = true;
                for (String part : parts) {
                    all &= call.contains(part);
                }
                if (all) {
                    out.add(call);
                }
            }
        }
        return out;
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        View found = null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && found == null; i++) {
                found = find(group.getChildAt(i), text);
            }
        }
        return found;
    }

    static void fields(View view, List<EditText> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText) {
            out.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                fields(group.getChildAt(i), out);
            }
        }
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
