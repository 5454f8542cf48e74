/*
 * Loads an entity by streaming the raw response body into a Gson JsonReader and passing it to the
 * subclass's parseResponse, so the payload is parsed by hand rather than by Retrofit. The
 * two-argument constructor builds a unit without a cache.
 */
package se.ixtalin.data.repository.strategy.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.Dao;

public abstract class JsonReaderUnitOfWork<T> extends BaseUnitOfWork<T>
{
    public JsonReaderUnitOfWork(@NonNull IxtaLinApi api, @Nullable Dao<T> dao, @Nullable Cache<T> cache)
    {
        super(api, dao, cache);
    }

    public JsonReaderUnitOfWork(@NonNull IxtaLinApi api, @Nullable Dao<T> dao)
    {
        this(api, dao, null);
    }

    @Nullable
    protected abstract Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException;

    protected abstract T parseResponse(JsonReader reader) throws IOException;

    @Override
    public T loadFromNetwork() throws IOException
    {
        T entity = null;
        Response<ResponseBody> response = getApiResponse(getApi());

        // A null response or a null body leaves the entity null. An unsuccessful response throws
        // NetworkException from extractBody before any parsing.
        ResponseBody body = extractBody(response);
        if (body != null)
        {
            JsonReader reader = new JsonReader(body.charStream());
            entity = parseResponse(reader);
        }
        return entity;
    }
}
