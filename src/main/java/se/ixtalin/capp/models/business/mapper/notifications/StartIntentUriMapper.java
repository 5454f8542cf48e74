/*
 * Turns a launch Intent into the Uri the app should navigate to. An intent that opens a
 * message-center inbox is rewritten into a deep link built from its message id, and any other
 * intent passes its data Uri through unchanged. A null intent, or one with no data, gives null.
 */
package se.ixtalin.capp.models.business.mapper.notifications;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.navigation.deeplink.MessageCenterDeepLinkActionHandler;

public class StartIntentUriMapper implements Mapper<Intent, Uri> {
    /**
     * Both constants must match for the rewrite: the intent action and the scheme of its data Uri.
     */
    private static final String UA_MESSAGE_CENTER_ACTION = "com.urbanairship.VIEW_RICH_PUSH_INBOX";
    private static final String UA_MESSAGE_CENTER_URI_SCHEME = "message";

    @Override
    public Uri map(Intent input) {
        // Stays null when the intent or its data is missing, so callers must handle a null Uri.
        Uri data = null;
        if (input != null && input.getData() != null) {
            if (hasUrbanAirshipMessage(input)) {
                // For a data Uri such as message:abc123, the scheme-specific part is abc123, and
                // that id is what the deep link carries.
                String messageId = input.getData().getSchemeSpecificPart();
                data = MessageCenterDeepLinkActionHandler.createDeepLink(messageId);
            } else {
                data = input.getData();
            }
        }

        return data;
    }

    private boolean hasUrbanAirshipMessage(@NonNull Intent input) {
        // All four checks must hold. The null data check repeats the guard in map so that this
        // helper holds on its own.
        return UA_MESSAGE_CENTER_ACTION.equals(input.getAction())
                && input.getData() != null
                && UA_MESSAGE_CENTER_URI_SCHEME.equals(input.getData().getScheme())
                && input.getData().getSchemeSpecificPart() != null;
    }
}
