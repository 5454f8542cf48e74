/*
 * Robolectric tests that drive the account and My trips screens through their views as a user
 * would, and read the screen on top from `host` after each step. Most tests begin with `startApp`
 * or `logIn`, which chain `click` and `host.settle()` through onboarding, the main tabs and the
 * e-mail login screen. `host.settle()` is called after every click, before the next screen is
 * read. `request` and `freshAccount` call the local HTTP server on port 18080 directly, either to
 * make a throwaway member or to confirm on the server what the UI saved. Views are matched by
 * exact trimmed text through `find`, and `click` climbs to the nearest clickable ancestor before
 * clicking.
 */
package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static se.ixtalin.capp.jobs.TravellerSteps.type;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.AddBookingActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.ProfileActivity;
import se.ixtalin.capp.activities.WishListActivity;
import se.ixtalin.capp.host.AppHost;
import se.ixtalin.capp.widget.TcTextInputLayout;

/** Jobs 16–27 (../shared/jobs.md): my trips, adding a booking, wish list, login, register, password reset, logout, profile. */
@RunWith(RobolectricTestRunner.class)
public class MyTripsAndAccountJobsTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own host and
     * shares no launched screens with another test.
     */
    private final AppHost host = new AppHost();

    /** Job 20: My trips' empty state opens the login start screen with e-mail and Facebook. */
    @Test
    public void loginStartScreenOpensFromMyTripsWithItsProviders() {
        Activity main = startApp();
        // The logged-out My trips tab must show its login entry and privacy line before that entry
        // is clicked.
        assertTrue(AppHost.texts(main).containsAll(List.of("My trips not logged in", "How we handle your data: Privacy policy")));
        click(main, "My trips not logged in");
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        List<String> texts = AppHost.texts(host.top());
        // Passing `texts.toString()` as the message prints every visible text on the screen when
        // the assertion fails.
        assertTrue(texts.toString(), texts.contains("Login linktexts login"));
        assertTrue(texts.toString(), texts.contains("Login linktexts login with facebook"));
        assertTrue(texts.toString(), texts.contains("Login linktexts create new member"));
    }

    /** Job 22: log in with e-mail and password; the account's bookings load into My trips. */
    @Test
    public void emailLoginLoadsTheAccountAndItsBookings() {
        // `logIn` returns whatever screen is on top after the attempt, so a successful login is
        // shown by the main tabs being on top again.
        Activity main = logIn("anna@example.com", "sunshine1");
        assertTrue(main instanceof MainTabMenuActivity);
        assertTrue(TcApplication.getApp().isUserAuthenticated());
        // The account's booking number must be among the visible texts once its trips have loaded.
        assertTrue(AppHost.texts(main).toString(), AppHost.texts(main).contains("FL220011"));
    }

    /** Job 22's error path: a wrong password keeps the login screen and shows the backend's error. */
    @Test
    public void wrongPasswordShowsTheBackendsError() {
        // A rejected login leaves the login screen on top, which is why `logIn`'s result is a
        // `LoginActivity` here.
        Activity login = logIn("anna@example.com", "wrong-password");
        assertTrue(login instanceof LoginActivity);
        assertTrue(!TcApplication.getApp().isUserAuthenticated());
        // The error is read from the latest shown dialog through `dialogTexts`, not from the
        // activity's own views.
        assertTrue(dialogTexts().toString(), dialogTexts().contains("The e-mail address or password is wrong."));
    }

    /** Job 16: My trips lists the account's upcoming trips; a trip opens the booking screen. */
    @Test
    public void myTripsListsUpcomingTripsAndOpensOne() {
        Activity main = logIn("anna@example.com", "sunshine1");
        // `click` finds the last shown view with exactly this text and clicks its nearest
        // clickable ancestor, here the trip's row.
        click(main, "FL220011");
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
    }

    /** Job 18: a booked trip is added by number and last name to the account and shows in My trips. */
    @Test
    public void addBookingByNumberAndNameShowsItInMyTrips() {
        // A fresh member has no bookings, so the added booking changes no account that other tests
        // read.
        Activity main = logIn(freshAccount(), "password1");
        // The list is scrolled to its last item before the click, because `find` only matches
        // views that are shown.
        scrollMyTrips(main);
        click(main, "Trips icon bar add booking");
        host.settle();
        // `addBooking` fills number, first name and last name, then steps through Next and, when
        // it is shown, Get booking.
        addBooking("RS445566", "Maria", "Santos");
        // On success the main tabs come back on top, and the new booking number must be listed
        // there.
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainTabMenuActivity);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("RS445566"));
    }

    /** Job 18's error path: an unknown booking number shows the error card and adds nothing. */
    @Test
    public void unknownBookingNumberShowsTheErrorCard() {
        Activity main = logIn(freshAccount(), "password1");
        scrollMyTrips(main);
        click(main, "Trips icon bar add booking");
        host.settle();
        addBooking("ZZ000000", "Maria", "Santos");
        // On failure the add-booking screen stays on top and shows both the error text and the
        // contact entry.
        assertTrue(host.top() instanceof AddBookingActivity);
        List<String> texts = AppHost.texts(host.top());
        assertTrue(texts.toString(), texts.contains("We could not find booking ZZ000000 with that name.") && texts.contains("Contact us"));
    }

    /** Job 23: a new member registers, and can then log in. */
    @Test
    public void registerANewMemberWhoCanThenLogIn() {
        click(startApp(), "My trips not logged in");
        host.settle();
        click(host.top(), "Login linktexts create new member");
        host.settle();
        // `System.nanoTime` makes the address differ on each run, so a new run does not collide
        // with a member already registered on the same server.
        String email = "new" + System.nanoTime() + "@example.com";
        type(host.top(), email, "password22", "password22");
        ((CompoundButton) host.top().findViewById(R.id.checkbox_accept_terms_and_conditions)).setChecked(true);
        // The terms checkbox is set above, before Create member is clicked.
        click(host.top(), "Create member");
        host.settle();
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Create member sent"));
        // Authenticating straight at the server with the new credentials must yield a token, which
        // proves the member exists and not only that the confirmation text was shown.
        assertTrue(request("POST", "/login/authenticate", null,
                "{\"email\":\"" + email + "\",\"password\":\"password22\"}").contains("\"token\""));
    }

    /** Job 24: the e-mail login screen's link resets the password. */
    @Test
    public void resetPasswordFromTheEmailLoginScreen() {
        click(startApp(), "My trips not logged in");
        host.settle();
        click(host.top(), "Login linktexts login");
        host.settle();
        type(host.top(), "lisa@example.com");
        click(host.top(), "Forgot your password?");
        host.settle();
        // `fields` gathers the screen's EditTexts through `TravellerSteps.fields`; the first one
        // must already hold the address typed on the login screen.
        assertEquals("lisa@example.com", fields(host.top()).get(0).getText().toString());
        click(host.top(), "Reset password");
        host.settle();
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Reset password sent"));
    }

    /** Job 26: My trips' settings item opens the profile with the account's details. */
    @Test
    public void profileShowsTheAccount() {
        Activity main = logIn("anna@example.com", "sunshine1");
        // Robolectric's `clickMenuItem` fires the options item as if the user had chosen it,
        // without opening a menu first.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();
        assertTrue(host.top() instanceof ProfileActivity);
        List<String> texts = AppHost.texts(host.top());
        assertTrue(texts.toString(), texts.contains("Anna Lindqvist") && texts.contains("anna@example.com"));
        // The collapsing toolbar's title is checked separately, because a toolbar title is not
        // among the texts that `AppHost.texts` returns.
        assertEquals("Hi Anna", String.valueOf(((com.google.android.material.appbar.CollapsingToolbarLayout) host.top().findViewById(R.id.collapsing_toolbar)).getTitle()));
    }

    /** Job 27: the profile form from the backend; a change is saved through ProfileUpdateService, and the profile shows it. */
    @Test
    public void profileEditSavesTheChange() {
        // The address is kept so the test can later authenticate as this member directly.
        String email = freshAccount();
        Activity main = logIn(email, "password1");
        shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();
        click(host.top(), "Edit profile");
        host.settle();
        type(host.top(), "Edited", "Tester");
        click(host.top(), "Done");
        host.settle();
        assertTrue(host.top() instanceof ProfileActivity);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Edited Tester"));
        // The token comes from authenticating straight at the server, and `/my-account` is then
        // read with it, so the saved name is confirmed at the server and not just on screen.
        String token = new com.google.gson.JsonParser().parse(request("POST", "/login/authenticate", null,
                "{\"email\":\"" + email + "\",\"password\":\"password1\"}")).getAsJsonObject().get("token").getAsString();
        assertTrue(request("GET", "/my-account", token, null).contains("\"displayName\":\"Edited Tester\""));
    }

    /** Job 27: the form keeps the backend's field order; the address block, ordered last, follows both gender options. */
    @Test
    public void profileFormPutsTheAddressBlockAfterTheGenderOptions() {
        Activity main = logIn(freshAccount(), "password1");
        shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();
        click(host.top(), "Edit profile");
        host.settle();
        // Each row is scrolled to and the main looper idled so its view holder is bound; without
        // this, `findViewHolderForAdapterPosition` returns null for rows off screen.
        RecyclerView form = host.top().findViewById(R.id.edit_profile_fields);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
            form.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView label = form.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.label_first);
            // A row with no `label_first` view is recorded as "field", so rows that are only input
            // fields still keep their place in the list.
            rows.add(label != null ? label.getText().toString() : "field");
        }
        // Male must come directly after Female. For example, rows `[field, Female, Male, field]`
        // give an index of 1 for Female, plus 1 is 2, which is Male's index; if both are missing,
        // -1+1=0 differs from -1 and the assertion fails.
        assertEquals(rows.toString(), rows.indexOf("Female") + 1, rows.indexOf("Male"));
        // The last row must be one without a first label, which is the address block that the form
        // puts last.
        assertEquals(rows.toString(), "field", rows.get(rows.size() - 1));
    }

    /** Job 25: logging out clears the session and restarts the app. */
    @Test
    public void logoutClearsTheSessionAndRestarts() {
        Activity main = logIn(freshAccount(), "password1");
        shadowOf(main).clickMenuItem(R.id.action_settings);
        host.settle();
        click(host.top(), "Log out");
        host.settle();
        // The logout confirmation appears in a dialog, so it is clicked in the latest dialog
        // rather than in the activity's window.
        clickInDialog("Profile logout confirm");
        host.settle();
        assertTrue(!TcApplication.getApp().isUserAuthenticated());
        assertTrue(host.top() instanceof MainTabMenuActivity);
        // After logout the restarted main tabs must show the logged-out My trips entry again.
        assertTrue(AppHost.texts(host.top()).contains("My trips not logged in"));
    }

    /** Job 19: the wish list shows the account's hotels; a deleted one is gone after the reload. */
    @Test
    public void wishListShowsTheAccountsHotelsAndDeletesOne() {
        Activity main = logIn("anna@example.com", "sunshine1");
        scrollMyTrips(main);
        click(main, "My trips icon bar wishlist");
        host.settle();
        assertTrue(host.top() instanceof WishListActivity);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Palm Garden Resort"));
        // `find` returns the hotel name's TextView; the loop below climbs its parents until one of
        // them contains a delete button, which is that hotel's row.
        View row = find(host.top().getWindow().getDecorView(), "Sol y Mar");
        while (row.findViewById(R.id.delete_wish_list_item) == null) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.delete_wish_list_item).performClick());
        host.settle();
        List<String> texts = AppHost.texts(host.top());
        // After the reload only the deleted hotel may be gone; the other hotel must still be
        // listed.
        assertTrue(texts.toString(), texts.contains("Palm Garden Resort") && !texts.contains("Sol y Mar"));
    }

    /**
     * Fills the add-booking form on the top screen and submits it. Next alone may finish the step,
     * so Get booking is clicked only when the same screen, compared by identity, is still on top
     * and that button is shown.
     */
    private void addBooking(String number, String firstName, String lastName) {
        Activity add = host.top();
        ((TcTextInputLayout) add.findViewById(R.id.et_booking_ref_number)).setText(number);
        ((TcTextInputLayout) add.findViewById(R.id.et_name)).setText(firstName);
        ((TcTextInputLayout) add.findViewById(R.id.et_surname)).setText(lastName);
        click(add, "Next");
        host.settle();
        if (host.top() == add && find(add.getWindow().getDecorView(), "Get booking") != null) {
            click(add, "Get booking");
            host.settle();
        }
    }

    /**
     * Clicks the view with this exact text in the most recent dialog Robolectric recorded. Unlike
     * `click`, it does not climb to a clickable parent, so the matched view itself must accept the
     * click, or the assertion fails.
     */
    private static void clickInDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertTrue(text, view != null && view.performClick());
    }

    /** A call straight to the backend stand-in: the body, or the status and body of an error. */
    private static String request(String method, String path, String token, String json) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://localhost:18080" + path).openConnection();
            c.setRequestMethod(method);
            // Every call carries this API key header, whether or not a token is passed.
            c.setRequestProperty("X-Api-Key", "capp-local-key");
            if (token != null) {
                // The token is sent as the whole Authorization value, with no scheme in front of
                // it.
                c.setRequestProperty("Authorization", token);
            }
            if (json != null) {
                // `setDoOutput(true)` must be set before `getOutputStream`, or `HttpURLConnection`
                // refuses to write a request body.
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes("UTF-8"));
            }
            // `getResponseCode` sends the request if it has not gone yet, and waits for the
            // status.
            int status = c.getResponseCode();
            // For status 400 and above, `getInputStream` throws, so the body is read from the
            // error stream instead; this lets callers assert on error bodies.
            java.io.InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            // Network failures become an `AssertionError` carrying the cause, so the test fails
            // instead of having to declare `IOException`.
            throw new AssertionError(e);
        }
    }

    /** A new member made straight at the backend stand-in, so a test changes no shared account. */
    private static String freshAccount() {
        // `System.nanoTime` keeps the address unique across tests and runs on the same server.
        String email = "member" + System.nanoTime() + "@example.com";
        // The reply must contain memberId, so a failed creation stops the test here rather than
        // later at login.
        assertTrue(request("POST", "/members", null, "{\"email\":\"" + email + "\",\"password\":\"password1\"}").contains("memberId"));
        return email;
    }

    /**
     * Scrolls My trips to its last adapter position and idles the main looper, so the scroll and
     * item binding run before views are searched.
     */
    private static void scrollMyTrips(Activity main) {
        RecyclerView list = main.findViewById(R.id.tc_my_trips_list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ helpers

    /** Launches the app as the home screen does and skips the onboarding: the main tabs. */
    private Activity startApp() {
        // `host.launch` returns the onboarding screen; Skip leaves it, then the My trips tab is
        // chosen and the top screen returned.
        Activity onboarding = host.launch();
        click(onboarding, "Skip");
        host.settle();
        click(host.top(), "My trips");
        host.settle();
        return host.top();
    }

    /** Logs in through My trips' login button and the e-mail login screen; the screen on top after. */
    private Activity logIn(String email, String password) {
        click(startApp(), "My trips not logged in");
        host.settle();
        click(host.top(), "Login linktexts login");
        host.settle();
        type(host.top(), email, password);
        click(host.top(), "Login email");
        host.settle();
        // The top screen is returned whatever it is, so callers can check both the success and the
        // failure outcome.
        return host.top();
    }

    /**
     * Returns an empty list when no dialog was ever shown or the latest one is no longer showing.
     */
    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    /**
     * Walks the tree depth first, parent before children, and adds each shown TextView with
     * non-empty text; a hidden view's whole subtree is skipped, since `isShown` is false below it.
     */
    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Clicks the last shown view with the text (or its nearest clickable parent). */
    private static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("No \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + AppHost.texts(activity));
        }
        // Climbs until a clickable view is found, or until the root, whose parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // `performClick` returns true only when a click listener ran, so a view that ignores
        // clicks fails the test.
        assertTrue(text, view.performClick());
    }

    /**
     * Returns the last match in depth-first order among shown views: a match in a later child
     * replaces an earlier one, and a match among children wins over the view itself. Text is
     * trimmed but compared exactly, with case kept.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = find(group.getChildAt(i), text);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /**
     * Returns the EditTexts that `TravellerSteps.fields` collects from the activity's whole
     * window.
     */
    private static List<EditText> fields(Activity activity) {
        List<EditText> out = new ArrayList<>();
        TravellerSteps.fields(activity.getWindow().getDecorView(), out);
        return out;
    }
}
