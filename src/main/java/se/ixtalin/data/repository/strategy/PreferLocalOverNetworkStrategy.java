/*
 * Returns cached or locally stored data when it is present and calls the network only when both
 * are empty. A network result that maps to non-null is stored locally and cached. Network
 * exceptions are not caught here, so they reach the caller.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class PreferLocalOverNetworkStrategy implements Strategy
{
    @Nullable
    @Override
    public <RawEntity, SafeEntity> SafeEntity doWork(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork) throws IOException
    {
        SafeEntity safeEntity = unitOfWork.getFromCache();
        if (safeEntity == null)
        {
            safeEntity = unitOfWork.loadFromLocalStorage();
            unitOfWork.putInCache(safeEntity);
        }
        if (safeEntity == null)
        {
            RawEntity rawEntity = unitOfWork.loadFromNetwork();
            safeEntity = unitOfWork.map(rawEntity);
            if (safeEntity != null)
            {
                unitOfWork.storeInLocalStorage(safeEntity);
                unitOfWork.putInCache(safeEntity);
            }
        }
        return safeEntity;
    }
}
