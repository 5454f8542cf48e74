/*
 * Resolves one entity through a UnitOfWork. It tries the network first, maps the raw result, and
 * on success writes it to local storage and then the cache. If mapping yields null, or the network
 * call throws an IOException, it falls back to the cache and then to local storage. An
 * authentication error instead clears both stores and is rethrown.
 */
package se.ixtalin.data.repository.strategy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.data.exception.NetworkException;

/**
 * Default strategy implementation.
 *
 * First takes data from remote storage and then from local if API fails.
 */
public class DefaultStrategy implements Strategy
{
    @Nullable
    @Override
    public <RawEntity, SafeEntity> SafeEntity doWork(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork) throws IOException
    {
        SafeEntity safeEntity;
        try
        {
            RawEntity rawEntity = unitOfWork.loadFromNetwork();
            safeEntity = unitOfWork.map(rawEntity);
            // A null mapped result is not persisted, and the local copy is returned instead; that
            // copy may itself be null, so doWork can return null.
            if (safeEntity != null)
            {
                unitOfWork.storeInLocalStorage(safeEntity);
                unitOfWork.putInCache(safeEntity);
            }
            else
            {
                safeEntity = loadLocal(unitOfWork);
            }
        }
        catch (NetworkException e)
        {
            // Authentication failures skip the local fallback, so stored data is wiped rather than
            // served.
            if (e.isAuthenticationError())
            {
                unitOfWork.removeFromLocalStorage();
                unitOfWork.removeFromCache();
                throw e;
            }
            safeEntity = getSafeEntityOrThrowIOException(unitOfWork, e);
        }
        catch (IOException e)
        {
            safeEntity = getSafeEntityOrThrowIOException(unitOfWork, e);
        }
        return safeEntity;
    }

    /**
     * Reads the cache first and then local storage, putting the stored value in the cache even
     * when it is null.
     */
    private <RawEntity, SafeEntity> SafeEntity loadLocal(UnitOfWork<RawEntity, SafeEntity> unitOfWork)
    {
        SafeEntity safeEntity;
        safeEntity = unitOfWork.getFromCache();
        if (safeEntity == null)
        {
            safeEntity = unitOfWork.loadFromLocalStorage();
            unitOfWork.putInCache(safeEntity);
        }
        return safeEntity;
    }

    /**
     * Rethrows the original exception only when neither the cache nor local storage has a value,
     * so the caller sees the network error rather than null.
     */
    @NonNull
    private <RawEntity, SafeEntity> SafeEntity getSafeEntityOrThrowIOException(@NonNull UnitOfWork<RawEntity, SafeEntity> unitOfWork, IOException e) throws IOException
    {
        SafeEntity safeEntity = loadLocal(unitOfWork);
        if (safeEntity == null)
        {
            throw e;
        }
        return safeEntity;
    }
}
