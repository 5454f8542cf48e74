/*
 * Exposes cached remote configuration values by type, plus a way to refresh them, and passes every
 * call straight to the wrapped RemoteConfig without adding logic of its own. How keys are looked
 * up, what missing keys return, and how refresh reports its result through the FetchCallback are
 * all up to RemoteConfig.
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;

import se.ixtalin.data.common.RemoteConfig;
import se.ixtalin.data.repository.RemoteConfigRepository;

public class RemoteConfigRepositoryImpl implements RemoteConfigRepository {

    private RemoteConfig remoteConfig;

    public RemoteConfigRepositoryImpl(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean getCachedBoolean(@NonNull String key) {
        return remoteConfig.getCachedBoolean(key);
    }

    @Override
    public String getCachedString(@NonNull String key) {
        return remoteConfig.getCachedString(key);
    }

    @Override
    public long getCachedLong(@NonNull String key) {
        return remoteConfig.getCachedLong(key);
    }

    @Override
    public double getCachedDouble(@NonNull String key) {
        return remoteConfig.getCachedDouble(key);
    }

    @Override
    public void refresh(RemoteConfig.FetchCallback fetchCallback) {
        remoteConfig.refresh(fetchCallback);
    }
}
