package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.UserOnboardingActivity;
import se.ixtalin.capp.host.AppHost;

/** What a user does on the screens of the jobs tests: start the app, switch tabs, tap, type. */
final class UserSteps {

    final AppHost host = new AppHost();

    /** Starts the app from the launcher and passes its first-run onboarding, as a user does: the main tabs. */
    Activity mainTabs() {
        host.launch();
        passOnboarding();
        assertTrue("main tabs, not " + host.top(), host.top() instanceof MainTabMenuActivity);
        return host.top();
    }

    /** Opens a deep link, as from a web page or another app, and passes the first-run onboarding. */
    Activity open(String uri) {
        host.open(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)));
        passOnboarding();
        return host.top();
    }

    /** The first-run onboarding, if it shows, is left with the back key. */
    private void passOnboarding() {
        if (host.top() instanceof UserOnboardingActivity) {
            back();
        }
    }

    /** Taps the main tab with this title. */
    void tab(String title) {
        TabLayout tabs = host.top().findViewById(R.id.tc_tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps the shown text (or the row of a list that shows it) and lets the app settle. */
    void tap(String text) {
        View view = shown(host.top().getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + host.top() + ": " + AppHost.texts(host.top()), view);
        tap(view);
    }

    void tap(View view) {
        while (!view.isClickable()) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /** Lets the app finish what the last step set going (network, posts), a few seconds of its time. */
    void settle() {
        host.settle(3_000);
    }

    void back() {
        host.top().onBackPressed();
        settle();
    }

    /** Types into a text field. */
    void type(TextView field, String text) {
        field.setText(text);
        settle();
    }

    /** Logs in with e-mail and password through the app's own login screens, starting on My trips. */
    void logIn(String email, String password) {
        tab("My trips");
        tap("My trips not logged in");
        tap("Login linktexts login");
        Activity login = host.top();
        type(login.findViewById(R.id.input_email).findViewById(R.id.tc_edit_text), email);
        type(login.findViewById(R.id.input_password).findViewById(R.id.tc_edit_text), password);
        tap(login.findViewById(R.id.button_login));
    }

    /** The screen on top, which must be of this type. */
    <T extends Activity> T on(Class<T> type) {
        Activity top = host.top();
        assertTrue(type.getSimpleName() + " expected, not " + top, type.isInstance(top));
        return type.cast(top);
    }

    /** The web page the screen on top shows. */
    String page() {
        return String.valueOf(host.top().getIntent().getData());
    }

    /** Every text the screen on top shows. */
    java.util.List<String> texts() {
        return AppHost.texts(host.top());
    }

    /** Every text this part of a screen shows, top to bottom. */
    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
