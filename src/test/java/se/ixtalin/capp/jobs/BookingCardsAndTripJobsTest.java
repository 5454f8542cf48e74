package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BookableExtrasActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.HolidayPlannerActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.host.AppHost;
import stubs.backend.BackendServer;

/** Jobs 38–45 (../shared/jobs.md): the booking screen's cards and the trip screen, on AB123456. */
@RunWith(RobolectricTestRunner.class)
public class BookingCardsAndTripJobsTest {

    private final TravellerSteps steps = new TravellerSteps();
    private final AppHost host = steps.host;

    /** Job 38: the extras card's "Show all" lists the extras; one added on its web page reloads the booking, comes back as a snackbar and shows in the booking details. */
    @Test
    public void bookableExtraAddedOnItsWebPageComesBackToTheTrip() {
        String cap = BackendServer.putData("features.booking-card.number-of-visible-extras-cards", "\"2\"");
        try {
            steps.click(booking(), "Show all");
            assertTrue(String.valueOf(host.top()), host.top() instanceof BookableExtrasActivity);
            android.widget.ListView extras = host.top().findViewById(R.id.extras);
            assertEquals(3, extras.getCount());
            extras.getAdapter().getView(1, null, extras).findViewById(R.id.airshop_image).performClick();
            host.settle(2_000);
            assertTrue(String.valueOf(host.top()), host.top() instanceof WebViewActivity);
            String page = fetch(String.valueOf(host.top().getIntent().getData()));
            assertTrue(page, page.contains("Add Airport parking to booking AB123456."));
            int loads = TravellerSteps.received("GET /bookings/AB123456?").size();
            tapLink(submit(page), "Back to your trip");
            assertTrue(TravellerSteps.received("GET /bookings/AB123456?").size() > loads);
            assertTrue(String.valueOf(host.top()), host.top() instanceof BookableExtrasActivity);
            assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Airport parking is added"));
            steps.click(host.top(), "Show booking");
            assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
            steps.click(host.top(), "Booking booking details");
            assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Airport parking"));
        } finally {
            BackendServer.putData("features.booking-card.number-of-visible-extras-cards", cap);
        }
    }

    /** Job 38's rule: extras within the operator's cap all show on the card, with no "Show all" (above it, see the test before). */
    @Test
    public void extrasCardWithinTheCapShowsEveryExtraAndNoShowAll() {
        Activity booking = booking();
        ViewGroup extras = booking.findViewById(R.id.extras_container);
        assertEquals(3, extras.getChildCount());
        assertTrue(UserSteps.shown(booking.getWindow().getDecorView(), "Show all") == null);
    }

