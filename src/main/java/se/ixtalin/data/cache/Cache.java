package se.ixtalin.data.cache;

/**
 * The interface for a cache. Keys are limited to String.
 */
public interface Cache<T> {

    /**
     * expirySeconds is a lifetime counted from the moment of the put.
     */
    void put(String key, T value, int expirySeconds);

    /**
     * Depending on implementation this may be a cache that never expires.
     */
    void put(String key, T value);

    T get(String key);

    void remove(String key);

    void clear();
}
