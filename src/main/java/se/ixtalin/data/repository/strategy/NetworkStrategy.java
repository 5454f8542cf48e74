/*
 * Loads an entity from the network only and never falls back to stored data, so every network
 * exception reaches the caller.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.data.exception.NetworkException;

public class NetworkStrategy implements Strategy
{
    /**
     * When true, a non-null mapped result is written to local storage and then the cache; the
     * no-argument constructor sets it to false.
     */
    private final boolean mStoreInLocalStorage;

    public NetworkStrategy(boolean storeInLocalStorage)
    {
        mStoreInLocalStorage = storeInLocalStorage;
    }

    public NetworkStrategy()
    {
        this(false);
    }

    @Override
    public <RawEntity, SafeEntity> SafeEntity doWork(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork) throws IOException
    {
        RawEntity rawEntity;
        try
        {
            rawEntity = unitOfWork.loadFromNetwork();
        }
        catch (NetworkException e)
        {
            // An authentication error also clears the cache and local storage before the exception
            // is rethrown. Other network errors leave stored data untouched.
            if (e.isAuthenticationError())
            {
                unitOfWork.removeFromCache();
                unitOfWork.removeFromLocalStorage();
            }
            throw e;
        }
        SafeEntity safeEntity = unitOfWork.map(rawEntity);
        if (safeEntity == null)
        {
            return null;
        }
        if (mStoreInLocalStorage )
        {
            unitOfWork.storeInLocalStorage(safeEntity);
            unitOfWork.putInCache(safeEntity);
        }
        return safeEntity;
    }
}
