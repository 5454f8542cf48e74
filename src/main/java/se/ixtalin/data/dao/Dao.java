package se.ixtalin.data.dao;

/**
 * Data Access Objects act as a proxy between the business and data layers.
 */
public interface Dao<T> {
    T load();
    void insert(T entity);
    /**
     * Takes no key, so it acts on the whole stored value.
     */
    void delete();
    void update(T entity);
}
