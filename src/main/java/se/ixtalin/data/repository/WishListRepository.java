/*
 * Loads the user's wish list from a URL supplied after construction, and deletes hotels from it.
 * Loading goes through a StandardUnitOfWork given the API, the wish list DAO and a cache under one
 * fixed key, with the repository's strategy deciding how it runs. Deleting sends one request to
 * the wish list's remove link and, only if that succeeds, writes the given wish list to the DAO.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;
import se.ixtalin.data.api.entity.response.wishlist.WishListHotelEntity;
import se.ixtalin.data.cache.Cache;
import se.ixtalin.data.dao.WishListDao;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class WishListRepository extends BaseRepository<WishListEntity> {

    /**
     * Every load uses this same key, whatever URL is set.
     */
    private static final String CACHE_KEY_WISHLIST = "wishlist";
    private final IxtaLinApi api;
    private final WishListDao dao;
    private final Cache<WishListEntity> cache;
    /**
     * Null until setWishListUrl is called; loading before then makes no request.
     */
    private String url;

    WishListRepository(@NonNull IxtaLinApi api,
                       @NonNull WishListDao dao,
                       @Nullable Cache<WishListEntity> cache,
                       @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.dao = dao;
        this.cache = cache;
    }

    public void setWishListUrl(String url) {
        this.url = url;
    }

    public void deleteHotels(@NonNull WishListEntity wishListEntity, @NonNull List<WishListHotelEntity> hotelEntities) throws IOException {
        // Each hotel's delete object goes to the same index, so the request body keeps the list's
        // order; an empty list sends an empty array.
        Object[] deleteEntities = new Object[hotelEntities.size()];
        for (int i = 0; i < hotelEntities.size(); i++) {
            WishListHotelEntity hotelEntity = hotelEntities.get(i);
            deleteEntities[i] = hotelEntity.getDeleteObject();
        }
        Call<ResponseBody> deleteCall =
                api.deleteWishListHotels(wishListEntity.getRemoveLink().getHref(), deleteEntities);
        Response<ResponseBody> response = deleteCall.execute();
        // A failed status throws NetworkException before the DAO update, so the stored wish list
        // is left as it was.
        if (!response.isSuccessful()) throw new NetworkException(response);
        // The entity passed in is written as given; this method does not itself change its
        // contents.
        dao.update(wishListEntity);
    }

    @Override
    protected WishListEntity loadData() throws IOException {
        StandardUnitOfWork<WishListEntity> unitOfWork = new StandardUnitOfWork<WishListEntity>(api, dao, cache) {
            @Nullable
            @Override
            protected Response<WishListEntity> getApiResponse(IxtaLinApi api) throws IOException {
                // Returning null here skips the request when no URL has been set.
                if (url == null) return null;
                return api.getWishList(url).execute();
            }

            @Override
            protected String cacheKey() {
                return CACHE_KEY_WISHLIST;
            }
        };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull WishListEntity data) {
        return data.isValid();
    }
}
