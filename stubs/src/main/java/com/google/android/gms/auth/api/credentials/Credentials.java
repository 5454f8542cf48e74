// Stand-in for Smart Lock for Passwords (play-services-auth): the served library needs Google Play
// services on the device, which the Robolectric device has not (its calls wait for them for ever).
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

/** Entry point: a client for the activity. */
public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Activity activity, CredentialsOptions options) {
        return new CredentialsClient(activity.getApplicationContext());
    }
}
