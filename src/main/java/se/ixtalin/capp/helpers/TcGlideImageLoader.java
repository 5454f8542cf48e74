/*
 * Loads images with Glide, either as Bitmaps handed to a TcImageLoader.Callback or directly into
 * an ImageView, and uses a local file from OfflineFilesManager instead of the URL when one exists.
 * Two shared RequestOptions control caching. Original-size loads cache the source data on disk.
 * Optimized loads are downsampled to fit the screen size read once in the constructor, and they
 * cache the decoded result. Bitmap loads go through download() into an AsyncLoaderTarget that
 * reports a fixed size and forwards success or failure to the callback. A list load counts
 * completions on a RequestLatch and signals once at the end.
 */
package se.ixtalin.capp.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.List;

import se.ixtalin.capp.helpers.dataloaders.RequestLatch;
import se.ixtalin.capp.offline.OfflineFilesManager;

import timber.log.Timber;

public class TcGlideImageLoader implements TcImageLoader {

    private Context context;

    private OfflineFilesManager offlineFilesManager;
    /**
     * Both options are built with autoClone, so later calls such as placeholder() or error()
     * return modified copies and these shared instances stay unchanged.
     */
    private RequestOptions originalSizeCacheStrategy;
    private RequestOptions optimalSizeCacheStrategy;

    private int optimalHeight;
    private int optimalWidth;

    public TcGlideImageLoader(@NonNull Context context, OfflineFilesManager offlineFilesManager) {
        this.context = context;
        this.offlineFilesManager = offlineFilesManager;
        // Hardware bitmaps are disallowed so delivered Bitmaps keep their pixels in ordinary
        // memory where they can be read. DATA keeps the undecoded source on disk, so any later
        // size can be decoded from it.
        originalSizeCacheStrategy = new RequestOptions().autoClone()
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .format(DecodeFormat.PREFER_ARGB_8888);

        // RESOURCE caches the decoded, downsampled bitmap. CENTER_INSIDE scales an image down to
        // fit within the requested box and never enlarges it.
        optimalSizeCacheStrategy = new RequestOptions().autoClone()
                .disallowHardwareConfig()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .downsample(DownsampleStrategy.CENTER_INSIDE)
                .format(DecodeFormat.PREFER_ARGB_8888);

        // The display size in pixels is read once here, so optimized loads keep using the size the
        // screen had when this loader was built, and later orientation changes do not alter it.
        WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowService.getDefaultDisplay().getMetrics(metrics);
        optimalHeight = metrics.heightPixels;
        optimalWidth = metrics.widthPixels;
    }

    @Override
    public void load(List<String> urls, @NonNull final Callback callback) {
        // Null or empty input completes at once with null.
        if (urls == null || urls.isEmpty()) {
            callback.onLoaded(null);
            return;
        }

        // The latch counts one per URL, including null entries, which count down directly below.
        // The final callback runs when every entry has counted down and always receives null, so
        // this overload only signals that every load has finished or failed.
        final RequestLatch requestLatch = new RequestLatch(urls.size());
        requestLatch.setOnZeroReachedRunnable(() -> callback.onLoaded(null));

        // The individual bitmap is discarded; each success or failure just counts down once.
        final Callback internalCallback = bitmap -> requestLatch.countDown();

        for (String url : urls) {
            if(url != null) {
                load(url, internalCallback);
            } else {
                requestLatch.countDown();
            }
        }
    }

    @Override
    public void load(@Nullable String sUrl, @NonNull final Callback callback) {
        load(sUrl, OPTIMIZED_SIZE, callback);
    }

