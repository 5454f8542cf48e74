/*
 * Keeps one lazily created instance that builds the remote-config wrapper and hands it out. setup
 * must run first: it sets the defaults and developer mode, then wraps the Firebase instance with a
 * cache expiration read from an integer resource. fetchRemoteConfigs and getRemoteConfig both read
 * the wrapper that setup stores.
 */
package se.ixtalin.capp.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.BuildHelper;
import se.ixtalin.data.common.RemoteConfig;

import timber.log.Timber;

public class FirebaseRemoteConfigController {

    private static FirebaseRemoteConfigController INSTANCE;

    private FirebaseRemoteConfigWrapper remoteConfigWrapper;

    /**
     * Created on the first call, and later calls return the same object, so the wrapper stored by
     * setup is shared by every caller.
     */
    public static FirebaseRemoteConfigController getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FirebaseRemoteConfigController();
        }
        return INSTANCE;
    }

    public void setup(@NonNull Context context) {
        // Only non-release builds log the instance token, and the same check turns developer mode
        // on below.
        if (! BuildHelper.isReleaseBuild()) {
            logFirebaseId();
        }

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(! BuildHelper.isReleaseBuild())
                .build();
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        firebaseRemoteConfig.setConfigSettings(configSettings);

        // The wrapper treats the resource value as seconds. Calling setup again replaces the
        // stored wrapper.
        remoteConfigWrapper = new FirebaseRemoteConfigWrapper(
                firebaseRemoteConfig,
                context.getResources().getInteger(R.integer.tc_remote_config_cache_expiration_time));
    }

    public void fetchRemoteConfigs() {
        // The flag is true when cached values were kept and false after a fetch was activated.
        remoteConfigWrapper.refresh(fromLocal ->
                Timber.d("Remote configs were fetched %s", fromLocal ? "locally" : "remote"));
    }

    public RemoteConfig getRemoteConfig() {
        RemoteConfig result = remoteConfigWrapper;

        // Null here means setup has not run yet.
        if (result == null) {
            throw new IllegalStateException("You should setup remote configs before accessing them!");
        }

        return result;
    }

    private void logFirebaseId() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.getException() != null) {
                Timber.d("We aren't able to retrieve Firebase token");
                Timber.d(task.getException());
            }
            else if (task.getResult() != null) {
                Timber.d("Firebase token - %s", task.getResult().getToken());
            }
        });
    }
}
