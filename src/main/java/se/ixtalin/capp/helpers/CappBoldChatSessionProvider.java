/*
 * Builds a BoldChat session for an API key, but only while the held context is still alive and the
 * key has the expected shape. Otherwise it returns null, and a malformed key is logged through
 * HockeyAppHelper.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;

import androidx.annotation.Nullable;

import com.boldchat.sdk.BoldChatSession;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.interfaces.BoldChatSessionProvider;

public class CappBoldChatSessionProvider implements BoldChatSessionProvider {
    /**
     * The whole key must match: one or more digits, a colon, then at least one character. So 123:x
     * passes, while 123: and x:1 fail.
     */
    private static final String API_KEY_REGEX = "\\d+:.+";

    private WeakReference<Context> contextWeakReference;

    public CappBoldChatSessionProvider(Context context) {
        contextWeakReference = new WeakReference<>(context);
    }

    @Nullable
    @Override
    public BoldChatSession getSession(String apiKey) {
        Context context = contextWeakReference.get();

        if (context == null) {
            return null;
        }

        Pattern r = Pattern.compile(API_KEY_REGEX);
        Matcher m = r.matcher(apiKey);

        if (!m.matches()) {
            HockeyAppHelper.logException(context, new IllegalArgumentException("Wrong BoldChat ApiKey format!"));
            return null;
        } else {
            return new BoldChatSession.Builder(context, apiKey).build();
        }
    }
}
