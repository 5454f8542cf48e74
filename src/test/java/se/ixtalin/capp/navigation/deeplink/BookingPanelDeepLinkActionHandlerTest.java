/*
 * Checks that BookingPanelDeepLinkActionHandler turns a native booking panel link into an intent
 * for BookingPanelActivity whose parcelled form carries the usable query values, and that other
 * paths or a disabled panel give null. Each test builds its own handler with a lambda that decides
 * whether the panel is enabled, calls findRoute with the application context, and reads the form
 * back through the form helper.
 */
package se.ixtalin.capp.navigation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import se.ixtalin.capp.activities.BookingPanelActivity;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;

/** The booking panel's deep link: which links open it, and what of their query prefills the form. */
@RunWith(RobolectricTestRunner.class)
public class BookingPanelDeepLinkActionHandlerTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private static BookingPanelFormRequestModel form(Intent intent) {
        // The extra key must match the one the handler writes, or the form read back here is not
        // the one the handler stored.
        return Parcels.unwrap(intent.getParcelableExtra("arg_booking_panel_trip_model"));
    }

    @Test
    public void queryPrefillsTheFormKeepingOnlyUsableValues() {
        // The lambda answers whether the panel is enabled; it returns true here, so only the link
        // decides the route.
        BookingPanelDeepLinkActionHandler handler = new BookingPanelDeepLinkActionHandler(() -> true);

        // Worked case: from=LGW,MAN splits at the comma into two airports, when=2027-1-05 has a
        // one-digit month and is dropped, and flexible=no is not "false", so flexible stays true.
        Intent intent = handler.findRoute(context, Uri.parse("ixtalin:///modal/native-booking-panel?from=LGW,MAN&destination=ES-TENERIFE&when=2027-1-05&duration=7&flexible=no"));
        assertEquals(BookingPanelActivity.class.getName(), intent.getComponent().getClassName());
        BookingPanelFormRequestModel form = form(intent);
        assertEquals(List.of("LGW", "MAN"), form.getAirports());
        assertEquals(List.of("ES-TENERIFE"), form.getDestinations());
        assertEquals(List.of("7"), form.getDurations());
        // A date not shaped yyyy-MM-d(d) is dropped, and flexible stays on unless it is "false".
        assertNull(form.getDates());
        assertEquals(List.of("true"), form.getFlexible());

        // A leading and a trailing slash still route, a one-digit day passes, FALSE counts as
        // false in any case, and with no from parameter the airports stay null.
        form = form(handler.findRoute(context, Uri.parse("/modal/native-booking-panel/?when=2027-01-5&flexible=FALSE")));
        assertEquals(List.of("2027-01-5"), form.getDates());
        assertEquals(List.of("false"), form.getFlexible());
        assertNull(form.getAirports());

        // A link with no query yields the intent but no form extra.
        assertFalse(handler.findRoute(context, Uri.parse("/modal/native-booking-panel")).hasExtra("arg_booking_panel_trip_model"));
    }

    @Test
    public void otherPathsAndADisabledPanelOpenNothing() {
        // Only the exact path routes, so a different name or a /tabs prefix gives null, and a
        // disabled panel gives null even for the right path.
        assertNull(new BookingPanelDeepLinkActionHandler(() -> true).findRoute(context, Uri.parse("/modal/booking-panel?from=LGW")));
        assertNull(new BookingPanelDeepLinkActionHandler(() -> true).findRoute(context, Uri.parse("/tabs/modal/native-booking-panel")));
        assertNull(new BookingPanelDeepLinkActionHandler(() -> false).findRoute(context, Uri.parse("/modal/native-booking-panel?from=LGW")));
    }
}
