/*
 * Declares the image-loading contract: bitmap loads delivered to a Callback, loads into an
 * ImageView with an optional placeholder, error drawable and callback, and clearing of cached
 * images.
 */
package se.ixtalin.capp.helpers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface TcImageLoader {

    /**
     * Size selectors for load(url, sizeType, callback). TcGlideImageLoader treats ORIGINAL_SIZE as
     * full size and every other value as screen-fitted.
     */
    int OPTIMIZED_SIZE  = 0;
    int ORIGINAL_SIZE = 1;
    @Retention(RetentionPolicy.SOURCE)
    @interface TcSizeType {}

    void load(@Nullable String url, @NonNull Callback callback);
    void load(@Nullable String url, int sizeType, @NonNull Callback callback);
    void load(List<String> urls, @NonNull Callback callback);
    void load(@Nullable String url, int width, int height, @NonNull Callback callback);
    void loadInto(@NonNull ImageView imageView, @Nullable String url);
    void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Callback callback);
    void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Drawable loadingImageDrawable);
    void loadInto(@NonNull ImageView imageView, @Nullable String url, @Nullable Drawable loadingImageDrawable, @Nullable Drawable errorImageDrawable, Callback callback);
    void clearImageCache();

    interface Callback {
        /**
         * Receives the bitmap, or null on failure, on empty input, or as the completion signal of
         * a list load.
         */
        void onLoaded(@Nullable Bitmap bm);
    }

}
