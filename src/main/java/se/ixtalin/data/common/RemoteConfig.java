package se.ixtalin.data.common;

import androidx.annotation.NonNull;

/**
 * This interface abstracts the remote configuration.
 */
public interface RemoteConfig {
    /**
     * Re-fetches the remote config from the server and stores it in the local cache.
     */
    void refresh(FetchCallback callback);

    /**
     * A cached double value.
     */
    double getCachedDouble(@NonNull String key);

    /**
     * A cached long value.
     */
    long getCachedLong(@NonNull String key);

    /**
     * A cached boolean value.
     */
    boolean getCachedBoolean(@NonNull String key);

    /**
     * A cached string value.
     */
    String getCachedString(@NonNull String key);


    /**
     * Receives the outcome of refresh; success false means the fetch failed and the getCached
     * methods still read the existing cache.
     */
    interface FetchCallback {
        void onFetched(boolean success);
    }
}
