/*
 * Translates a screen key into a tracking screen id taken from string resources. The key is a
 * fragment or activity simple class name, optionally followed by a suffix or another class name. A
 * static table, filled once when the class loads, maps each known key to a string resource id, and
 * the lookup method resolves that id through a context. Keys missing from the table fall back to
 * the key itself, so an unmapped screen is still reported under its name. To hit a compound entry,
 * a caller must pass exactly the concatenation used in the table.
 */
package se.ixtalin.capp.analytics;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.BookingDetailsFragment;
import se.ixtalin.capp.fragments.BookingFragment;
import se.ixtalin.capp.fragments.addbooking.AddBookedTripFragment;
import se.ixtalin.capp.fragments.booking.flightcard.FlightDetailsFragment;
import se.ixtalin.capp.fragments.excursion.BookExcursionFragment;
import se.ixtalin.capp.fragments.excursion.BookedExcursionFragment;
import se.ixtalin.capp.fragments.excursion.ExcursionDetailFragment;
import se.ixtalin.capp.fragments.excursion.ExcursionsListFragment;
import se.ixtalin.capp.fragments.extra.BookableExtrasFragment;
import se.ixtalin.capp.fragments.gallery.GalleryFragment;
import se.ixtalin.capp.fragments.lms.AirportSelectorFragment;
import se.ixtalin.capp.fragments.lms.LastMinuteFragment;
import se.ixtalin.capp.fragments.login.EmailLoginFragment;
import se.ixtalin.capp.fragments.login.LoginStartFragment;
import se.ixtalin.capp.fragments.login.RegisterFragment;
import se.ixtalin.capp.fragments.login.ResetPasswordFragment;
import se.ixtalin.capp.fragments.map.PoiExploreFragment;
import se.ixtalin.capp.fragments.mytrips.MyTripsFragment;
import se.ixtalin.capp.fragments.mytrips.MyTripsHistoryFragment;
import se.ixtalin.capp.fragments.profile.EditProfileFragment;
import se.ixtalin.capp.fragments.profile.ProfileFragment;
import se.ixtalin.capp.fragments.promotions.MessagesFragment;
import se.ixtalin.capp.fragments.promotions.PersonalizedPromotionsFragment;
import se.ixtalin.capp.fragments.removeBooking.RemoveBookingFragment;
import se.ixtalin.capp.fragments.resortinformation.ResortInformationFragment;
import se.ixtalin.capp.fragments.seating.FlightSeatingFragment;
import se.ixtalin.capp.fragments.tabs.BookTripTabFragment;
import se.ixtalin.capp.fragments.tabs.InspirationTabFragment;
import se.ixtalin.capp.fragments.weather.SevenDayWeatherForecastFragment;
import se.ixtalin.capp.fragments.wishlist.WishListFragment;
import se.ixtalin.capp.presentation.ui.screen.trip.TripActivity;

public class ScreenIdMapper {

    /**
     * Suffix added to the BookedExcursionFragment key to pick a separate screen id when that
     * fragment is opened from a card.
     */
    public static final String OPENED_FROM_CARD = "opened_from_card";

    /**
     * Suffix for the confirmed variant of the booked-excursion key.
     */
    public static final String CONFIRMED = "confirmed";
    /**
     * Suffix added to the MyTripsFragment key; the combined key maps to the login screen id rather
     * than the plain my-trips id.
     */
    public static final String LOGIN_START = "login_start";
    /**
     * Suffix for the email-sent variants of the reset-password and register keys.
     */
    public static final String EMAIL_SENT = "email_sent";
    /**
     * Keyed by simple class name plus optional suffix, valued by string resource id; written only
     * in the static initializer below and only read afterwards.
     */
    private static final HashMap<String, Integer> sMap;

