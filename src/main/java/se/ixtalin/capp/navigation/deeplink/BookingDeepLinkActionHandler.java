/*
 * Matches a booking deep link path, takes the reservation code from its capture group, and returns
 * an intent for the booking screen only if the delegate reports that booking as available. The
 * optional card query value is converted to a card type and passed along. getBookingUri does the
 * reverse, building such a link from a code and a card type.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.activities.BookingActivity;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

/**
 * Opens a booking for "/tabs/myTrips/booking/<reservation code>", optionally choosing a card through the
 * "card" query parameter.
 */
public class BookingDeepLinkActionHandler extends DeepLinkActionHandler {
    private static final String KEY_QUERY_CARD = "card";
    /**
     * \w+ limits the code to letters, digits and underscores, so a code containing a hyphen never
     * matches; one slash at each end is optional.
     */
    private static final String BOOKING_PATH_REGEX = "^[/]?tabs/myTrips/booking/(\\w+)[/]?$";
    private static final String TEMPLATED_BOOKING_URI = "/tabs/myTrips/booking/{PLACEHOLDER_BOOKING_NUMBER}";
    private static final String PLACEHOLDER_BOOKING_NUMBER = "{PLACEHOLDER_BOOKING_NUMBER}";

    private static final int GROUP_BOOKING_NUMBER = 1;

    private BookingDeepLinkActionDelegate delegate;

    public BookingDeepLinkActionHandler(@NonNull final BookingDeepLinkActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(final Context context, @NonNull final Uri deepLinkUri) {
        if (TextUtils.isEmpty(deepLinkUri.getPath())) {
            return null;
        }

        final Pattern bookingNumberPattern = Pattern.compile(BOOKING_PATH_REGEX);
        final Matcher bookingNumberMatcher = bookingNumberPattern.matcher(deepLinkUri.getPath());

        if (bookingNumberMatcher.matches()) {
            String bookingNumber = bookingNumberMatcher.group(GROUP_BOOKING_NUMBER);
            if (delegate.isBookingAvailable(bookingNumber)) {
                // getQueryParameter yields null when there is no card parameter, and that null is
                // passed straight to fromDeepLinkIdentifier.
                BookingCardType bookingCardType = BookingCardType.fromDeepLinkIdentifier(deepLinkUri.getQueryParameter(KEY_QUERY_CARD));
                // Reads capture group 1 again, which is the same string already checked for
                // availability above.
                return performAction(context, bookingNumberMatcher.group(GROUP_BOOKING_NUMBER), bookingCardType);
            }
        }

        return null;
    }

    private Intent performAction(Context context, String bookingNumber, BookingCardType bookingCardType) {
        final Intent intent = BookingActivity.getIntent(context, bookingNumber, bookingCardType);
        intent.putExtra("arg_start_parent_activities", true);
        return intent;
    }

    @Nullable
    public static Uri getBookingUri(@Nullable String reservationCode, @Nullable String cardType) {
        // A null code gives a null URI. Example: code "ABC123" with card "x" gives
        // "/tabs/myTrips/booking/ABC123?card=x"; with a null or empty card type the query is left
        // off.
        final Uri originUri = reservationCode != null ? Uri.parse(TEMPLATED_BOOKING_URI.replace(PLACEHOLDER_BOOKING_NUMBER, reservationCode)) : null;
        return originUri!= null && !TextUtils.isEmpty(cardType) ? originUri.buildUpon().appendQueryParameter(KEY_QUERY_CARD, cardType).build() : originUri;
    }

    public interface BookingDeepLinkActionDelegate {
        boolean isBookingAvailable(String bookingNumber);
    }
}