    /** Job 39: the checklist's default items; an item is checked, added, renamed and deleted, and kept on disk for the next start. */
    @Test
    public void checklistItemsAreCheckedAddedEditedAndDeletedAndKept() throws Exception {
        steps.click(booking(), "Show checklist");
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(host.top()), "Checklist"));
        assertTrue(checklist().toString(), checklist().containsAll(java.util.Arrays.asList(
                "Passports for everyone", "Travel insurance documents", "Sun cream and sunglasses")));
        checklistItem("Passports for everyone").performClick();
        host.settle(2_000);
        host.top().findViewById(R.id.checklist_add_item).performClick();
        host.settle(2_000);
        TravellerSteps.type(host.top(), "Beach towels");
        host.top().findViewById(R.id.checklist_item_edit_button).performClick();
        host.settle(2_000);
        checklistMenu("Sun cream and sunglasses", 0);
        TravellerSteps.type(host.top(), "Sun cream, factor 30");
        host.top().findViewById(R.id.checklist_item_edit_button).performClick();
        host.settle(2_000);
        checklistMenu("Chargers and travel adapter", 1);
        List<String> items = checklist();
        assertTrue(items.toString(), items.contains("Beach towels") && items.contains("Sun cream, factor 30")
                && !items.contains("Sun cream and sunglasses") && !items.contains("Chargers and travel adapter"));
        assertTrue(((android.widget.CompoundButton) checklistItem("Passports for everyone").findViewById(R.id.checklist_checkBox)).isChecked());

        // What the next start of the app reads from its files.
        se.ixtalin.capp.persistence.ChecklistPersister persister = new se.ixtalin.capp.persistence.ChecklistPersister(TravellerSteps.context());
        persister.loadFromFileSync();
        List<String> kept = new java.util.ArrayList<>();
        for (se.ixtalin.capi.models.booking.ChecklistItemModel item : persister.getPersistedObject().getChecklistItems("AB123456")) {
            kept.add(item.title + (item.isChecked ? " (checked)" : ""));
        }
        assertTrue(kept.toString(), kept.contains("Passports for everyone (checked)") && kept.contains("Beach towels")
                && kept.contains("Sun cream, factor 30") && !kept.contains("Chargers and travel adapter"));
    }

    /** Job 39 after a logout: a login whose checklist has no default items still opens the booking with its checklist card. */
    @Test
    public void checklistWithoutDefaultItemsAfterALogoutOpensTheBooking() {
        String defaults = BackendServer.putData("checklist", "[]");
        try {
            Activity main = steps.logIn("anna@example.com", "sunshine1");
            steps.click(main, "My trips");
            shadowOf(main).clickMenuItem(R.id.action_settings);
            host.settle();
            steps.click(host.top(), "Log out");
            steps.clickInDialog("Profile logout confirm");
            steps.logIn(host.top(), "anna@example.com", "sunshine1");
            host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ixtalin://app/tabs/myTrips/booking/AB123456")));
            assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Show checklist"));
        } finally {
            BackendServer.putData("checklist", defaults);
        }
    }

    /** Job 40: the holiday planner shows the hotel's schedule by day; the category filter narrows it. */
    @Test
    public void holidayPlannerScheduleByDayAndCategoryFilter() {
        steps.click(booking(), "Schedule");
        assertTrue(String.valueOf(host.top()), host.top() instanceof HolidayPlannerActivity);
        // Today's tab leaves out what has ended by now, so the days after it are the ones to read.
        plannerTab(1);
        List<String> tomorrow = plannerDay();
        assertTrue(tomorrow.toString(), tomorrow.containsAll(java.util.Arrays.asList("Beach yoga", "Location: Beach", "Cost: 5 EUR", "Quiz night"))
                && !tomorrow.contains("Aqua fitness"));
        steps.click(host.top(), "Filter");
        steps.click(host.top(), "Kids");
        List<String> kids = plannerDay();
        assertTrue(kids.toString(), !kids.contains("Beach yoga") && !kids.contains("Quiz night"));
        plannerTab(3);
        assertTrue(plannerDay().toString(), plannerDay().contains("Pizza making for kids"));
    }

    /** Job 41: the contact card's booking section calls, mails and messages through the phone's apps; the hotel's map opens. */
    @Test
    public void contactInformationCallsMailsMessagesAndShowsTheMap() {
        installApps();
        Activity booking = booking();
        View card = UserSteps.find(booking.getWindow().getDecorView(), se.ixtalin.capp.widget.booking.contact.ContactInfoView.class);
        tapIn(card, "Booking");
        tapIn(card, "+44 203 000 0000");
        tapIn(card, "help@ixtalin.example");
        tapIn(card, "+44 7700 900123");
        List<String> sent = new java.util.ArrayList<>();
        for (Intent intent : host.external()) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                sent.add(intent.getAction() + " " + intent.getData());
            }
        }
        assertEquals(java.util.Arrays.asList("android.intent.action.VIEW tel:+44 203 000 0000",
                "android.intent.action.VIEW mailto:help@ixtalin.example", "android.intent.action.VIEW sms:+44 7700 900123"), sent);
        tapIn(card, "Hotel");
        tapIn(card, "On map");
        assertTrue(String.valueOf(host.top()), host.top() instanceof se.ixtalin.capp.activities.ThemedFragmentActivity);
        assertTrue(((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments().get(0)
                instanceof se.ixtalin.capp.fragments.map.PoiExploreFragment);
    }

    /** Job 42: the booking card's details list the passengers and documents; a document opens as PDF in the phone's viewer. */
    @Test
    public void bookingDetailsOpenADocumentAsPdf() {
        installApps();
        Activity booking = booking();
        steps.click(booking, "Booking booking details");
        List<String> details = AppHost.texts(host.top());
        assertTrue(details.toString(), details.containsAll(java.util.Arrays.asList("Anna Lindqvist", "Extra legroom", "Airport parking, 8 days")));
        host.top().onBackPressed();
        host.settle(2_000);
        booking.findViewById(R.id.offline_switch).performClick();
        host.settle();
        steps.click(booking, "Booking ticket");
        Intent chooser = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", view.getType());
        // What the PDF viewer learns of it through the app's provider: a PDF document with content.
        android.content.ContentResolver resolver = TravellerSteps.context().getContentResolver();
        assertEquals("application/pdf", resolver.getType(view.getData()));
        try (android.database.Cursor file = resolver.query(view.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertTrue(file.getLong(file.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0);
        }
    }

    /** Job 43: the payment card's web page takes the payment, and closing it reloads the booking; other web cards open their pages. */
    @Test
    public void paymentOnItsWebPageReloadsTheBookingOnReturn() {
        Activity booking = booking();
        steps.click(booking, "Payment pay");
        assertTrue(String.valueOf(host.top()), host.top() instanceof WebViewActivity);
        String page = fetch(String.valueOf(host.top().getIntent().getData()));
        assertTrue(page, page.contains("Next payment: 1998"));
        int loads = TravellerSteps.received("GET /bookings/AB123456?").size();
        tapLink(submit(page), "Close");
        assertEquals(booking, host.top());
        assertTrue(TravellerSteps.received("GET /bookings/AB123456?").size() > loads);
        List<String> texts = AppHost.texts(booking);
        int left = texts.indexOf("Payment left to pay");
        assertTrue(texts.toString(), left >= 0 && "0 £".equals(texts.get(left + 1)) && !texts.contains("Payment pay"));

        View card = UserSteps.shown(booking.getWindow().getDecorView(), "Currency converter");
        while (card.findViewById(R.id.airshop_image) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.airshop_image).performClick();
        host.settle(2_000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof WebViewActivity);
        assertTrue(String.valueOf(host.top().getIntent().getData()).endsWith("/web/currency?booking=AB123456"));
    }

    /** Job 44: the remove card removes the booking from the phone: the booking screen closes and My trips no longer lists it. */
    @Test
    public void removeBookingTakesItOffMyTrips() {
        steps.click(booking(), "Remove");
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).containsAll(java.util.Arrays.asList("AB123456", "Aqua Bay Hotel")));
        host.top().findViewById(R.id.remove_button).performClick();
        host.settle();
        assertTrue(String.valueOf(host.screens()), host.screens().size() == 1 && host.top() instanceof se.ixtalin.capp.activities.MainTabMenuActivity);
        assertTrue(se.ixtalin.capp.TcApplication.getApp().getBookingManager().getBookingModel("AB123456") == null);
        assertTrue(se.ixtalin.capp.TcApplication.getApp().getBookingManager().getBookingModel("FL220011") != null);
    }

    /** Job 45: the booking screen's menu opens the trip screen, whose tabs and cards come through the Kotlin BookingApi. */
    @Test
    public void tripScreenFromTheBookingMenu() {
        View action = tripMenuAction(booking());
        int weatherCalls = TravellerSteps.received("GET /resorts/PLATANIAS/weather").size();
        int tripCalls = TravellerSteps.received("GET /bookings/AB123456/trip ").size();
        int summaryCalls = TravellerSteps.received("GET /bookings/AB123456/summary ").size();
        ((com.leinardi.android.speeddial.FabWithLabelView) action).getFab().performClick();
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof se.ixtalin.capp.presentation.ui.screen.trip.TripActivity);
        List<String> top = AppHost.texts(host.top());
        assertTrue(top.toString(), top.containsAll(java.util.Arrays.asList("Crete, 7 nights", "Overview")) && top.stream().anyMatch(t -> t.matches("\\d+ days to go")));
        List<String> cards = items(page(R.id.booking_activity_view_pager).findViewById(R.id.card_list));
        assertTrue(cards.toString(), cards.containsAll(java.util.Arrays.asList("Booking number AB12 3456", "Flight out flight AB12 3456",
                "London Gatwick", "07:05", "Flight home flight AB12 3456", "Weather", "Morning", "Payment", "2498£",
                "Your trip is a package holiday protected by the package travel rules.")));
        assertTrue(cards.toString(), cards.stream().anyMatch(t -> t.matches("Pay the rest by \\d+ [a-z]+ \\d{4}")));
        assertTrue(TravellerSteps.received("GET /bookings/AB123456/trip ").size() > tripCalls);
        assertTrue(TravellerSteps.received("GET /bookings/AB123456/summary ").size() > summaryCalls);
        assertTrue(TravellerSteps.received("GET /resorts/PLATANIAS/weather").size() > weatherCalls);
    }

    /** Job 45: on the trip screen, the opened flight cards title the booked seats only on the flight that has seats. */
    @Test
    public void tripFlightCardsTitleOnlyBookedSeats() {
        View action = tripMenuAction(booking());
        ((com.leinardi.android.speeddial.FabWithLabelView) action).getFab().performClick();
        host.settle();
        androidx.recyclerview.widget.RecyclerView list = page(R.id.booking_activity_view_pager).findViewById(R.id.card_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            View more = holder == null ? null : holder.itemView.findViewById(R.id.expandable_button);
            if (more != null) {
                more.performClick();
                host.settle(1_000);
            }
        }
        List<String> cards = items(list);
        assertTrue(cards.toString(), cards.containsAll(java.util.Arrays.asList("14A, 14B", "Flight seating book seating")));
        assertEquals(cards.toString(), 1, cards.stream().filter("Flight seating book seating seats"::equals).count());
    }

    /** Opens the booking screen's menu and gives its trip-screen action. */
    private View tripMenuAction(Activity booking) {
        com.leinardi.android.speeddial.SpeedDialView menu = booking.findViewById(R.id.tc_booking_view_sneak_peek_menu);
        menu.open();
        host.settle(1_000);
        return booking.findViewById(R.id.tc_sneak_peek_open_preview_button);
    }

    /** Taps the text (or its nearest tappable parent) within this part of the screen. */
    private void tapIn(View root, String text) {
        View view = UserSteps.shown(root, text);
        assertTrue("no " + text + " in " + UserSteps.texts(root), view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle(2_000);
    }

    /** The phone's own apps (dialer, mail, messages, PDF viewer), which answer what the app sends out of itself. */
    private static void installApps() {
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(TravellerSteps.context().getPackageManager());
        String[][] apps = {{"com.example.dialer", "tel", null}, {"com.example.mail", "mailto", null},
                {"com.example.messages", "sms", null}, {"com.example.pdf", null, "application/pdf"}};
        for (String[] app : apps) {
            android.content.ComponentName name = new android.content.ComponentName(app[0], app[0] + ".Main");
            pm.addActivityIfNotPresent(name);
            android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (app[1] != null) {
                filter.addAction(Intent.ACTION_DIAL);
                filter.addAction(Intent.ACTION_SENDTO);
                filter.addDataScheme(app[1]);
            } else {
                try {
                    filter.addDataType(app[2]);
                } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
                    throw new AssertionError(e);
                }
            }
            pm.addIntentFilterForActivity(name, filter);
        }
    }

    /** The user taps the planner's tab of the day this many days from today. */
    private void plannerTab(int day) {
        ((com.google.android.material.tabs.TabLayout) host.top().findViewById(R.id.datepicker)).getTabAt(day).select();
        host.settle();
    }

    /** Every text of the day the planner shows, its list scrolled through. */
    private List<String> plannerDay() {
        return items(page(R.id.viewPager).findViewById(R.id.tc_book_excursion_recycler_view));
    }

    /** The page a view pager of the screen on top shows. */
    private View page(int pagerId) {
        androidx.viewpager.widget.ViewPager pager = host.top().findViewById(pagerId);
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        adapter.startUpdate(pager);
        View page = ((androidx.fragment.app.Fragment) adapter.instantiateItem(pager, pager.getCurrentItem())).getView();
        adapter.finishUpdate(pager);
        return page;
    }

    /** The checklist row showing this item. */
    private View checklistItem(String title) {
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.checklist);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && UserSteps.texts(holder.itemView).contains(title)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no checklist item " + title + " in " + checklist());
    }

    /** Opens the item's menu and taps its entry (0 edit, 1 delete). */
    private void checklistMenu(String title, int entry) {
        checklistItem(title).findViewById(R.id.pop_up_menu).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf((android.app.Application) TravellerSteps.context()).getLatestPopupWindow();
        android.widget.AdapterView<?> menu = UserSteps.find(popup.getContentView(), android.widget.AdapterView.class);
        menu.performItemClick(menu.getChildAt(entry), entry, menu.getItemIdAtPosition(entry));
        host.settle(2_000);
    }

    /** The checklist's items, each as its text, scrolled into view in turn. */
    private List<String> checklist() {
        return items(host.top().findViewById(R.id.checklist));
    }

    /** The texts of a list's items, each scrolled into view in turn. */
    private static List<String> items(androidx.recyclerview.widget.RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                out.addAll(UserSteps.texts(holder.itemView));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in as Anna and opens AB123456 by its booking deep link: the booking screen. */
    private Activity booking() {
        steps.logIn("anna@example.com", "sunshine1");
        host.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ixtalin://app/tabs/myTrips/booking/AB123456")));
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookingActivity);
        return host.top();
    }

    /** The page the web view on top shows, fetched from the backend stand-in as the web view would. */
    private static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user submits the page's form (GET, its hidden fields): the page it answers. */
    private static String submit(String page) {
        Matcher form = Pattern.compile("<form action=\"([^\"]*)\"").matcher(page);
        assertTrue("no form in " + page, form.find());
        StringBuilder url = new StringBuilder("http://localhost:" + BackendServer.start().port() + form.group(1).replaceAll("#.*", ""));
        Matcher field = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\"").matcher(page);
        char separator = form.group(1).contains("?") ? '&' : '?';
        while (field.find()) {
            url.append(separator).append(Uri.encode(field.group(1))).append('=').append(Uri.encode(field.group(2)));
            separator = '&';
        }
        return fetch(url.toString());
    }

    /** The user taps a link with this text on the page: the web view asks its client, as WebView does. */
    private void tapLink(String page, String text) {
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(page);
        assertTrue("no link " + text + " in " + page, m.find());
        String href = m.group(1).replace("&amp;", "&");
        WebView web = UserSteps.find(host.top().getWindow().getDecorView(), WebView.class);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href);
        host.settle(2_000);
    }
}
