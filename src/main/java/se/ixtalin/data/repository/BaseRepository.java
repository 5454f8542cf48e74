/*
 * Defines the shared load path for repositories: load calls the subclass's loadData, then returns
 * null when that result is null or fails isDataValid, and otherwise returns the data. An
 * IOException from loadData propagates to the caller.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Base repository contains methods used for each repositories
 *
 * T - return data
 */
public abstract class BaseRepository<T> extends Repository<T> {

    public BaseRepository(AppExecutors appExecutors) {
        super(appExecutors);
    }

    protected abstract T loadData() throws IOException;

    protected abstract boolean isDataValid(@NonNull T data);

    @Override
    public T load() throws IOException {
        T data = loadData();
        if (data == null) {
            return null;
        }
        if (!isDataValid(data)) {
            return null;
        }
        return data;
    }

}
