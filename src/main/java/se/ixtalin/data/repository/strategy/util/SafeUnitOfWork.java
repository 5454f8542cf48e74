/*
 * Unit of work whose network body is a raw type converted by a SafeEntityMapper, with local
 * storage handled by subclass methods that receive the DAO object. The public storage methods are
 * final bridges that pass the stored dao to the abstract overloads. removeFromLocalStorage also
 * clears the cache.
 */
package se.ixtalin.data.repository.strategy.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.common.mapper.SafeEntityMapper;

public abstract class SafeUnitOfWork<DAO, RawEntity, SafeEntity> extends AbstractUnitOfWork<RawEntity, SafeEntity>
{
    private final IxtaLinApi api;
    /**
     * Held as a plain generic, so any storage object can serve; it is only passed to the abstract
     * storage methods.
     */
    private final DAO dao;

    public SafeUnitOfWork(@NonNull IxtaLinApi api, @NonNull DAO dao, @Nullable Cache<SafeEntity> cache, @NonNull SafeEntityMapper<RawEntity, SafeEntity> mapper)
    {
        super(cache, mapper);
        this.api = api;
        this.dao = dao;
    }

    @Nullable
    protected abstract Response<RawEntity> getApiResponse(@NonNull IxtaLinApi api) throws IOException;

    @Nullable
    protected abstract SafeEntity loadFromLocalStorage(@NonNull DAO dao);

    protected abstract void storeInLocalStorage(@NonNull DAO dao, @Nullable SafeEntity entity);

    protected abstract void removeFromLocalStorage(DAO dao);

    @Nullable
    @Override
    public RawEntity loadFromNetwork() throws IOException
    {
        Response<RawEntity> response = getApiResponse(api);

        // The raw body is returned unmapped; the calling strategy applies map afterwards.
        return extractBody(response);
    }

    @Nullable
    @Override
    public final SafeEntity loadFromLocalStorage()
    {
        return loadFromLocalStorage(dao);
    }

    @Override
    public final void storeInLocalStorage(@Nullable SafeEntity safeEntity)
    {
        storeInLocalStorage(dao, safeEntity);
    }

    @Override
    public void removeFromLocalStorage()
    {
        removeFromLocalStorage(dao);
        removeFromCache();
    }
}