    @Override
    public void load(@Nullable String sUrl, @TcSizeType int sizeType, @NonNull final Callback callback) {
        // Any size type other than ORIGINAL_SIZE uses the screen box. Example: a 4000x3000 photo
        // on a 1080x1920 screen is requested at 1080x1920, and CENTER_INSIDE scales it by about
        // 1080/4000 = 0.27 so its width fits.
        int width = sizeType == ORIGINAL_SIZE ? Target.SIZE_ORIGINAL : optimalWidth;
        int height = sizeType == ORIGINAL_SIZE ? Target.SIZE_ORIGINAL : optimalHeight;

        // Success delivers the bitmap and failure delivers null to the caller's callback.
        AsyncLoaderTarget target = new AsyncLoaderTarget<Bitmap>(width, height) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoaded(null);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }
        };

        RequestOptions options = sizeType == ORIGINAL_SIZE ? originalSizeCacheStrategy : optimalSizeCacheStrategy;

        download(sUrl, options, target);
    }

    @Override
    public void load(@Nullable String sUrl, int width, int height, @NonNull final Callback callback) {

        // Explicit dimensions use the original-size options, which set no downsample strategy, so
        // Glide's default applies. An invalid size such as 0x300 makes the target fall back to
        // SIZE_ORIGINAL.
        AsyncLoaderTarget target = new AsyncLoaderTarget<Bitmap>(width, height) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoaded(null);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }
        };

        download(sUrl, originalSizeCacheStrategy, target);
    }

    private void download(@Nullable String sUrl, @NonNull RequestOptions options, @NonNull Target<Bitmap> target) {
        // When fileExistForUrl reports a local copy, the file from getFileFromUrl becomes the load
        // model in place of the URL string.
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder
                .load(offlineFilesManager.fileExistForUrl(sUrl) ? offlineFilesManager.getFileFromUrl(sUrl) : sUrl)
                .apply(options)
                .into(target)
        ;
    }

    @Override
    public void loadInto(@NonNull ImageView imageView, @Nullable String url) {
        loadInto(imageView, url, null, null, null);
    }

    @Override
    public void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Callback callback) {
        loadInto(imageView, url, null, null, callback);
    }

    @Override
    public void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Drawable loadingImageDrawable) {
        loadInto(imageView, url, loadingImageDrawable, null, null);
    }

    @Override
    public void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Drawable loadingImageDrawable, @Nullable Drawable errorImageDrawable, final Callback callback) {
        // Because optimalSizeCacheStrategy uses autoClone, adding the placeholder and error
        // drawables yields a copy and the shared options are not changed between calls.
        RequestOptions options = optimalSizeCacheStrategy
                .placeholder(loadingImageDrawable)
                .error(errorImageDrawable);

        RequestManager requestManager;
        // Glide.with(view) can throw, for example when the view's activity is already destroyed.
        // Any Throwable is logged and treated like a failure: the callback gets null and no load
        // starts.
        try {
            requestManager = Glide.with(imageView);
        } catch (Throwable t) {
            requestManager = null;
            Timber.d(t);
        }

        if (requestManager == null) {
            if (callback != null) {
                callback.onLoaded(null);
            }
            return;
        }

        RequestBuilder<Bitmap> builder = requestManager
                .asBitmap()
                .load(offlineFilesManager.fileExistForUrl(url) ? offlineFilesManager.getFileFromUrl(url) : url)
                .apply(options);
        if (callback != null) {
            // Returning false from both methods lets Glide still put the bitmap or the error
            // drawable into the view; the callback only observes the outcome.
            builder = builder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    callback.onLoaded(null);
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Only the first resource for the request is reported, so the callback does
                    // not run again for a resource delivered after it.
                    if (isFirstResource) {
                        callback.onLoaded(resource);
                    }
                    return false;
                }
            });
        }

        builder.into(imageView);
    }

    @Override
    public void clearImageCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it. So this method
        // must be called on the main thread, while the disk part runs on AsyncTask's serial
        // executor.
        Glide.get(context).clearMemory();
        clearDiscCache();
    }

    private void clearDiscCache() {
        AsyncTask.execute(() -> Glide.get(context).clearDiskCache());
    }

    /**
     * Fixed-size Glide target for bitmap loads without a view. It reports its size immediately,
     * keeps the Request Glide assigns to it, and ignores all lifecycle and placeholder events.
     * Subclasses supply onResourceReady and onLoadFailed.
     */
    private abstract static class AsyncLoaderTarget<Z> implements Target<Z> {

        private final int width;
        private final int height;
        private Request request;

        /**
         * Constructor accepting dimensions of view to where image will be loaded.
         *
         * @param width  of a view in pixels.
         * @param height of a view in pixels.
         */
        public AsyncLoaderTarget(int width, int height) {
            // Glide's Util.isValidDimensions accepts positive sizes or SIZE_ORIGINAL. Anything
            // else, such as a zero or negative side, makes both sides SIZE_ORIGINAL rather than
            // letting Glide reject the size.
            if (!Util.isValidDimensions(width, height)) {
                this.width = SIZE_ORIGINAL;
                this.height = SIZE_ORIGINAL;
                return;
            }
            this.width = width;
            this.height = height;
        }

        @Override
        public final void getSize(@NonNull SizeReadyCallback cb) {
            // Reporting the size at once lets Glide start the load without waiting for any layout
            // pass.
            cb.onSizeReady(width, height);
        }

        @Override
        public void setRequest(@Nullable Request request) {
            // Glide stores its request here and reads it back through getRequest to clear or
            // replace it.
            this.request = request;
        }

        @Override
        @Nullable
        public Request getRequest() {
            return request;
        }

        @Override
        public void onStart() {
            // Do nothing.
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholderDrawable) {
            // Do nothing.
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholderDrawable) {
            // Do nothing.
        }

        @Override
        public void onStop() {
            // Do nothing.
        }

        @Override
        public void onDestroy() {
            // Do nothing.
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
            // Do nothing.
        }
    }

}
