/*
 * Routes message-center links to the message center screen and builds such links, carrying an
 * optional messageId query value. The route is offered only when the delegate reports the user
 * signed in, the message center enabled and the device online.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

import se.ixtalin.capp.activities.MessageCenterActivity;
import se.ixtalin.capp.interfaces.AuthenticationStateDelegate;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;

public class MessageCenterDeepLinkActionHandler extends DeepLinkActionHandler {

    private static final String PATH_REGEX = "^[\\/]?modal\\/message-center[\\/]?$";
    private static final String PATH = "/modal/message-center";

    private static final String QUERY_PARAM_MESSAGE_ID = "messageId";

    private final MessageCenterDeepLinkActionDelegate delegate;

    public MessageCenterDeepLinkActionHandler(MessageCenterDeepLinkActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(Context context, @NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getPath())) {
            return null;
        }

        // The conditions short-circuit in order, so isMessageCenterEnabled and isOnline are
        // queried only after the path matches and the user is authenticated.
        if (Pattern.compile(PATH_REGEX).matcher(uri.getPath()).matches()
                && delegate.isUserAuthenticated()
                && delegate.isMessageCenterEnabled()
                && delegate.isOnline()) {
            // getQueryParameter returns the decoded value, or null when messageId is absent;
            // either is passed on unchanged.
            return performAction(context, uri.getQueryParameter(QUERY_PARAM_MESSAGE_ID));
        }

        return null;
    }

    private Intent performAction(Context context, @Nullable String messageId) {
        Intent intent = MessageCenterActivity.newIntent(context, messageId);
        intent.putExtra(DeepLinkManager.ARG_START_WITH_PARENTS, true);

        return intent;
    }

    /**
     * A null id gives just /modal/message-center. An id of abc gives
     * /modal/message-center?messageId=abc, with the value percent-encoded by the builder.
     */
    public static Uri createDeepLink(@Nullable String messageId) {
        Uri.Builder builder = Uri.parse(PATH).buildUpon();

        if (messageId != null) {
            builder.appendQueryParameter(QUERY_PARAM_MESSAGE_ID, messageId);
        }

        return builder.build();
    }

    /**
     * Bundles the authentication and connectivity checks with the feature check, so one object,
     * here DeepLinkManager, answers all three.
     */
    public interface MessageCenterDeepLinkActionDelegate extends OfflineStateDelegate, AuthenticationStateDelegate {
        boolean isMessageCenterEnabled();
    }
}
