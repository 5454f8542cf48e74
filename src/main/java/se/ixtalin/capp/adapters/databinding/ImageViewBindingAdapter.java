/*
 * Static data binding adapters that let layout attributes set an ImageView's image, tint, color
 * filter, height, background and remote image. Two adapters share "android:src" and are chosen by
 * the bound value's type (Bitmap or drawable resource id). The two-attribute version is used when
 * android:tint is also set. URL loading goes through TcImageLoader: imageLink uses the
 * application-wide loader from TcApplication, while imageUrl uses a loader given in the layout.
 */
package se.ixtalin.capp.adapters.databinding;

import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.TcImageLoader;

public class ImageViewBindingAdapter {
    @BindingAdapter(value = {"android:src", "android:tint"})
    public static void setImageViewResource(ImageView imageView, @DrawableRes int resource, int colorTint) {
        // colorTint is resolved as a color resource id. SRC_IN keeps the image's alpha and
        // replaces its colors with the tint.
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorTint), PorterDuff.Mode.SRC_IN);
        imageView.setImageResource(resource);
    }

    @BindingAdapter("imageLink")
    public static void loadImage(ImageView view, String url) {
        TcApplication.getApp().getImageLoader().loadInto(view, url);
    }

    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @BindingAdapter({"android:src"})
    public static void setImageResource(ImageView imageView, @DrawableRes int resource) {
        imageView.setImageResource(resource);
    }

    @BindingAdapter("colorMatrixColorFilter")
    public static void setColorFilter(ImageView imageView, ColorMatrixColorFilter colorFilter) {
        imageView.setColorFilter(colorFilter);
    }

    @BindingAdapter("tint_image")
    public static void setImageViewTint(ImageView imageView, @ColorRes int colorTint) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorTint), PorterDuff.Mode.SRC_IN);
    }

    /**
     * requireAll is false, so any subset may be set; missing ints arrive as 0 and missing objects
     * as null.
     */
    @BindingAdapter(value = {"imageUrl", "imageLoader", "placeholderImage", "fallbackImage", "imageLoaderCallback"}, requireAll = false)
    public static void loadImageFromUrl(final ImageView view,
                                        final @Nullable String url,
                                        final @Nullable TcImageLoader imageLoader,
                                        @DrawableRes int placeHolderRes,
                                        @DrawableRes int failedUrlRes,
                                        final @Nullable TcImageLoader.Callback callback) {
        // With no loader bound, nothing is loaded and the view keeps its current image, even when
        // url is set.
        if (imageLoader != null) {
            imageLoader.loadInto(view,
                    url,
                    placeHolderRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), placeHolderRes),
                    failedUrlRes == 0 ? null : ContextCompat.getDrawable(view.getContext(), failedUrlRes),
                    callback
            );
        }
    }

    @BindingAdapter(value = {"colorTint", "mutatedDrawable"}, requireAll = false)
    public static void setColorTint(ImageView view, @ColorRes int colorId, boolean useMutate) {
        // A missing drawable or a color id of 0 (unset) leaves the image untouched.
        if (view.getDrawable() == null || colorId == 0)
            return;

        // mutate gives this drawable its own state, so the tint does not reach other views that
        // share the same resource drawable.
        final Drawable originalDrawable = useMutate ? view.getDrawable().mutate() : view.getDrawable();
        DrawableCompat.setTint(originalDrawable, ContextCompat.getColor(view.getContext(), colorId));
    }

    @BindingAdapter("logo_height")
    public static void setLayoutHeight(ImageView view, int height) {
        // height is used as a raw pixel value, and the view must already have layout params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }

    @BindingAdapter("default_background")
    public static void setImageBackground(ImageView imageView, @DrawableRes int image) {
        imageView.setBackgroundResource(image);
    }

    @BindingAdapter("animatedVectorResource")
    public static void setAnimatedVectorResource(ImageView imageView, @DrawableRes int image) {
        Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), image);
        // On Lollipop and later, a framework AnimatedVectorDrawable is reloaded from the same
        // resource as an AnimatedVectorDrawableCompat; any other drawable is set as first loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable instanceof AnimatedVectorDrawable)
            drawable = AnimatedVectorDrawableCompat.create(imageView.getContext(), image);

        imageView.setImageDrawable(drawable);
    }
}
