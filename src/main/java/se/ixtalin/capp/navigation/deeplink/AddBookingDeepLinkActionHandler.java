/*
 * Turns the deep link path "/modal/add-booking" into an intent for the add-booking screen.
 * findRoute matches the path against a regex and then asks the delegate whether the screen may
 * open, either because it is allowed without login or because the user is authenticated; otherwise
 * it returns null. getUri builds the matching link.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.activities.AddBookingActivity;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;

public class AddBookingDeepLinkActionHandler extends DeepLinkActionHandler {
    private final static String TEMPLATED_URI = "/modal/add-booking";
    /**
     * The leading and trailing slashes are optional, so "modal/add-booking/" matches but
     * "/modal/add-booking/x" does not.
     */
    private static final String PATH_REGEX = "^[\\/]?modal\\/add-booking[\\/]?$";

    private AddBookingDeepLinkActionDelegate delegate;

    public AddBookingDeepLinkActionHandler(@NonNull final AddBookingDeepLinkActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(final Context context, @NonNull final Uri deepLinkUri) {
        if (TextUtils.isEmpty(deepLinkUri.getPath())) {
            return null;
        }

        final Pattern bookingNumberPattern = Pattern.compile(PATH_REGEX);
        final Matcher bookingNumberMatcher = bookingNumberPattern.matcher(deepLinkUri.getPath());

        // The delegate is asked only after the path matches; isUserAuthenticated is consulted only
        // when showAddTripWhenNotLoggedIn returns false.
        if (bookingNumberMatcher.matches() && (delegate.showAddTripWhenNotLoggedIn() ||
                delegate.isUserAuthenticated())) {
            return performAction(context);
        }

        return null;
    }

    private Intent performAction(Context context) {
        final Intent intent = AddBookingActivity.newIntent(context);
        // Every intent this handler returns carries this extra set to true.
        intent.putExtra("arg_start_parent_activities", true);
        return intent;
    }

    public static Uri getUri() {
        return Uri.parse(TEMPLATED_URI);
    }

    public interface AddBookingDeepLinkActionDelegate extends AuthenticationStateDelegate {

        boolean showAddTripWhenNotLoggedIn();

    }
}
