/*
 * Supplies the cache and mapping parts of UnitOfWork and leaves network and local storage to
 * subclasses. When no cache was given, every cache operation returns null or does nothing;
 * otherwise each one uses the key from cacheKey. extractBody turns a Retrofit response into its
 * body or throws a NetworkException.
 */
package se.ixtalin.data.repository.strategy.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Response;

import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.common.mapper.EntityMapper;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.strategy.UnitOfWork;

public abstract class AbstractUnitOfWork<RawEntity, SafeEntity> implements UnitOfWork<RawEntity, SafeEntity>
{
    private final Cache<SafeEntity> cache;
    private final EntityMapper<RawEntity, SafeEntity> mapper;

    protected AbstractUnitOfWork(@Nullable Cache<SafeEntity> cache, @NonNull EntityMapper<RawEntity, SafeEntity> mapper)
    {
        this.cache = cache;
        this.mapper = mapper;
    }

    /**
     * Called only when a cache is present, so subclasses that have no cache need not override it.
     */
    protected String cacheKey()
    {
        throw new IllegalStateException("This method must be overridden, if repository uses cache!");
    }

    @Override
    public SafeEntity getFromCache()
    {
        SafeEntity safeEntity = null;
        if (cache != null)
        {
            safeEntity = cache.get(cacheKey());
        }
        return safeEntity;
    }

    @Override
    public void putInCache(SafeEntity safeEntity)
    {
        if (cache != null)
        {
            cache.put(cacheKey(), safeEntity);
        }
    }

    @Override
    public void removeFromCache()
    {
        if (cache != null)
        {
            cache.remove(cacheKey());
        }
    }

    @Nullable
    @Override
    public SafeEntity map(@Nullable RawEntity rawEntity)
    {
        return mapper.map(rawEntity);
    }

    <T> T extractBody(Response<T> response) throws NetworkException
    {
        // A null response yields null. An unsuccessful response throws a NetworkException built
        // from that response. A successful response returns its body, which may be null.
        if (response == null)
        {
            return null;
        }
        if (!response.isSuccessful())
        {
            throw new NetworkException(response);
        }
        return response.body();
    }
}