    static {
        sMap = new HashMap<>();
        // Both promotions fragments share one screen id, so several keys can map to the same
        // value.
        sMap.put(MessagesFragment.class.getSimpleName(), R.string.tc_screen_promotions);
        sMap.put(PersonalizedPromotionsFragment.class.getSimpleName(), R.string.tc_screen_promotions);
        sMap.put(LastMinuteFragment.class.getSimpleName(), R.string.tc_screen_lms_start);
        sMap.put(AirportSelectorFragment.class.getSimpleName(), R.string.tc_screen_lms_start_select);
        sMap.put(BookTripTabFragment.class.getSimpleName(), R.string.tc_screen_book_trip);
        sMap.put(InspirationTabFragment.class.getSimpleName(), R.string.tc_screen_inspiration);
        // The key here is "MyTripsFragmentlogin_start", which does not clash with the plain
        // "MyTripsFragment" entry registered further down.
        sMap.put(MyTripsFragment.class.getSimpleName() + LOGIN_START, R.string.tc_screen_login);
        sMap.put(LoginStartFragment.class.getSimpleName(), R.string.tc_screen_login_select);
        sMap.put(EmailLoginFragment.class.getSimpleName(), R.string.tc_screen_login_select_email);
        sMap.put(ResetPasswordFragment.class.getSimpleName(), R.string.tc_screen_login_select_email_forgot_password);
        sMap.put(ResetPasswordFragment.class.getSimpleName() + EMAIL_SENT, R.string.tc_screen_login_select_email_forgot_password_email_sent);
        // Register keys carry the name of the screen register was reached from; adding EMAIL_SENT
        // makes a three-part key such as "RegisterFragmentEmailLoginFragmentemail_sent".
        sMap.put(RegisterFragment.class.getSimpleName() + EmailLoginFragment.class.getSimpleName(), R.string.tc_screen_login_select_register_account);
        sMap.put(RegisterFragment.class.getSimpleName() + EmailLoginFragment.class.getSimpleName() + EMAIL_SENT, R.string.tc_screen_login_select_register_account_email_sent);
        sMap.put(RegisterFragment.class.getSimpleName() + MyTripsFragment.class.getSimpleName(), R.string.tc_screen_login_from_mypage_register_account);
        sMap.put(RegisterFragment.class.getSimpleName() + MyTripsFragment.class.getSimpleName() + EMAIL_SENT, R.string.tc_screen_login_from_mypage_register_account_email_sent);
        sMap.put(ProfileFragment.class.getSimpleName(), R.string.tc_screen_my_account);
        sMap.put(EditProfileFragment.class.getSimpleName(), R.string.tc_screen_my_account_edit_profile);
        sMap.put(MyTripsFragment.class.getSimpleName(), R.string.tc_screen_my_trips);
        // Plain register key, matched only when no origin name is appended.
        sMap.put(RegisterFragment.class.getSimpleName(), R.string.tc_screen_my_trips_create_account);
        sMap.put(AddBookedTripFragment.class.getSimpleName(), R.string.tc_screen_my_trips_fetch_booking_with_reference);
        sMap.put(BookableExtrasFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_all_bookable_extras);
        sMap.put(FlightSeatingFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_seating_extras);
        sMap.put(ResortInformationFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_destination);
        sMap.put(GalleryFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_hotel_image_viewer);
        sMap.put(SevenDayWeatherForecastFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_weather);
        sMap.put(PoiExploreFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_map_explore);
        sMap.put(ExcursionsListFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_excursions_list);
        sMap.put(ExcursionDetailFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_excursions_list_product);
        sMap.put(BookedExcursionFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_excursions_list_excursion_booking_details);
        // This fragment has three keys, plain, opened-from-card and confirmed, each mapping to a
        // different id.
        sMap.put(BookedExcursionFragment.class.getSimpleName() + OPENED_FROM_CARD, R.string.tc_screen_my_trips_trip_view_excursion_booking_details);
        sMap.put(BookedExcursionFragment.class.getSimpleName() + CONFIRMED, R.string.tc_screen_my_trips_trip_view_excursions_list_book_confirmed);
        sMap.put(BookExcursionFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_excursions_list_book);
        sMap.put(FlightDetailsFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_flight_info);
        sMap.put(WishListFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_wishlist);
        sMap.put(BookingDetailsFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_booking_details);
        sMap.put(RemoveBookingFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view_remove_booking);
        sMap.put(BookingFragment.class.getSimpleName(), R.string.tc_screen_my_trips_trip_view);
        sMap.put(MyTripsHistoryFragment.class.getSimpleName(), R.string.tc_screen_my_trips_past_trips);
        // An activity is keyed by its simple name the same way as the fragments.
        sMap.put(TripActivity.class.getSimpleName(), R.string.tc_screen_trip_view_sneak_peek);
    }

    /**
     * Returns the resource text for a known key, or the key unchanged otherwise.
     */
    public static String getIdFromClassName(@NonNull Context context, String className) {
        // Exact string match; a key with an unexpected suffix finds no entry, and a null className
        // finds none and is returned as null.
        Integer val = sMap.get(className);
        // Default result is the key itself, so an unmapped "FooFragment" comes back as
        // "FooFragment".
        String id = className;
        if (val != null) {
            // The text is resolved through the context's resources, so it follows that context's
            // configuration.
            String tmpId = context.getResources().getString(val);
            // The class-name default is also kept if the resolved text is null.
            if (tmpId != null) {
                id = tmpId;
            }
        }
        return id;
    }

}
