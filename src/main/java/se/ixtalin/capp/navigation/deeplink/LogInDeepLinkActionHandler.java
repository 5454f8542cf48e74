/*
 * Routes a login link to the login screen, and builds that link, but offers the route only while
 * the user is not authenticated.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

import se.ixtalin.capp.activities.LoginActivity;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;

public class LogInDeepLinkActionHandler extends DeepLinkActionHandler {

    /**
     * Leading and trailing slashes are optional, so modal/login, /modal/login and /modal/login/
     * match, while /modal/login/x does not.
     */
    private static final String PATH_REGEX = "^[\\/]?modal\\/login[\\/]?$";
    private static final String TEMPLATED_URI = "/modal/login";

    private AuthenticationStateDelegate delegate;

    public LogInDeepLinkActionHandler(@NonNull AuthenticationStateDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(Context context, @NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getPath())) {
            return null;
        }

        // A signed-in user gets null here, so the manager moves on to the next handler in its
        // chain.
        if (Pattern.compile(PATH_REGEX).matcher(uri.getPath()).matches()
                && !delegate.isUserAuthenticated()) {

            return performAction(context);
        }

        return null;
    }

    private Intent performAction(Context context) {
        Intent intent = LoginActivity.getIntent(context, "login");
        // Marks the intent with ARG_START_WITH_PARENTS, as the other modal handlers do.
        intent.putExtra(DeepLinkManager.ARG_START_WITH_PARENTS, true);

        return intent;
    }

    public static Uri getUri() {
        return Uri.parse(TEMPLATED_URI);
    }
}
