package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;

/**
 * Repository for retrieving Tag Manager containers for Google Analytics.
 */
public interface AnalyticsContainerRepository {

    /**
     * Loads a container and caches it when loading succeeds. Don't forget to call
     * {@link #refreshContainer(ContainerHolder)}.
     *
     * @return Found container.
     */
    @NonNull
    ContainerHolder loadContainer();

    /**
     * Refreshes a container. Method {@link #loadContainer()} must be called first.
     *
     * @param holder ContainerHolder with default container (taken from {@link #loadContainer()}).
     * @return Boolean to notify if the update was successful. If it wasn't then you must fallback
     * to the local container.
     */
    boolean refreshContainer(@NonNull ContainerHolder holder);

    /**
     * Retrieves the last cached container.
     *
     * @return ContainerHolder with latest container.
     */
    @Nullable
    ContainerHolder getCachedContainer();

    /**
     * Gives access to the Tag Manager data layer. Unlike the container methods, this involves no
     * container loading.
     */
    @NonNull
    DataLayer getDataLayer() ;
}
