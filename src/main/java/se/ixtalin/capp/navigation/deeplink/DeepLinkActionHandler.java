package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * The actions that can be handled for deeplinking.
 *
 */
public abstract class  DeepLinkActionHandler {

    /**
     * Attempts to decide if this handler can be used with the specified deep-link URI,
     * and if so, returns the corresponding Android route (Intent).
     * If the deep-link can not be handled, this method will return null.
     *
     * @param context     The Android Context.
     * @param deepLinkUri The deep-link URI.
     * @return An Android Intent, or null.
     */
    public abstract Intent findRoute(Context context, @NonNull Uri deepLinkUri);

}
