/*
 * Feeds a ViewPager with zoomable image pages, one per URL, loading each bitmap through
 * TcImageLoader and showing a tinted placeholder when no bitmap comes back. A shared list of
 * loading positions gains an entry when a page is created and loses it when that page's load
 * callback runs. Each change pings the registered loading-state listener so it can read
 * getLoadingIndices and show or hide a spinner. A page that loaded successfully is tagged with its
 * URL, which getItemPosition uses to map the page back to its index.
 */
package se.ixtalin.capp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interfaces.PagerLoadingStateListener;
import se.ixtalin.capp.interfaces.PagerLoadingStateProvider;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.widget.TcTouchImageView;

/**
 * Adapter that provides our gallery pager with images.
 */
public class GalleryPagerAdapter extends PagerAdapter implements PagerLoadingStateProvider {

    private static final int NO_SUCH_INDEX = -1;

    private TcImageLoader mImageLoader;
    private List<String> mGalleryImageUrls = new ArrayList<>();
    /**
     * Positions whose image load has started and whose callback has not yet run.
     */
    private List<Integer> mLoadingIndices;
    private PagerLoadingStateListener mSpinnerListener;
    private Drawable mPlaceholderDrawable;
    /**
     * Zero means the size has not yet been read from resources; it is filled lazily on the first
     * placeholder.
     */
    private int mPlaceholderImageSize;

    public GalleryPagerAdapter(String[] galleryImageUrls, TcImageLoader imageLoader) {
        if (galleryImageUrls != null) {
            mGalleryImageUrls.addAll(Arrays.asList(galleryImageUrls));
        }
        mLoadingIndices = new ArrayList<>();
        mImageLoader = imageLoader;
    }

    @Override
    public int getCount() {
        return mGalleryImageUrls.size();
    }

    @Nullable
    public String getImageUrl(int position) {
        return mGalleryImageUrls != null && mGalleryImageUrls.size() > position
               ? mGalleryImageUrls.get(position)
               : null;
    }

    /**
     * Looks up the position of the image shown by the given view from the url stored in its tag.
     *
     * @param item the view representing the item in the <code>ViewPager</code>
     * @return the position of the image url, or <code>POSITION_NONE</code> if the view shows no
     * known image
     */
    @Override
    public int getItemPosition(Object item) {
        if (item instanceof TcTouchImageView) {
            String uri = (String) ((TcTouchImageView) item).getTag();
            if (uri != null) {
                int position = mGalleryImageUrls.indexOf(uri);
                // Returning POSITION_NONE tells the ViewPager the page no longer exists, so
                // untagged placeholder pages and URLs not in the list are treated as gone when the
                // pager refreshes its pages.
                return position == NO_SUCH_INDEX ? POSITION_NONE : position;
            }
            return POSITION_NONE;
        }

        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mLoadingIndices.add(position);
        updateLoadingState();
        final TcTouchImageView imageView = new TcTouchImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, 0);

        if (position < mGalleryImageUrls.size()) {
            final String imageUrl = mGalleryImageUrls.get(position);

            mImageLoader.load(imageUrl, 1, bitmap -> {
                // Integer.valueOf forces List.remove(Object), which removes the matching value;
                // remove(int) would instead drop the element at that index, e.g. with the list [0,
                // 2] and position 2 it would go out of range.
                mLoadingIndices.remove(Integer.valueOf(position));
                updateLoadingState();
                // The page may have been destroyed while loading, so the result is only applied to
                // a view still attached to a window.
                if (ViewCompat.isAttachedToWindow(imageView)) {
                    setGalleryImageForView(imageView, imageUrl, bitmap);
                }
            });
        }

        return imageView;
    }

    private void setGalleryImageForView(final TcTouchImageView imageView, final String imageUrl, @Nullable final Bitmap image) {
        final Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        if (image != null) {
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setZoomEnabled(true);
            imageView.setImageBitmap(image);
            imageView.setTag(imageUrl);
        } else {
            // set placeholder
            if (mPlaceholderDrawable == null) {
                mPlaceholderDrawable = ColorUtil.getColoredDrawable(context, R.drawable.tc_ic_no_image, R.color.tc_djuret_color_black_l3);
            }

            if (mPlaceholderImageSize == 0) {
                mPlaceholderImageSize = context.getResources().getDimensionPixelSize(R.dimen.tc_no_image_size);
            }
            // Centres the placeholder with padding: for a 1080 by 600 pixel view and a 200 pixel
            // placeholder, the padding is 440 on each side and 200 above and below.
            int paddingHorizontal = (imageView.getWidth() - mPlaceholderImageSize) / 2;
            int paddingVertical = (imageView.getHeight() - mPlaceholderImageSize) / 2;

            imageView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setZoomEnabled(false);
            imageView.setImageDrawable(mPlaceholderDrawable);
            // Clearing the tag makes getItemPosition report this page as POSITION_NONE.
            imageView.setTag(null);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView imageView = (ImageView) object;
        // The bitmap is cleared from the view before the view is detached.
        imageView.setImageBitmap(null);
        container.removeView(imageView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void setLoadingStateListener(PagerLoadingStateListener listener) {
        mSpinnerListener = listener;
    }

    @Override
    public void removeLoadingStateListener() {
        mSpinnerListener = null;
    }

    @Override
    public List<Integer> getLoadingIndices() {
        // Returns the live list, not a copy, so the listener sees changes as they happen.
        return mLoadingIndices;
    }

    private void updateLoadingState() {
        if (mSpinnerListener != null) {
            mSpinnerListener.updateLoadingState();
        }
    }
}
