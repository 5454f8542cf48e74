/*
 * Adapts FirebaseRemoteConfig to the RemoteConfig interface: the typed getters read whatever
 * values are currently active, and refresh decides whether to fetch. A fetch happens only when
 * more seconds than the configured expiration have passed since the last successful fetch, and a
 * successful result is then activated so later getters see it. The callback flag tells whether
 * cached values were kept (true) or new ones activated (false).
 */
package se.ixtalin.capp.util;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import se.ixtalin.data.common.RemoteConfig;

import timber.log.Timber;

public class FirebaseRemoteConfigWrapper implements RemoteConfig {

    private FirebaseRemoteConfig remoteConfig;
    /**
     * Expiration in seconds; it is compared against whole elapsed seconds in isReadyToFetch and
     * also passed to fetch.
     */
    private long remoteConfigFetchExpirationTime;

    public FirebaseRemoteConfigWrapper(FirebaseRemoteConfig remoteConfig,
                                         long remoteConfigFetchExpirationTime) {
        this.remoteConfig = remoteConfig;
        this.remoteConfigFetchExpirationTime = remoteConfigFetchExpirationTime;
    }

    @Override
    public boolean getCachedBoolean(@NonNull String key) {
        return remoteConfig.getBoolean(key);
    }

    @Override
    public String getCachedString(@NonNull String key) {
        return remoteConfig.getString(key);
    }

    @Override
    public long getCachedLong(@NonNull String key) {
        return remoteConfig.getLong(key);
    }

    @Override
    public double getCachedDouble(@NonNull String key) {
        return remoteConfig.getDouble(key);
    }

    @Override
    public void refresh(FetchCallback callback) {
        if (! isReadyToFetch()) {
            // Too soon to fetch: cached values are reported at once without contacting the
            // service.
            callback.onFetched(true);
            return;
        }

        remoteConfig.fetch(remoteConfigFetchExpirationTime)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Fetched values stay inactive until this call, so without it the getters
                        // would keep returning the old values.
                        remoteConfig.activateFetched();
                        callback.onFetched(false);
                    } else {
                        Timber.d(task.getException());
                        // A failed fetch leaves the active values as they were.
                        callback.onFetched(true);
                    }
                });
    }

    private boolean isReadyToFetch() {
        long millisSinceLastFetch = System.currentTimeMillis() - remoteConfig.getInfo().getFetchTimeMillis();
        // Truncates toward zero. With an expiration of 3600, 3600.9 s elapsed gives 3600, which is
        // not greater, so there is no fetch yet.
        long secondsSinceLastFetch = millisSinceLastFetch / 1000;
        Timber.d("Time past from last successful fetch - %s", secondsSinceLastFetch);
        Timber.d("Remote config fetch expiration time - %s seconds.",
                remoteConfigFetchExpirationTime);

        return secondsSinceLastFetch > remoteConfigFetchExpirationTime;
    }
}
