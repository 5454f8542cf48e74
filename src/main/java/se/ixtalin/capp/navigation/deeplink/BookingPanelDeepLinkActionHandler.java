/*
 * Routes the deep link path "/modal/native-booking-panel" to the booking panel screen when the
 * delegate says the panel is enabled. The query string becomes a form request model: airports from
 * a comma-separated list, destination and duration as given, a date only if it fits a
 * year-month-day pattern, and a flexible flag that defaults to true. The model is wrapped with
 * Parceler and attached to the intent so the screen can start prefilled.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcels;

import se.ixtalin.capp.activities.BookingPanelActivity;
import se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel;

public class BookingPanelDeepLinkActionHandler extends DeepLinkActionHandler {

    private final static String TEMPLATED_BOOKING_PANEL_URI = "/modal/native-booking-panel";
    private static final String TRUE = "true";
    private static final String FALSE = "false";
    private static final String BOOKING_PANEL_PATH_REGEX = "^[\\/]?modal/native-booking-panel[\\/]?$";
    private static final String ARG_BOOKING_PANEL_QUERY_FROM = "from";
    private static final String ARG_BOOKING_PANEL_QUERY_DESTINATION = "destination";
    private static final String ARG_BOOKING_PANEL_QUERY_DURATION = "duration";
    private static final String ARG_BOOKING_PANEL_QUERY_FLEXIBLE = "flexible";
    private static final String ARG_BOOKING_PANEL_QUERY_WHEN = "when";
    /**
     * Accepts four digits, two digits and one or two digits joined by hyphens; values are not
     * range-checked, so a month such as 99 still passes.
     */
    private static final String BOOKING_PANEL_DATE_REGEX = "^\\d{4}-\\d{2}-\\d{1,2}$";

    private final BookingPanelDeepLinkActionDelegate delegate;

    public BookingPanelDeepLinkActionHandler(@NonNull final BookingPanelDeepLinkActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(final Context context, @NonNull final Uri deepLinkUri) {
        if (TextUtils.isEmpty(deepLinkUri.getPath())) {
            return null;
        }

        final Pattern bookingPanelPattern = Pattern.compile(BOOKING_PANEL_PATH_REGEX);
        final Matcher bookingPanelMatcher = bookingPanelPattern.matcher(deepLinkUri.getPath());
        // The query is parsed before the path check and even when the path does not match; the
        // result is used only on a match.
        final BookingPanelFormRequestModel bookingPanelQuery = parseBookingPanelQuery(deepLinkUri);

        return bookingPanelMatcher.matches() && delegate.isBookingPanelEnabled() ? performAction(context, bookingPanelQuery) : null;
    }

    private Intent performAction(Context context, BookingPanelFormRequestModel bookingPanelQuery) {
        final Intent intent = BookingPanelActivity.getIntent(context);
        intent.putExtra("arg_start_parent_activities", true);
        // Null when the link had no query string, in which case the screen opens without a
        // prefilled model.
        if (bookingPanelQuery != null) {
            intent.putExtra("arg_booking_panel_trip_model", Parcels.wrap(bookingPanelQuery));
        }
        return intent;
    }

    private BookingPanelFormRequestModel parseBookingPanelQuery(@NonNull Uri deepLinkUri) {
        final String fullQuery = deepLinkUri.getQuery();
        // With no query at all no model is built; if a query exists but none of the known keys do,
        // a model is still built with flexible set to true.
        if (fullQuery == null) {
            return null;
        }
        final List<String> airportQuery = getAirport(deepLinkUri.getQueryParameter(ARG_BOOKING_PANEL_QUERY_FROM));
        final String destinationQuery = getDestination(deepLinkUri.getQueryParameter(ARG_BOOKING_PANEL_QUERY_DESTINATION));
        final String datesQuery = getDates(deepLinkUri.getQueryParameter(ARG_BOOKING_PANEL_QUERY_WHEN));
        final String flexibleQuery = getFlexible(deepLinkUri.getQueryParameter(ARG_BOOKING_PANEL_QUERY_FLEXIBLE));
        final String durationQuery = getDuration(deepLinkUri.getQueryParameter(ARG_BOOKING_PANEL_QUERY_DURATION));
        final BookingPanelFormRequestModel.Builder bookingPanelFormRequestBuilder = new BookingPanelFormRequestModel.Builder();

        // Each value is set on the builder only when present and non-empty, except flexible, which
        // getFlexible never leaves empty.
        if (airportQuery.size() > 0) {
            bookingPanelFormRequestBuilder.setAirport(airportQuery);
        }
        if (!TextUtils.isEmpty(destinationQuery)) {
            bookingPanelFormRequestBuilder.setDestination(destinationQuery);
        }
        if (!TextUtils.isEmpty(datesQuery)) {
            bookingPanelFormRequestBuilder.setDates(datesQuery);
        }
        if (!TextUtils.isEmpty(flexibleQuery)) {
            bookingPanelFormRequestBuilder.setFlexible(flexibleQuery);
        }
        if (!TextUtils.isEmpty(durationQuery)) {
            bookingPanelFormRequestBuilder.setDuration(durationQuery);
        }

        return bookingPanelFormRequestBuilder.build();
    }

    @NonNull
    private List<String> getAirport(@Nullable String airportQuery) {
        if (airportQuery == null) {
            return Collections.emptyList();
        }
        final String[] airportArray = airportQuery.split(",");
        // Example: "AAA,BBB" yields [AAA, BBB]; a value made only of commas splits to an empty
        // array and yields the empty list.
        return airportArray.length > 0 ? Arrays.asList(airportArray) : Collections.emptyList();
    }

    @Nullable
    private String getDates(@Nullable String datesQuery) {

        if (datesQuery == null) {
            return null;
        }

        final Pattern pattern = Pattern.compile(BOOKING_PANEL_DATE_REGEX);
        final Matcher matcher = pattern.matcher(datesQuery);
        // A value that fails the pattern is dropped instead of failing the whole link, so the rest
        // of the form still prefills.
        return !matcher.matches() ? null : datesQuery;
    }

    @Nullable
    private String getDestination(@Nullable String destinationQuery) {
        return destinationQuery;
    }

    @Nullable
    private String getDuration(@Nullable String durationQuery) {
        return durationQuery;
    }

    private String getFlexible(@Nullable String flexibleQuery) {
        // Only a case-insensitive "false" gives FALSE; a missing value, "no", or anything else
        // gives TRUE.
        return flexibleQuery == null || !flexibleQuery.equalsIgnoreCase(FALSE) ? TRUE : FALSE;
    }

    public static Uri getBookingPanelUri() {
        return Uri.parse(TEMPLATED_BOOKING_PANEL_URI);
    }

    public interface BookingPanelDeepLinkActionDelegate {
        boolean isBookingPanelEnabled();
    }
}
