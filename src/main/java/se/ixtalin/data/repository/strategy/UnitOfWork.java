/*
 * The operations a Strategy combines to fetch one entity: a network load that may throw
 * IOException, mapping of the raw value to the safe type, and read, write and remove on both a
 * cache and local storage.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface UnitOfWork<RawEntity, SafeEntity>
{
    @Nullable
    RawEntity loadFromNetwork() throws IOException;

    @Nullable
    SafeEntity loadFromLocalStorage();

    @Nullable
    SafeEntity map(@Nullable RawEntity rawEntity);

    @Nullable
    SafeEntity getFromCache();

    void putInCache(@Nullable SafeEntity safeEntity);

    void storeInLocalStorage(@Nullable SafeEntity safeEntity);

    void removeFromCache();

    void removeFromLocalStorage();
}
