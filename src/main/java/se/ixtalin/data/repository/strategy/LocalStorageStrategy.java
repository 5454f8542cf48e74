/*
 * Reads an entity without touching the network. The cache is checked first; on a miss, local
 * storage is read, and its result, possibly null, is written to the cache before being returned.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

public class LocalStorageStrategy implements Strategy
{
    @Nullable
    @Override
    public <RawEntity, SafeEntity> SafeEntity doWork(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork) throws IOException
    {
        SafeEntity safeEntity;
        {
            safeEntity = unitOfWork.getFromCache();
            if (safeEntity == null)
            {
                safeEntity = unitOfWork.loadFromLocalStorage();
                unitOfWork.putInCache(safeEntity);
            }
            return safeEntity;
        }
    }
}
