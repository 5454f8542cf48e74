/*
 * Wraps one untyped Cache of objects in typed views, all built in the constructor over the same
 * backing cache. Each view passes writes, removals and clears straight through. On reads it hands
 * back the stored value only when that value is an instance of the view's class, and otherwise
 * returns null. Because the views share the backing cache, keys share one namespace across types,
 * and clearing through the manager or any single view empties the data of all of them.
 */
package se.ixtalin.data.cache;

import androidx.annotation.NonNull;

import com.google.android.gms.tagmanager.ContainerHolder;

import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;
import se.ixtalin.data.api.entity.response.lms.LastMinuteRootEntity;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;
import se.ixtalin.data.api.entity.response.wishlist.WishListEntity;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;
import se.ixtalin.data.dao.entity.LocalBookingNotificationsEntity;

/**
 * Manager for caching and removing any data. Hands out typed views on one shared cache.
 */
public class CacheManager {
    private final Cache<Object> cache;
    private final CacheAdapter<LocalizationsModel>              localizationsCache;
    private final CacheAdapter<FeaturesModel>                   featureToggleCache;
    private final CacheAdapter<WishListEntity>                  wishListCache;
    private final CacheAdapter<AlgoliaSearchRootEntity>         algoliaSearchRootCache;
    private final CacheAdapter<List<LocalBookingNotificationsEntity>> presentedNotificationsCache;
    private final CacheAdapter<LastMinuteRootEntity> lastMinuteCache;
    private final CacheAdapter<UserOnboardingSlidesEntity>      userOnboardingSlidesCache;
    private final CacheAdapter<ContainerHolder>                 analyticsContainerHolderCache;
    private Cache<BookingPreferencesModel>                      bookingPreferencesCache;

    /**
     * Needed because List.class is passed as a raw Class to build the notifications view; a class
     * literal cannot name List<LocalBookingNotificationsEntity>.
     */
    @SuppressWarnings("unchecked")
    public CacheManager(@NonNull Cache<Object> cache) {
        this.cache = cache;
        localizationsCache = new CacheAdapter<>(cache, LocalizationsModel.class);
        featureToggleCache = new CacheAdapter<>(cache, FeaturesModel.class);
        wishListCache = new CacheAdapter<>(cache, WishListEntity.class);
        bookingPreferencesCache = new CacheAdapter<>(cache, BookingPreferencesModel.class);
        algoliaSearchRootCache = new CacheAdapter<>(cache, AlgoliaSearchRootEntity.class);
        // This view can only check that a stored value is some List; the element type is not
        // checked, so any List stored under the key is returned.
        presentedNotificationsCache = new CacheAdapter<>(cache, (Class) List.class);
        userOnboardingSlidesCache = new CacheAdapter<>(cache, UserOnboardingSlidesEntity.class);
        analyticsContainerHolderCache = new CacheAdapter<>(cache, ContainerHolder.class);
        lastMinuteCache = new CacheAdapter<>(cache, LastMinuteRootEntity.class);
    }

    /**
     * Clears the complete cache
     */
    public void clear() {
        cache.clear();
    }

    public Cache<LocalizationsModel> getLocalizationsCache() {
        return localizationsCache;
    }

    public Cache<FeaturesModel> getFeaturesModelCache() {
        return featureToggleCache;
    }

    public Cache<WishListEntity> getWishListCache() {
        return wishListCache;
    }

    public Cache<BookingPreferencesModel> getBookingPreferencesCache() {
        return bookingPreferencesCache;
    }

    public Cache<AlgoliaSearchRootEntity> getAlgoliaSearchRootCache() {
        return algoliaSearchRootCache;
    }

    public Cache<List<LocalBookingNotificationsEntity>> getPresentedNotificationsCache() {
        return presentedNotificationsCache;
    }


    public Cache<UserOnboardingSlidesEntity> getUserOnboardingSlidesCache() {
        return userOnboardingSlidesCache;
    }

    public Cache<ContainerHolder> getAnalyticsContainerHolderCache() {
        return analyticsContainerHolderCache;
    }

    public CacheAdapter<LastMinuteRootEntity> getLastMinuteCache() {
        return lastMinuteCache;
    }

    /**
     * Gives a typed face to the shared cache. For example, after the wish-list view stores a
     * WishListEntity under "home", the localizations view's get("home") returns null because the
     * value is not a LocalizationsModel, while its put("home", ...) would overwrite the wish list.
     */
    private static class CacheAdapter<Entity> implements Cache<Entity> {
        private final Cache<Object> cache;
        private final Class<Entity> type;

        CacheAdapter(@NonNull Cache<Object> cache, @NonNull Class<Entity> type) {
            this.cache = cache;
            this.type = type;
        }

        @Override
        public Entity get(String key) {
            final Object obj = cache.get(key);
            // A value of the wrong type is treated like a miss but left in place, so it stays
            // visible to the view whose type matches.
            return (obj != null && type.isInstance(obj)) ? (Entity) obj : null;
        }

        @Override
        public void remove(String key) {
            cache.remove(key);
        }

        @Override
        public void clear() {
            // Not scoped to this view's type: this clears the whole backing cache, including the
            // entries of every other view.
            cache.clear();
        }

        @Override
        public void put(String key, Entity value) {
            // Writes reach the backing cache with no runtime type check; the generic parameter is
            // the only guard.
            cache.put(key, value);
        }

        @Override
        public void put(String key, Entity value, int expirySeconds) {
            cache.put(key, value, expirySeconds);
        }
    }
}
