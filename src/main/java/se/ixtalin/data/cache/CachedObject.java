package se.ixtalin.data.cache;

/**
 * Simple container that add a expiry time that is checked before returning a value from the cache.
 */
public class CachedObject<T> {
    private final T object;
    private final int expiryTimeSeconds;

    /**
     * The expiry is an absolute time in whole seconds, and a negative lifetime counts as zero.
     * Example: stored at 1000.4 s with 60, the expiry is 1060, and reads from second 1061 on miss.
     */
    public CachedObject(T object, int lifetimeSeconds) {
        this.object = object;
        //TODO: Use monotonic clock for safe expiry check
        expiryTimeSeconds = (int) (System.currentTimeMillis() / 1000) + ((lifetimeSeconds < 0) ? 0 : lifetimeSeconds);
    }

    /**
     * never expires.
     */
    public CachedObject(T object) {
        this.object = object;
        // -1 marks "never expires". A timed entry can't reach it, because the current time is
        // always positive.
        expiryTimeSeconds = -1;
    }

    /**
     * Strictly less than, so an entry is still served during its expiry second.
     */
    public boolean isExpired() {
        //TODO: Use monotonic clock for safe expiry check
        return !(expiryTimeSeconds < 0) && expiryTimeSeconds < (int) (System.currentTimeMillis() / 1000);
    }

    public T getObject() {
        return object;
    }
}
