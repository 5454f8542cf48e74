package se.ixtalin.capp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static se.ixtalin.capp.jobs.TravellerSteps.received;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.activities.BoardingPassActivity;
import se.ixtalin.capp.activities.BookableExcursionActivity;
import se.ixtalin.capp.activities.BookedExcursionActivity;
import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.activities.CheckInWebViewActivity;
import se.ixtalin.capp.activities.ExcursionActivity;
import se.ixtalin.capp.activities.FlightSeatingActivity;
import se.ixtalin.capp.activities.GalleryActivity;
import se.ixtalin.capp.activities.ResortInformationActivity;
import se.ixtalin.capp.activities.ThemedFragmentActivity;
import se.ixtalin.capp.activities.WebViewActivity;
import se.ixtalin.capp.host.AppHost;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.TcTouchImageView;
import se.ixtalin.capp.widget.booking.BookingView;
import stubs.backend.BackendServer;

/** Jobs 28–37 (../shared/jobs.md): the booking screen's card stack, header, flights, hotel, resort, map, weather, excursions. */
@RunWith(RobolectricTestRunner.class)
public class BookingScreenJobsTest {

    private static final String BACKEND = "http://localhost:18080";

    private final TravellerSteps user = new TravellerSteps();
    private final AppHost host = user.host;

