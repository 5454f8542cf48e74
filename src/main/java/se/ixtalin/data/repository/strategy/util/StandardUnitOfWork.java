/*
 * Unit of work for a Retrofit endpoint that already returns the entity type. loadFromNetwork calls
 * the subclass's getApiResponse with the shared API and returns the body through extractBody, so a
 * null response gives null and an unsuccessful one throws NetworkException. The two-argument
 * constructor leaves out the cache.
 */
package se.ixtalin.data.repository.strategy.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.Dao;

public abstract class StandardUnitOfWork<T> extends BaseUnitOfWork<T>
{
    public StandardUnitOfWork(@NonNull IxtaLinApi api, @Nullable Dao<T> dao, @Nullable Cache<T> cache)
    {
        super(api, dao, cache);
    }

    public StandardUnitOfWork(@NonNull IxtaLinApi api, @Nullable Dao<T> dao)
    {
        this(api, dao, null);
    }

    @Nullable
    protected abstract Response<T> getApiResponse(IxtaLinApi api) throws IOException;

    @Override
    public T loadFromNetwork() throws IOException
    {
        Response<T> response = getApiResponse(getApi());

        return extractBody(response);
    }
}
