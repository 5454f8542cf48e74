/*
 * Turns a booking card into the string identifier reported to analytics. The public getIdFromCard
 * first dispatches on the card's runtime class to overloads for hotel, transfer, room key and
 * flight cards, and joins per-extra ids for bookable extra cards. Any other card is looked up by
 * its card type in a static table of string resource ids. When the type is not in the table, it
 * falls back to the card class's simple name. Every id except that fallback comes from a string
 * resource read through the given Context, so the value depends on the app's resources.
 */
package se.ixtalin.capp.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraCard;
import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraUIModel;
import se.ixtalin.capp.viewmodels.booking.flightcard.BookingFlightCard;
import se.ixtalin.capp.viewmodels.booking.hotelcard.BookingHotelCard;
import se.ixtalin.capp.viewmodels.booking.keycard.HotelRoomKeyCard;
import se.ixtalin.capp.viewmodels.booking.transfercard.TransferCard;

public class CardNameMapper {

    /**
     * Card type to analytics string resource id, filled once when the class loads and only read
     * afterwards. The generic path and the flight overload both consult it. A type missing here
     * gives null on lookup.
     */
    private static final HashMap<BookingCardType, Integer> sMap = new HashMap<>();
    static {
        sMap.put(BookingCardType.destination, R.string.tc_analytics_booking_card_resort);
        sMap.put(BookingCardType.weather, R.string.tc_analytics_booking_card_weather);
        sMap.put(BookingCardType.contactInfo, R.string.tc_analytics_booking_card_contact_info);
        sMap.put(BookingCardType.excursion, R.string.tc_analytics_booking_card_excursions);
        sMap.put(BookingCardType.orderTaxfree, R.string.tc_analytics_booking_card_taxfree);
        sMap.put(BookingCardType.departure, R.string.tc_analytics_booking_card_departure_flight);
        sMap.put(BookingCardType.returnTrip, R.string.tc_analytics_booking_card_return_flight);
        sMap.put(BookingCardType.yourBooking, R.string.tc_analytics_booking_card_booking);
        sMap.put(BookingCardType.payment, R.string.tc_analytics_booking_card_payment);
        sMap.put(BookingCardType.seating, R.string.tc_analytics_booking_card_seating);
        sMap.put(BookingCardType.offline, R.string.tc_analytics_booking_card_offline);
        sMap.put(BookingCardType.hysw, R.string.tc_analytics_booking_card_hysw);
        sMap.put(BookingCardType.holidayPlanner, R.string.tc_analytics_booking_card_holiday_planner);
        sMap.put(BookingCardType.cruiseShip, R.string.tc_analytics_booking_card_cruise_ship);
        sMap.put(BookingCardType.cruiseRoute, R.string.tc_analytics_booking_card_cruise_route);
        sMap.put(BookingCardType.currencyConverter, R.string.tc_analytics_booking_card_currency_converter);
        sMap.put(BookingCardType.checklist, R.string.tc_analytics_booking_card_checklist);
        sMap.put(BookingCardType.removeBooking, R.string.tc_analytics_booking_card_removebooking);
    }

    /**
     * Returns null for a null card.
     */
    public static String getIdFromCard(final Context context, final BookingCard card) {
        // Check a few special cards first, then fall back to the card type mapping or the class name
        if (card == null) return null;

        // The instanceof checks run before the table lookup, so these card classes are handled
        // only by their own branches. Each cast makes Java pick the more specific overload, so
        // these calls do not recurse into this method.
        if (card instanceof BookingHotelCard) {
            return getIdFromCard(context, (BookingHotelCard) card);

        } else if (card instanceof TransferCard) {
            return getIdFromCard(context, (TransferCard) card);

        } else if (card instanceof BookableExtraCard) {
            return getExtrasIdStringFromExtras(context, ((BookableExtraCard) card).getExtras());

        } else if (card instanceof HotelRoomKeyCard) {
            return getIdFromCard(context, (HotelRoomKeyCard) card);

        } else if (card instanceof BookingFlightCard) {
            return getIdFromCard(context, (BookingFlightCard) card);

        } else {
            // A card type absent from sMap gives null, which skips straight to the class-name
            // fallback below.
            Integer resourceId = sMap.get(card.getBookingCardType());
            if (resourceId != null) {
                String id = context.getString(resourceId);
                if (id != null) return id;
            }

            // Default impl!
            return card.getClass().getSimpleName();

        }
    }

