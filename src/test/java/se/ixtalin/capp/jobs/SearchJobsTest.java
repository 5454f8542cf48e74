/*
 * Robolectric tests of the booking panel, its pickers and recent searches, and of the free-text
 * search, driven through `UserSteps`. `bookingPanel` opens the panel from the Book tab, and
 * `search` scrolls to the panel's search button and waits for the result page. `count` counts
 * request lines in `BackendServer.received()` that start with a prefix, so a test can confirm a
 * request was sent. The class-level screen-size qualifier keeps scroll positions and calendar
 * geometry the same on every run.
 */
package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BookingPanelActivity;
import se.ixtalin.capp.activities.DestinationBookingPanelActivity;
import se.ixtalin.capp.activities.DurationBookingPanelActivity;
import se.ixtalin.capp.activities.FreeTextSearchActivity;
import se.ixtalin.capp.activities.FromBookingPanelActivity;
import se.ixtalin.capp.activities.GuestsBookingPanelActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.activities.WhenBookingPanelActivity;
import stubs.backend.BackendServer;

/**
 * Jobs 12-15: the booking panel with its pickers and recent searches, and the
 * free-text search, run as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SearchJobsTest {

    /** The booking panel, from the book-trip tab's search button. */
    private static UserSteps bookingPanel() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        user.tab("Book");
        user.tap("Search holidays");
        user.on(BookingPanelActivity.class);
        return user;
    }

    /** Scrolls the form to its search button and taps it: the result page opens. */
    private static void search(UserSteps user) {
        RecyclerView form = user.host.top().findViewById(R.id.tc_booking_panel);
        // Position 6 is scrolled to so the search button is attached before it is tapped.
        form.scrollToPosition(6);
        user.settle();
        user.tap("Form search");
        user.on(WebViewActivity.class);
    }

    /** Job 12: the form from the backend; search posts the form and opens the result page. */
    @Test
    public void bookingPanelSearchOpensTheResultPage() {
        // Counting before and after opening the panel checks that a form request was sent now,
        // whatever earlier tests sent.
        int posted = count("POST /booking-panel/form ");
        UserSteps user = bookingPanel();
        assertTrue(user.texts().toString(), user.texts().containsAll(List.of("Where from?", "Where to?", "When?", "How long?")));
        assertTrue(count("POST /booking-panel/form ") > posted);

        search(user);
        Uri page = Uri.parse(user.page());
        assertEquals("/web/search-results", page.getPath());
        // Without any guest choice, the result link carries two adults.
        assertEquals("2", page.getQueryParameter("adults"));
    }

    /** Job 13: the five pickers each hand their choice back to the form. */
    @Test
    public void pickersReturnTheirChoiceToTheForm() {
        UserSteps user = bookingPanel();

        user.tap("Where from?");
        user.on(FromBookingPanelActivity.class);
        user.tap("Manchester");
        // From choose closes the picker and hands the chosen airport back to the form.
        user.tap("From choose");

        user.tap("Where to?");
        SearchView search = UserSteps.find(user.on(DestinationBookingPanelActivity.class).getWindow().getDecorView(), SearchView.class);
        // The SearchView is expanded first; `setQuery` with submit false then only changes the
        // text, which starts the destination lookup.
        search.setIconified(false);
        search.setQuery("ten", false);
        user.settle();
        // Exactly one lookup must include both the chosen airport and the typed text. The trailing
        // space in the prefix ends the path, so longer queries are not counted.
        assertEquals(1, count("GET /booking-panel/destinations?airports=MAN&searchString=ten "));
        user.tap("Palm Garden Resort, Tenerife");

        // The first day of next month; for example, any date in June gives the 1st of July.
        LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        // `Locale.UK` makes the month name match the calendar's heading text.
        String monthTitle = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK));
        user.tap("When?");
        user.on(WhenBookingPanelActivity.class);
        tapFirstDay(user, monthTitle, month);
        user.tap("When choose");

        user.tap("How long?");
        user.on(DurationBookingPanelActivity.class);
        user.tap("10 nights");

        user.tap("Who is travelling?");
        GuestsBookingPanelActivity guests = user.on(GuestsBookingPanelActivity.class);
        // The "Guests children" label's grandparent is the row that holds that counter's plus
        // button.
        View children = (View) UserSteps.shown(guests.getWindow().getDecorView(), "Guests children").getParent().getParent();
        user.tap(children.findViewById(R.id.plus));
        user.tap("Choose");

        user.on(BookingPanelActivity.class);
        List<String> form = user.texts();
        // "3 guests" is the two default adults plus the child added above.
        for (String choice : new String[] {"Manchester", "Palm Garden Resort, Tenerife", "10 nights", "1 room, 3 guests"}) {
            assertTrue(choice + " in " + form, form.contains(choice));
        }
        // The chosen date must show as a text that starts with the month title.
        assertTrue(form.toString(), form.stream().anyMatch(text -> text.startsWith(monthTitle)));
    }

    /** Taps the first day of the month in the calendar (weeks start on Monday). */
    private static void tapFirstDay(UserSteps user, String monthTitle, LocalDate first) {
        View label = UserSteps.shown(user.host.top().getWindow().getDecorView(), monthTitle);
        View days = ((ViewGroup) label.getParent()).findViewById(R.id.days_in_month_view);
        // `getDayOfWeek` runs from Monday=1 to Sunday=7, so subtracting 1 gives the column from 0
        // to 6 with Monday first.
        int column = first.getDayOfWeek().getValue() - 1;
        // Rounds (column + days) / 7 up to whole weeks; for example, a 31-day month starting on
        // Sunday gives (6+31+6)/7 = 6 rows.
        int rows = (column + first.lengthOfMonth() + 6) / 7;
        float width = days.getWidth() - days.getPaddingLeft() - days.getPaddingRight();
        float height = days.getHeight() - days.getPaddingTop() - days.getPaddingBottom();
        // x is the middle of the day's column, and y is the middle of the first row, where the 1st
        // always falls.
        float x = days.getPaddingLeft() + width / 7 * (column + 0.5f);
        float y = days.getPaddingTop() + height / rows * 0.5f;
        long now = SystemClock.uptimeMillis();
        // A down and an up event 80 ms apart at the same point make a tap on the days view.
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        user.settle();
    }

    /** Job 14: a search (with its dates: only those are kept) is listed under recent searches and runs again from there. */
    @Test
    public void recentSearchRunsAgain() {
        UserSteps user = bookingPanel();
        LocalDate month = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        String monthTitle = month.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.UK));
        user.tap("When?");
        tapFirstDay(user, monthTitle, month);
        user.tap("When choose");
        search(user);
        String first = user.page();

        user.back();
        RecyclerView form = user.on(BookingPanelActivity.class).findViewById(R.id.tc_booking_panel);
        // The recent-searches list is the form's last item, so it is scrolled to before it is
        // read.
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        user.settle();
        RecyclerView recent = user.host.top().findViewById(R.id.tc_recent_items);
        // Only the search that had dates is kept, so exactly one recent entry is listed.
        assertEquals(1, recent.getAdapter().getItemCount());
        assertTrue(user.texts().toString(), user.texts().contains(monthTitle));
        user.tap(recent.getChildAt(0));
        user.on(WebViewActivity.class);
        // `LocalDate.toString` gives year-month-day; its first seven characters are the year and
        // month that the dates parameter must carry.
        assertEquals(month.toString().substring(0, 7), Uri.parse(user.page()).getQueryParameter("dates"));
        // Running the recent entry again opens the first search's link with `&recent=true`
        // appended.
        assertEquals(first + "&recent=true", user.page());
    }

    /** Job 15: tabs and results of the backend's search, the next page, a result's page, and no results. */
    @Test
    public void freeTextSearchPagesOpensAResultAndShowsNoResults() {
        UserSteps user = new UserSteps();
        // `mainTabs` returns the main tabs activity, on which the search menu item is clicked.
        org.robolectric.Shadows.shadowOf(user.mainTabs()).clickMenuItem(R.id.action_search);
        user.settle();
        SearchView search = UserSteps.find(user.on(FreeTextSearchActivity.class).getWindow().getDecorView(), SearchView.class);
        search.setIconified(false);
        search.setQuery("an", false);
        user.settle();
        List<String> texts = user.texts();
        // Each tab title carries its result count.
        assertTrue(texts.toString(), texts.containsAll(List.of("All (6)", "Hotels (1)", "Resorts (1)", "Articles (2)", "Questions (2)")));
        // The first tab's second page (three results a page) is fetched as the list reaches its end.
        assertTrue(texts.toString(), texts.contains("Tenerife with children"));

        user.tap("Aqua Bay Hotel");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/hotels/CHQ-AQUA"));

        user.back();
        // The same SearchView is reused after going back from the result's page.
        search.setQuery("zzzz", false);
        user.settle();
        assertTrue(user.texts().toString(), user.texts().contains("No matches. Try another word."));
    }

    /**
     * The count runs while holding the lock of the received list, so entries added under that lock
     * cannot change the list mid-stream.
     */
    private static int count(String prefix) {
        synchronized (BackendServer.received()) {
            return (int) BackendServer.received().stream().filter(call -> call.startsWith(prefix)).count();
        }
    }
}
