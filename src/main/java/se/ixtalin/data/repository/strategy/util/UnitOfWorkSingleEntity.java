package se.ixtalin.data.repository.strategy.util;

import java.io.IOException;

import se.ixtalin.data.repository.strategy.UnitOfWork;

/**
 * UnitOfWork for entities without mapping from raw to safe objects.
 *
 * @param <T> type of entity
 */
public interface UnitOfWorkSingleEntity<T> extends UnitOfWork<T, T>
{
    /**
     * Narrows UnitOfWork to a single type. These overrides add no behaviour, and null can still be
     * returned, for example when BaseUnitOfWork has no dao.
     */
    @Override
    T loadFromNetwork() throws IOException;

    @Override
    T loadFromLocalStorage();

    @Override
    T getFromCache();

    @Override
    void putInCache(T t);

    @Override
    void storeInLocalStorage(T t);
}
