/*
 * Loads a Google Tag Manager container, preferring a saved or downloaded one over the bundled
 * default resource, and keeps the latest good holder in a cache under one key. loadContainer and
 * refreshContainer both block the calling thread for up to ten seconds. refreshContainer expects a
 * holder obtained from loadContainer and uses a latch to report whether a fresh container arrived
 * in time.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import se.ixtalin.data.cache.Cache;

import timber.log.Timber;

public class AnalyticsContainerRepositoryImpl implements AnalyticsContainerRepository {

    private final static String CACHE_KEY_GA_CONTAINER = "ga_container";

    /**
     * Shared timeout for the initial load and for the wait on a refresh.
     */
    private final static long AWAIT_TIME_SECONDS = 10;

    private final TagManager tagManager;
    private final Cache<ContainerHolder> cache;
    private final String containerId;
    private final int defaultContainerResId;

    public AnalyticsContainerRepositoryImpl(@NonNull final TagManager tagManager,
                                            @NonNull final Cache<ContainerHolder> cache, @NonNull final String containerId,
                                            @RawRes final int defaultContainerResId) {
        this.tagManager = tagManager;
        this.cache = cache;
        this.containerId = containerId;
        this.defaultContainerResId = defaultContainerResId;
    }

    @NonNull
    @Override
    public ContainerHolder loadContainer() {
        ContainerHolder containerHolder = tagManager.loadContainerPreferNonDefault(
                containerId, defaultContainerResId)
                .await(AWAIT_TIME_SECONDS, TimeUnit.SECONDS);

        // A failed holder is returned but not cached, so getCachedContainer keeps returning the
        // last successful one, or null if there is none.
        if (!containerHolder.getStatus().isSuccess()) {
            Timber.e("Failed to load GA container.");
            return containerHolder;
        }

        if (containerHolder.getContainer().isDefault()) {
            Timber.v("Using default GA container.");
        } else {
            Timber.v("Using GA container from server.");
        }
        cacheContainer(containerHolder);

        return containerHolder;
    }

    @Override
    public boolean refreshContainer(@NonNull final ContainerHolder containerHolder) {

        final AtomicBoolean success = new AtomicBoolean(false);
        // A count of one lets this thread wait for the single listener callback, and the
        // AtomicBoolean carries that callback's result across threads.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // The listener is attached before refresh() so that a quick callback cannot be missed. It
        // stays on the holder afterwards, so later refreshes also update the cache and count down
        // a latch that nobody awaits by then.
        containerHolder
                .setContainerAvailableListener((refreshedContainerHolder, containerName) -> {
                    if (refreshedContainerHolder.getContainer().isDefault()) {
                        Timber.v("GA container refreshed: Using default container.");
                    } else {
                        Timber.v("GA container refreshed: Using container from server.");
                    }
                    cacheContainer(refreshedContainerHolder);
                    success.set(true);
                    countDownLatch.countDown();
                });

        try {
            containerHolder.refresh();
            // On timeout, the boolean returned by await is ignored and success stays false, even
            // if the callback arrives moments later.
            countDownLatch.await(AWAIT_TIME_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // If the thread is interrupted, the error is logged and the result is whatever the
            // listener had set by then.
            Timber.e(e, "Failed to refresh GA container.");
        }

        return success.get();
    }

    @Nullable
    @Override
    public ContainerHolder getCachedContainer() {
        return cache.get(CACHE_KEY_GA_CONTAINER);
    }

    private void cacheContainer(@NonNull final ContainerHolder containerHolder) {
        cache.put(CACHE_KEY_GA_CONTAINER, containerHolder);
    }

    @Override
    @NonNull
    public DataLayer getDataLayer() {
        return tagManager.getDataLayer();
    }
}
