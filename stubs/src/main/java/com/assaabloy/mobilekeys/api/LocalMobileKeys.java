// Stand-in for the mobile-keys SDK's endpoint and key store (the SDK's MobileKeys implementation and
// its key server, neither of which can be had). It keeps, in the app's preferences, the endpoint set
// up from the invitation code the backend hands out and the keys that endpoint has been given: the
// key server here issues the endpoint the key of the room its invitation names when it is set up.
// Results arrive on the main thread, after the call returns, as the SDK's do.
package com.assaabloy.mobilekeys.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class LocalMobileKeys implements MobileKeys {

    private static final String PREFERENCES = "mobilekeys_endpoint";
    private static final String INVITATION_CODE = "invitation_code";
    private static final String KEY_LABELS = "key_labels";

    private final SharedPreferences preferences;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    LocalMobileKeys(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void applicationStartup(MobileKeysCallback callback) {
        complete(callback);
    }

    @Override
    public void endpointSetup(MobileKeysCallback callback, String invitationCode) {
        if (invitationCode == null || invitationCode.trim().isEmpty()) {
            fail(callback, new MobileKeysException("Invalid invitation code"));
            return;
        }
        if (isSetUp()) {
            fail(callback, new MobileKeysException("Endpoint is already set up"));
            return;
        }
        Set<String> labels = new LinkedHashSet<>();
        // The key server issues the key of the room the invitation names: the code ends in "-room".
        String code = invitationCode.trim();
        if (code.lastIndexOf('-') >= 0) {
            labels.add(code.substring(code.lastIndexOf('-') + 1));
        }
        preferences.edit()
                .putString(INVITATION_CODE, code)
                .putStringSet(KEY_LABELS, labels)
                .apply();
        complete(callback);
    }

    @Override
    public void endpointUpdate(MobileKeysCallback callback) {
        // The keys the endpoint holds are those it has been given; the update finds no others.
        if (!isSetUp()) {
            fail(callback, new MobileKeysException("Endpoint is not set up"));
            return;
        }
        complete(callback);
    }

    @Override
    public void unregisterEndpoint(MobileKeysCallback callback) {
        preferences.edit().clear().apply();
        complete(callback);
    }

    @Override
    public List<MobileKey> listMobileKeys() throws MobileKeysException {
        if (!isSetUp()) {
            throw new MobileKeysException("Endpoint is not set up");
        }
        List<MobileKey> keys = new ArrayList<>();
        for (String label : preferences.getStringSet(KEY_LABELS, new LinkedHashSet<>())) {
            keys.add(new MobileKey(label));
        }
        return keys;
    }

    @Override
    public boolean isEndpointSetupComplete() {
        return isSetUp();
    }

    private boolean isSetUp() {
        return preferences.contains(INVITATION_CODE);
    }

    private void complete(MobileKeysCallback callback) {
        mainThread.post(callback::handleMobileKeysTransactionCompleted);
    }

    private void fail(MobileKeysCallback callback, MobileKeysException exception) {
        mainThread.post(() -> callback.handleMobileKeysTransactionFailed(exception));
    }
}