    /**
     * Picks a resource by destination type. Any other destination value leaves resourceId at 0,
     * which the check below turns into the class-name fallback.
     */
    private static String getIdFromCard(final Context context, final TransferCard card) {
        if (card == null) return null;
        int resourceId = 0; // 0 means no matching resource
        switch (card.getDestinationType()) {
            case Airport:
                resourceId = R.string.tc_analytics_booking_card_transfer_to_airport;
                break;
            case Hotel:
                resourceId = R.string.tc_analytics_booking_card_transfer_to_hotel;
                break;
            case Resort:
                resourceId = R.string.tc_analytics_booking_card_transfer_to_resort;
                break;
        }
        if (resourceId > 0) {
            return context.getString(resourceId);
        } else {
            // Default impl!
            return card.getClass().getSimpleName();
        }
    }

    /**
     * Collapses the six handled card states into three ids: opt-in for start and loading,
     * without-key for get-key start and failure, and with-key for has-key and success.
     */
    private static String getIdFromCard(final Context context, final HotelRoomKeyCard card) {
        if (card == null) return null;
        int resourceId = 0;

        switch (card.getCardState()) {
            case HotelRoomKeyOptInStart:
            case HotelRoomKeyOptInLoading:
                resourceId = R.string.tc_analytics_booking_card_hotel_room_key_opt_in;
                break;
            case HotelRoomKeyGetKeyStart:
            case HotelRoomKeyGetKeyFailed:
                resourceId = R.string.tc_analytics_booking_card_hotel_room_key_without_key;
                break;
            case HotelRoomKeyHasKey:
            case HotelRoomKeyGetKeySuccess:
                resourceId = R.string.tc_analytics_booking_card_hotel_room_key_with_key;
                break;
        }

        return context.getString(resourceId);
    }

    /**
     * Builds the id as the type's table string followed directly by the check-in substate string,
     * with no separator. For example, a departure card yields the departure-flight string
     * immediately followed by the current substate's string.
     */
    private static String getIdFromCard(final Context context, final BookingFlightCard card) {
        if (card == null) return null;

        // Look up the string ID for the card type
        Integer resourceId = sMap.get(card.getBookingCardType());
        StringBuilder analyticsIdBuilder = new StringBuilder();
        // If the card type is not in sMap, no prefix is added and only the substate string is
        // returned.
        if (resourceId != null) {
            final String id = context.getString(resourceId);
            if (id != null) {
                analyticsIdBuilder.append(id);
            } else {
                return null;
            }
        }

        // The flight card has a substate
        analyticsIdBuilder.append(context.getString(card.getCurrentCheckinStateAnalyticsId()));

        return analyticsIdBuilder.toString();
    }

    /**
     * Fills the {{data}} placeholder of one template resource with each extra's id, keeping list
     * order, and joins the results with commas. For example, ids a and b give the template filled
     * with a, a comma, then the template filled with b. An empty list yields an empty string, and
     * a null list yields null.
     */
    public static String getExtrasIdStringFromExtras(final Context context, final List<BookableExtraUIModel> extras) {
        if (extras == null) return null;

        List<String> extraNameList = new ArrayList<>();
        for (BookableExtraUIModel extra : extras) {
            String extraName = context.getString(R.string.tc_analytics_booking_card_bookable_extra)
                .replace("{{data}}", extra.getId());
            extraNameList.add(extraName);
        }
        return TextUtils.join(",", extraNameList.toArray());
    }

    /**
     * Chooses between two ids depending on whether the card reports isShowingHysw.
     */
    public static String getIdFromCard(Context context, BookingHotelCard card) {
        if (card == null) return null;
        if (card.isShowingHysw())
            return context.getString(R.string.tc_analytics_booking_card_hotel_mysites_link);
        else
            return context.getString(R.string.tc_analytics_booking_card_hotel);
    }
}
