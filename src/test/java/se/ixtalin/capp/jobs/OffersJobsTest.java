/*
 * Robolectric tests of the promotions, last-minute, book and inspiration tabs, live chat and the
 * climate guide, driven through `UserSteps`, which taps views, moves back and reports the screen
 * and web page that opened. A test that changes server data through `BackendServer.putData` writes
 * back, in a finally block, the value `putData` returned, so later tests see the original. The
 * class-level qualifier fixes the screen size so lists lay out the same rows on every run; one
 * test sets a taller screen for itself.
 */
package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.AirportSelectorActivity;
import se.ixtalin.capp.activities.BoldChatActivity;
import se.ixtalin.capp.activities.ClimateGuideActivity;
import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import stubs.backend.BackendServer;

/**
 * Jobs 6-11 and 50: the promotions tabs, last-minute deals and their airports, the
 * book-trip and inspiration tabs, live chat and the climate guide, run as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OffersJobsTest {

    /** Job 6: with personalized promotions off, the promotions list; one opens its app screen, one its web page. */
    @Test
    public void promotionsOpenTheirRouteOrPage() {
        UserSteps user = new UserSteps();
        // The value `putData` returns is kept and written back in the finally block, so the flag
        // is restored even when an assertion fails.
        String enabled = BackendServer.putData("features.personalized-promotions.enabled", "\"false\"");
        try {
            user.mainTabs();
            RecyclerView list = user.host.top().findViewById(R.id.tc_messages_list);
            // With personalized promotions off, the messages list must hold exactly three items.
            assertEquals(3, list.getAdapter().getItemCount());

            // Scrolling and settling first makes sure position 2 is bound; otherwise
            // `findViewHolderForAdapterPosition` returns null.
            list.scrollToPosition(2);
            user.settle();
            user.tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image));
            user.on(ClimateGuideActivity.class);

            // After going back, the same list reference from the main tabs is reused to reach
            // position 0.
            user.back();
            list.scrollToPosition(0);
            user.settle();
            user.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
            user.on(WebViewActivity.class);
            assertTrue(user.page(), user.page().endsWith("/web/offers/summer-crete"));
        } finally {
            BackendServer.putData("features.personalized-promotions.enabled", enabled);
        }
    }

    /** Job 7: every section and item type of the personalized promotions, and a click on one. */
    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    public void personalizedPromotionsShowEveryItemType() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        RecyclerView list = user.host.top().findViewById(R.id.tc_promotions_list);
        // Collects the distinct view types over all adapter positions; six distinct types means
        // every item type occurs at least once.
        Set<Integer> types = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        assertEquals(6, types.size());
        List<String> texts = user.texts();
        for (String text : new String[] {"Picked for you", "See offer", "Free seat choice", "Cruise week", "Palm Garden Resort"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The tall qualifier on this test lets all six items be attached at once; `getChildCount`
        // counts only attached rows.
        assertEquals(6, list.getChildCount());
        TextView heading = (TextView) UserSteps.shown(list, "Picked for you");
        // `scaledDensity` converts sp to pixels, so the heading must be at least 12sp; for
        // example, a `scaledDensity` of 2 requires at least 24 px.
        assertTrue(heading.getTextSize() >= 12 * heading.getResources().getDisplayMetrics().scaledDensity);

        user.tap("See offer");
        user.on(WebViewActivity.class);
        // Each web link ends with a `pos` parameter that differs between the two items tapped.
        assertTrue(user.page(), user.page().endsWith("/web/offers/summer-crete?pos=1"));
        user.back();
        user.tap("Choose your seats");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/offers/seats?pos=2"));
    }

    /** Job 8: the last-minute deals page for the selected departure airport. */
    @Test
    public void lastMinuteDealsForTheSelectedAirport() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        user.tab("Last minute");
        // Before any choice is made, the tab shows the selected departure airport.
        assertTrue(user.texts().contains("London Gatwick"));

        user.tap("Lms start search");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/last-minute?from=LGW"));
    }

    /** Job 9: airports chosen in the selector are remembered, and the deals follow them. */
    @Test
    public void chosenAirportsAreRememberedAndSearched() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        user.tab("Last minute");
        user.tap("London Gatwick");
        user.on(AirportSelectorActivity.class);
        user.tap("Manchester");

        user.tap("Lms start search");
        user.on(WebViewActivity.class);
        // The `from` parameter holds comma-separated codes; it is split and compared as a set, so
        // their order does not matter.
        String from = Uri.parse(user.page()).getQueryParameter("from");
        assertEquals(Set.of("LGW", "MAN"), Set.of(from.split(",")));
        // The choice must also be kept by the remember-me persister, not just put in the search
        // link.
        assertEquals(Set.of("LGW", "MAN"), TcApplication.getApp().getRememberMePersister().getSelectedAirportCodes());

        user.back();
        user.on(MainTabMenuActivity.class);
        // Back on the main tabs, the airport label lists both names joined by ", ".
        assertTrue(user.texts().contains("London Gatwick, Manchester"));
    }

    /** Job 10: the book-trip and inspiration buttons from the backend; one opens its web page, one its app screen. */
    @Test
    public void linkButtonsOpenTheirPageOrDeepLink() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        user.tab("Book");
        List<String> texts = user.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Package holidays", "Cruises", "Search holidays")));
        user.tap("Cruises");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/book/cruise"));

        user.back();
        user.tab("Inspiration");
        user.tap("Climate guide");
        user.on(ClimateGuideActivity.class);
    }

    /** Job 11: live chat from the book-trip tab, its pre-chat form filled from the logged-in account. */
    @Test
    public void liveChatFormIsFilledFromTheAccount() {
        UserSteps user = new UserSteps();
        user.mainTabs();
        user.logIn("lisa@example.com", "meadow33");
        user.tab("Book");
        // The chat entry's label sits beside its icon, so the icon is looked up through the
        // label's parent and its tint compared with the color resource.
        View chatIcon = ((View) UserSteps.shown(user.host.top().getWindow().getDecorView(), "Book trip start chat").getParent()).findViewById(R.id.icon);
        assertEquals(chatIcon.getContext().getColor(R.color.tc_djuret_color_pesca), ((ImageView) chatIcon).getImageTintList().getDefaultColor());
        user.tap("Book trip start chat");
        BoldChatActivity chat = user.on(BoldChatActivity.class);
        EditText first = UserSteps.find(chat.getWindow().getDecorView(), EditText.class);
        // The EditText that `UserSteps.find` returns must already hold the account holder's full
        // name.
        assertEquals("Lisa Ward", first.getText().toString());
        assertTrue(user.texts().contains("Ward"));
    }

    /** Job 50: the climate guide from its deep link, on this month's page; a destination opens its page. */
    @Test
    public void climateGuideShowsThisMonthAndOpensADestination() {
        UserSteps user = new UserSteps();
        user.open("ixtalin:///modal/climate-guide");
        user.on(ClimateGuideActivity.class);
        // `getMonthValue` runs from 1 to 12, so subtracting 1 gives the pager index from 0 to 11;
        // for example, March gives 2.
        int month = LocalDate.now().getMonthValue() - 1;
        int[] creteMax = {15, 16, 18, 21, 25, 29, 31, 31, 28, 24, 20, 17};
        ViewPager pager = UserSteps.find(user.host.top().getWindow().getDecorView(), ViewPager.class);
        assertEquals(month, pager.getCurrentItem());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A ViewPager keeps neighbouring pages attached, so the page whose left edge equals
            // `scrollX` is the one on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                texts = UserSteps.texts(pager.getChildAt(i));
            }
        }
        // The text three places after "Crete" on the current page must be that month's maximum
        // with a degree sign; for example, index 2 gives "18°".
        assertEquals(texts.toString(), creteMax[month] + "°", texts.get(texts.indexOf("Crete") + 3));

        user.tap("Crete");
        user.on(WebViewActivity.class);
        assertTrue(user.page(), user.page().endsWith("/web/resorts/PLATANIAS"));
    }
}
