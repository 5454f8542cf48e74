/*
 * Base for units whose raw and safe types are the same. The mapper is an identity lambda, so map
 * returns its argument unchanged. Local storage goes through an optional Dao; without one, load
 * returns null and store and delete do nothing. Subclasses supply only loadFromNetwork and reach
 * the API through getApi.
 */
package se.ixtalin.data.repository.strategy.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.Dao;

public abstract class BaseUnitOfWork<T> extends AbstractUnitOfWork<T, T> implements UnitOfWorkSingleEntity<T>
{
    private final IxtaLinApi api;
    private final Dao<T> dao;

    public BaseUnitOfWork(@NonNull IxtaLinApi api, @Nullable Dao<T> dao, @Nullable Cache<T> cache)
    {
        super(cache, entity -> entity);
        this.api = api;
        this.dao = dao;
    }

    @Override
    public abstract T loadFromNetwork() throws IOException;

    @Override
    public T loadFromLocalStorage()
    {
        T entity = null;
        if (dao != null)
        {
            entity = dao.load();
        }
        return entity;
    }

    @Override
    public void storeInLocalStorage(T entity)
    {
        if (dao != null)
        {
            dao.insert(entity);
        }
    }

    @Override
    public void removeFromLocalStorage()
    {
        if (dao != null)
        {
            dao.delete();
        }
        // Clearing local storage also clears the cache, so a later cache read cannot return the
        // deleted entity.
        removeFromCache();
    }

    protected IxtaLinApi getApi()
    {
        return api;
    }
}