    /** Job 28: a trip in My trips opens its card stack, built from the booking and its details; pulling down reloads it. */
    @Test
    public void bookingShowsItsCardStackAndRefreshesFromTheBackend() {
        Activity booking = openBooking("AB123456");
        assertTrue(String.valueOf(booking), booking instanceof BookingActivity);
        List<String> texts = AppHost.texts(booking);
        // The booking's flights and hotel, the hotel's and resort's details, excursions, planner, weather, extras.
        for (String shown : new String[] {"Crete, 7 nights", "IX401", "IX402", "Double room with sea view",
                "Distance to beach: 50 m", "Destination explore Platanias", "Excursions",
                "Weather extended forecast", "Bookable extras", "AB123456"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The planner card lists the next activities: today's that have not ended, else tomorrow's.
        assertTrue(texts.toString(), texts.stream().anyMatch(java.util.Arrays.asList("Aqua fitness", "Mini club treasure hunt",
                "Cretan music night", "Beach yoga")::contains));
        int loads = received("GET /bookings/AB123456?").size();
        int excursionLoads = received("GET /bookings/AB123456/accommodations/A1/excursions ").size();

        pullDown(booking);

        assertEquals(loads + 1, received("GET /bookings/AB123456?").size());
        assertEquals(excursionLoads + 1, received("GET /bookings/AB123456/accommodations/A1/excursions ").size());
        assertTrue(AppHost.texts(booking).contains("IX401"));
    }

    /**
     * Job 28's rules: cards come in their fixed order, a card the features turn off is left out, and a flight-only
     * booking has no hotel card.
     */
    @Test
    public void cardsFollowTheirOrderFeaturesAndBookingKind() {
        String weather = BackendServer.putData("features.booking-card.weather", "\"false\"");
        try {
            Activity booking = openBooking("AB123456");
            List<BookingCardType> types = cardTypes(booking);
            assertFalse(types.toString(), types.contains(BookingCardType.weather));
            assertTrue(types.toString(), types.contains(BookingCardType.hotel));
            List<BookingCardType> order = Arrays.asList(BookingCardType.departure, BookingCardType.transfer,
                    BookingCardType.returnTrip, BookingCardType.bookableExtras, BookingCardType.hotel, BookingCardType.excursion,
                    BookingCardType.yourBooking, BookingCardType.payment, BookingCardType.removeBooking);
            List<BookingCardType> seen = new ArrayList<>(types);
            seen.retainAll(order);
            assertEquals(order, new ArrayList<>(new LinkedHashSet<>(seen)));

            booking.onBackPressed();
            host.settle();
            Activity flightOnly = openTrip(host.top(), "FL220011");
            List<BookingCardType> flightCards = cardTypes(flightOnly);
            assertTrue(flightCards.toString(), flightCards.contains(BookingCardType.departure));
            assertFalse(flightCards.toString(), flightCards.contains(BookingCardType.hotel));
        } finally {
            BackendServer.putData("features.booking-card.weather", weather);
        }
    }

    private static List<BookingCardType> cardTypes(Activity booking) {
        List<BookingCardType> types = new ArrayList<>();
        for (BookingCard card : ((BookingView) booking.findViewById(R.id.tc_booking_view)).getViewModel().getBookingCards()) {
            types.add(card.getBookingCardType());
        }
        return types;
    }

    /** Job 29: the header counts down to the trip and shares a picture of it through the file provider. */
    @Test
    public void headerCountsDownAndSharesTheTrip() throws Exception {
        Activity booking = openBooking("AB123456");
        assertTrue(AppHost.texts(booking).toString(), AppHost.texts(booking).contains("10 days to go"));

        booking.findViewById(R.id.booking_share_symbol).performClick();
        host.settle();

        Intent share = host.external().get(host.external().size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("uk.ixtalin.capp.fileprovider", picture.getAuthority());
        // The provider's images/ folder is the cache's: the screenshot was written there.
        File written = new File(new File(booking.getCacheDir(), "images"), picture.getLastPathSegment());
        assertTrue(written + " written", written.length() > 0);
    }

    /** Job 29: the header image is chosen in the gallery the header opens; back on the booking the header shows it. */
    @Test
    public void headerImageIsChosenInTheGallery() throws Exception {
        Activity booking = openBooking("AB123456");
        booking.findViewById(R.id.stacked_card_scrollview_header_padding).performClick();
        host.settle();
        Activity gallery = host.top();
        assertTrue(String.valueOf(gallery), gallery instanceof GalleryActivity);

        ViewPager pages = gallery.findViewById(R.id.gallery_pager);
        pages.setCurrentItem(1);
        host.settle();
        assertTrue(AppHost.texts(gallery).toString(), AppHost.texts(gallery).contains("2 / 4"));
        gallery.findViewById(R.id.checkbox_container).performClick();
        host.settle();
        gallery.onBackPressed();
        host.settle();

        assertTrue(host.top() == booking);
        Bitmap shown = ((BookingView) booking.findViewById(R.id.tc_booking_view)).getDisplayedImage();
        Bitmap chosen = image("/images/hotels/CHQ-AQUA-2.png");
        assertEquals(chosen.getPixel(0, 0), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    /** Job 29: pinching the header image opens its gallery once. */
    @Test
    public void pinchOnTheHeaderOpensOneGallery() {
        Activity booking = openBooking("AB123456");
        pinchOut(booking.findViewById(R.id.stacked_card_scrollview_header_padding));
        List<Activity> screens = host.screens();
        assertEquals(screens.toString(), 1, screens.stream().filter(s -> s instanceof GalleryActivity).count());
    }

    /** Job 30: the departure card opens the flight details, the check-in web page and the seat booking page. */
    @Test
    public void flightCardOpensDetailsCheckInAndSeats() {
        Activity booking = openBooking("AB123456");

        user.click(booking, "Flight more information");
        assertTrue(String.valueOf(host.top()), host.top() instanceof ThemedFragmentActivity);
        List<String> details = AppHost.texts(host.top());
        assertTrue(details.toString(), details.contains("IxtaLin Air (IX401)") && details.contains("Erik Lindqvist") && details.contains("14B"));
        assertFalse(host.top().findViewById(R.id.toolbar_content).isShown());
        back(booking);

        user.click(booking, "Check in");
        assertTrue(String.valueOf(host.top()), host.top() instanceof CheckInWebViewActivity);
        assertEquals(BACKEND + "/web/check-in?booking=AB123456&flight=out-0", String.valueOf(host.top().getIntent().getData()));
        back(booking);

        user.click(booking, "Flight change a seat");
        assertTrue(String.valueOf(host.top()), host.top() instanceof WebViewActivity);
        assertEquals(BACKEND + "/web/seating?booking=AB123456&flight=out-0", String.valueOf(host.top().getIntent().getData()));
    }

    /** Job 33: the hotel card's images open the hotel's gallery, whose pictures zoom with two fingers. */
    @Test
    public void hotelGalleryZoomsItsImages() {
        Activity booking = openBooking("AB123456");
        booking.findViewById(R.id.link_images).performClick();
        host.settle();
        Activity gallery = host.top();
        assertTrue(String.valueOf(gallery), gallery instanceof GalleryActivity);
        assertTrue(AppHost.texts(gallery).toString(), AppHost.texts(gallery).contains("1 / 4"));
        assertTrue(received("GET /images/hotels/CHQ-AQUA-1.png").size() > 0);

        ViewPager pages = gallery.findViewById(R.id.gallery_pager);
        TcTouchImageView picture = UserSteps.find(pages, TcTouchImageView.class);
        pinchOut(picture);
        assertTrue(picture.isZoomed());
    }

    /** Job 33: with the device offline, the hotel's HYSW cards tell that the shop is offline, in its localized text. */
    @Test
    public void hotelSiteCardsTellTheyAreOffline() {
        Activity booking = openBooking("AB123456");
        ConnectivityManager connectivity = TravellerSteps.context().getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        booking.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        View card = UserSteps.shown(booking.getWindow().getDecorView(), "Spa treatments");
        assertTrue(AppHost.texts(booking).toString(), card != null);
        while (card.findViewById(R.id.card_title_offline_text) == null) {
            card = (View) card.getParent();
        }
        List<String> header = UserSteps.texts(card);
        assertTrue(header.toString(), header.contains("Shop offline"));
    }

    /** Job 34: a resort card tile opens the resort information on that subject. */
    @Test
    public void resortTileOpensTheResortInformation() {
        Activity booking = openBooking("AB123456");
        user.click(booking, "Beaches");
        assertTrue(String.valueOf(host.top()), host.top() instanceof ResortInformationActivity);
        List<String> texts = AppHost.texts(host.top());
        assertTrue(texts.toString(), texts.contains("A long sandy beach runs the length of the village, with calm water in the mornings."));
    }

    /** Job 35: the resort card's explore opens the map, its tiles fetched from the map settings' tile server; a tapped place shows its name and address. */
    @Test
    public void exploreOpensTheMapWithItsTiles() {
        Activity booking = openBooking("AB123456");
        int tiles = received("GET /tiles/").size();
        user.click(booking, "Destination explore Platanias");
        assertTrue(String.valueOf(host.top()), host.top() instanceof ThemedFragmentActivity);
        assertTrue(received("GET /tiles/").size() > tiles);

        com.mapbox.mapboxsdk.views.MapView map = UserSteps.find(host.top().getWindow().getDecorView(), com.mapbox.mapboxsdk.views.MapView.class);
        // The taverna's pin (after the hotel's); its lower right corner lies clear of the hotel's and the beach's pins.
        com.mapbox.mapboxsdk.overlay.Marker place = map.getItemizedOverlays().get(0).getItem(1);
        android.graphics.PointF pin = place.getDrawingPositionOnScreen(map.getProjection(), null);
        float x = pin.x + place.getDrawable().getIntrinsicWidth() - 3, y = pin.y + place.getDrawable().getIntrinsicHeight() - 3;
        long start = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(start, start + 50, MotionEvent.ACTION_UP, x, y, 0));
        host.settle(2_000);
        List<String> texts = AppHost.texts(host.top());
        assertTrue(texts.toString(), texts.contains("Taverna Iliovasilema") && texts.contains("Old village square,\nPlatanias"));
    }

    /** Job 35's rule: for a hotel sent without a location, the map's own-position button still answers a tap. */
    @Test
    public void exploreWithoutTheHotelsLocationStillGoesToTheUsersPosition() throws Exception {
        Activity booking = openBooking("AB123456");
        Object hotel = TcApplication.getApp().getBookingManager().getBookingModel("AB123456").getAccommodations().get(0).getHotel();
        Field location = hotel.getClass().getDeclaredField("mLocation");
        location.setAccessible(true);
        location.set(hotel, null);
        user.click(booking, "Destination explore Platanias");
        assertTrue(host.top().findViewById(R.id.gotocurrentpos).performClick());
    }

    /** Job 36: the weather card opens the seven-day forecast. */
    @Test
    public void weatherCardOpensTheSevenDayForecast() {
        Activity booking = openBooking("AB123456");
        user.click(booking, "Weather extended forecast");
        assertTrue(String.valueOf(host.top()), host.top() instanceof ThemedFragmentActivity);
        List<String> texts = AppHost.texts(host.top());
        String tomorrow = java.time.LocalDate.now().plusDays(1).getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.UK);
        assertTrue(texts.toString(), texts.contains("Weather today") && texts.contains(tomorrow));
    }

    /** Job 37: the excursion card lists the resort's excursions; one is booked for a passenger, posted to the backend, then shown as booked. */
    @Test
    public void excursionIsBookedAndShownAsBooked() {
        Activity booking = openBooking("AB123456");
        booking.findViewById(R.id.excursions_image).performClick();
        host.settle();
        assertTrue(String.valueOf(host.top()), host.top() instanceof ExcursionActivity);
        assertTrue(AppHost.texts(host.top()).toString(), AppHost.texts(host.top()).contains("Balos lagoon boat trip"));

        user.click(host.top(), "Excursions book");
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookableExcursionActivity);
        user.click(host.top(), "Anna Lindqvist");
        user.click(host.top(), "Confirm");
        host.settle();

        assertEquals(1, received("POST /bookings/AB123456/accommodations/A1/excursions/EX-SAM 200", "\"passengers\":[1]").size());
        assertTrue(String.valueOf(host.top()), host.top() instanceof BookedExcursionActivity);
        List<String> booked = AppHost.texts(host.top());
        assertTrue(booked.toString(), booked.contains("Your excursion is booked") && booked.contains("Samaria Gorge hike")
                && booked.contains("Anna Lindqvist"));
    }

    /** Job 31: a checked-in flight's card opens its boarding pass; a check-in elsewhere brings the next pass with a booking-updated push. */
    @Test
    public void boardingPassesShowAndArriveByPush() {
        Activity booking = openBooking("FL220011");
        user.click(booking, "Boarding pass");
        assertTrue(String.valueOf(host.top()), host.top() instanceof BoardingPassActivity);
        List<String> pass = AppHost.texts(host.top());
        assertTrue(pass.toString(), pass.contains("IX161") && pass.contains("3F") && pass.contains("Anna Lindqvist"));
        back(booking);
        assertEquals(1, count(AppHost.texts(booking), "Boarding pass"));

        // The return flight is checked in on the website; the backend tells the app by push.
        page("/web/check-in/confirm?booking=FL220011&flight=home-0");
        Map<String, String> push = new HashMap<>();
        push.put("booking-updated-v1", "{\"bookingNumber\":\"FL220011\",\"updateReason\":\"boardingPassesUpdated\"}");
        host.push(push);

        List<String> texts = AppHost.texts(booking);
        assertEquals(texts.toString(), 2, count(texts, "Boarding pass"));
    }

    /** Job 32: the seating extra opens the flight seating; seats chosen on the seat page show there once the page hands back to the trip. */
    @Test
    public void seatsChosenOnTheSeatPageShowInFlightSeating() {
        Activity booking = openBooking("AB123456");
        android.view.ViewGroup extras = booking.findViewById(R.id.extras_container);
        extras.getChildAt(0).findViewById(R.id.airshop_image).performClick();
        host.settle();
        Activity seating = host.top();
        assertTrue(String.valueOf(seating), seating instanceof FlightSeatingActivity);
        List<String> flights = AppHost.texts(seating);
        assertTrue(flights.toString(), flights.contains("14A, 14B") && flights.contains("Flight seating no seats chosen"));
        assertEquals(flights.toString(), 1, count(flights, "Flight seating"));

        user.click(seating, "Flight seating book");
        Activity web = host.top();
        assertEquals(BACKEND + "/web/seating?booking=AB123456&flight=home-0", String.valueOf(web.getIntent().getData()));
        // On the page the travellers fill in their seats and save; the answer links back to the trip.
        String saved = page("/web/seating/save?booking=AB123456&flight=home-0&seat1=21A&seat2=21B");
        Matcher back = Pattern.compile("href=\"(capp:[^\"]*updateBooking[^\"]*)\"").matcher(saved);
        assertTrue(saved, back.find());
        WebView view = UserSteps.find(web.getWindow().getDecorView(), WebView.class);
        Shadows.shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, Html.fromHtml(back.group(1)).toString());
        host.settle();

        assertTrue(String.valueOf(host.top()), host.top() == seating);
        assertTrue(AppHost.texts(seating).toString(), AppHost.texts(seating).contains("21A, 21B"));
    }

    private static int count(List<String> texts, String text) {
        int n = 0;
        for (String t : texts) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    /** A web page of the backend, opened as in a browser: its text. */
    private static String page(String path) {
        try (InputStream in = new URL(BACKEND + path).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in as Anna and opens one of her trips from My trips. */
    private Activity openBooking(String number) {
        return openTrip(user.logIn("anna@example.com", "sunshine1"), number);
    }

    /** Scrolls My trips to the trip and opens it. */
    private Activity openTrip(Activity main, String number) {
        RecyclerView trips = main.findViewById(R.id.tc_my_trips_list);
        for (int position : new int[] {trips.getAdapter().getItemCount() - 1, 0}) {
            if (UserSteps.shown(main.getWindow().getDecorView(), number) == null) {
                trips.scrollToPosition(position);
                host.settle(500);
            }
        }
        user.click(main, number);
        return host.top();
    }

    /** Two fingers touch the view's middle and move apart. */
    private void pinchOut(View view) {
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(fingers(start, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(fingers(start, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 20));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(fingers(start, 10 + step * 16, MotionEvent.ACTION_MOVE, x, y, 20 + step * 12));
        }
        view.dispatchTouchEvent(fingers(start, 200, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, 140));
        view.dispatchTouchEvent(fingers(start, 210, MotionEvent.ACTION_UP, x, y, 140));
        host.settle(1_000);
    }

    /** A touch of one finger at (x, y - spread), or two at (x, y ± spread) once the second is down. */
    private static MotionEvent fingers(long start, long at, int action, float x, float y, float spread) {
        int count = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x;
            coords[i].y = i == 0 ? y - spread : y + spread;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(start, start + at, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Back until the screen is on top again. */
    private void back(Activity screen) {
        while (host.top() != screen && host.top() != null) {
            host.top().onBackPressed();
            host.settle(1_000);
        }
    }

    /** The user scrolls the booking to its top, pulls it down and lets go: the spinner runs, then the booking reloads. */
    private void pullDown(Activity booking) {
        ((ScrollView) booking.findViewById(R.id.stacked_card_scrollview)).scrollTo(0, 0);
        host.settle(1_000);
        SwipeRefreshLayout layout = booking.findViewById(R.id.tc_booking_view_refresh);
        long start = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE, x, 10 + step * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 240, MotionEvent.ACTION_UP, x, 810, 0));
        drawFrames(booking, 40);
        host.settle();
    }

    /**
     * The screen draws its frames for a while: view animations (the refresh spinner's) run as they are drawn,
     * each frame at the clock's time, as the display's frame callbacks do.
     */
    private static void drawFrames(Activity activity, int frames) {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(screen);
            Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
            drawingTime.setAccessible(true);
            for (int i = 0; i < frames; i++) {
                drawingTime.setLong(info, SystemClock.uptimeMillis());
                screen.draw(new Canvas(frame));
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image as the backend stand-in serves it. */
    private static Bitmap image(String path) throws Exception {
        try (InputStream in = new URL(BACKEND + path).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
