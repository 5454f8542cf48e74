/*
 * Keeps cache entries in a map from key to CachedObject, which records an expiry time in whole
 * seconds or marks the entry as never expiring. Every method is synchronized on the cache, so
 * callers on several threads see one consistent map.
 */
package se.ixtalin.data.cache;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * In-memory cache with no limit on the number of items; expired entries are dropped when read.
 */
public class MemoryCache<T> implements Cache<T> {

    private Map<String, CachedObject<T>> map = new ArrayMap<>();

    @Override
    public synchronized void put(String key, T value, int expirySeconds) {
        // A lifetime of 0 or below is clamped to 0 by CachedObject, so the entry expires once the
        // clock moves past the current second.
        map.put(key, new CachedObject<>(value, expirySeconds));
    }

    @Override
    public synchronized void put(String key, T value) {
        map.put(key, new CachedObject<>(value));
    }


    @Override
    public synchronized T get(String key) {
        CachedObject<T> cachedObject = map.get(key);
        if (cachedObject == null) {
            return null;
        }

        if (cachedObject.isExpired()) {
            remove(key);
            return null;
        }

        return cachedObject.getObject();
    }

    @Override
    public synchronized void remove(String key) {
        map.remove(key);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
