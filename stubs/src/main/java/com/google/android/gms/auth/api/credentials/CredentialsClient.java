// Stand-in for Smart Lock for Passwords (play-services-auth): the served library needs Google Play
// services on the device, which the Robolectric device has not (its calls wait for them for ever).
package com.google.android.gms.auth.api.credentials;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Saves one e-mail/password credential on the device (the user agrees to saving) and answers a
 * password request with it; with none saved a request fails with SIGN_IN_REQUIRED, which has no
 * resolution. Tasks complete at once; their listeners run on the main thread.
 */
public class CredentialsClient {
    private static final String STORE = "stubs.smartlock";

    private final SharedPreferences store;

    CredentialsClient(Context context) {
        store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public Task<Void> save(Credential credential) {
        store.edit().putString("id", credential.getId()).putString("password", credential.getPassword()).apply();
        return Tasks.forResult(null);
    }

    public Task<CredentialRequestResponse> request(CredentialRequest request) {
        String id = store.getString("id", null);
        if (id == null || !request.isPasswordLoginSupported()) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new CredentialRequestResponse(new Credential(id, store.getString("password", null))));
    }
}
