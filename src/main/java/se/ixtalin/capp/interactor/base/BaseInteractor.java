package se.ixtalin.capp.interactor.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

/**
 * A BaseInteractor for interactors that wants to work with repositories
 */
public abstract class BaseInteractor extends AbstractInteractor {

    public BaseInteractor(@NonNull BackgroundThreadExecutor executor,
                          @NonNull MainThreadExecutor mainThreadExecutor) {
        super(executor, mainThreadExecutor);
    }

    /**
     * Prepares repository to load from local storage (cache) and tries to load object from it
     *
     * @param repository repository from which you want to load
     * @param <T>        entity you want retrieve
     * @return entity
     * @throws IOException when loading from the repository fails
     */
    @Nullable
    protected <T> T loadLocally(@NonNull Repository<T> repository) throws IOException {
        // Installs a new LocalStorageStrategy before every load, so the result comes from local
        // storage whatever strategy was set on this repository before. The result may be null.
        repository.setStrategy(new LocalStorageStrategy());
        return repository.load();
    }
}
