/*
 * Shows an image gallery fragment for a booking, opened by sliding in from the bottom of the
 * screen. The newIntent overloads pack the urls, the main image flag and the optional booking
 * number, gallery code and screen id extras. onCreate pushes a GalleryFragment built from these
 * extras, or finishes when the required ones are missing.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.gallery.GalleryFragment;

public class GalleryActivity extends FragmentActivity {

    private static final String ARGS_GALLERY_URLS = "galleryUrls";
    private static final String ARGS_MAIN_IMAGE_SELECTABLE = "isMainImageSelectable";
    private static final String ARGS_BOOKING_NUMBER = "bookingNumber";
    private static final String ARGS_ANALYTICS_SCREEN_ID = "analyticsScreenId";
    private static final String ARGS_ANALYTICS_GALLERY_CODE = "analyticsGalleryCode";

    public static Intent newIntent(final Context context, final String[] galleryUrls, final boolean mainImageSelectable, @Nullable final String bookingNumber, @Nullable String analyticsGalleryCode) {
        final Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(ARGS_GALLERY_URLS, galleryUrls);
        intent.putExtra(ARGS_MAIN_IMAGE_SELECTABLE, mainImageSelectable);

        // An empty or null booking number or gallery code is left out, so the extra is absent
        // rather than empty.
        if (!TextUtils.isEmpty(bookingNumber)) {
            intent.putExtra(ARGS_BOOKING_NUMBER, bookingNumber);
        }

        if (!TextUtils.isEmpty(analyticsGalleryCode)) {
            intent.putExtra(ARGS_ANALYTICS_GALLERY_CODE, analyticsGalleryCode);
        }
        return intent;
    }

    public static Intent newIntent(final Context context, final String[] galleryUrls, final boolean mainImageSelectable, @Nullable final String bookingNumber, @Nullable String analyticsGalleryCode, @Nullable String analyticsScreenId) {
        // Builds on the first overload and adds the screen id only when it is not empty.
        final Intent intent = newIntent(context, galleryUrls, mainImageSelectable, bookingNumber, analyticsGalleryCode);

        if (!TextUtils.isEmpty(analyticsScreenId)) {
            intent.putExtra(ARGS_ANALYTICS_SCREEN_ID, analyticsScreenId);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tc_activity_fragment);

        setupToolbar();

        // On recreation the fragment manager restores the gallery fragment itself, so the fragment
        // is pushed only on a fresh start.
        if (savedInstanceState == null) {
            showGalleryFragment(getIntent());
        }
    }

    private void showGalleryFragment(final Intent intent) {
        // Both a non-empty booking number and a urls extra are required. Example: urls given but
        // no booking number finishes the activity at once.
        if (!TextUtils.isEmpty(intent.getStringExtra(ARGS_BOOKING_NUMBER)) && intent.hasExtra(ARGS_GALLERY_URLS)) {
            // The fragment is pushed without the back stack, so the header is set directly and a
            // back press is not spent on popping it.
            pushFragment(createGalleryFragment(intent), false);
        } else { // If no bookingNumber and urls, just back out
            finish();
        }
    }

    private GalleryFragment createGalleryFragment(final Intent intent) {
        return GalleryFragment.newInstance(
                intent.getStringArrayExtra(ARGS_GALLERY_URLS),
                intent.getBooleanExtra(ARGS_MAIN_IMAGE_SELECTABLE, false),
                intent.getStringExtra(ARGS_BOOKING_NUMBER),
                intent.getStringExtra(ARGS_ANALYTICS_SCREEN_ID),
                intent.getStringExtra(ARGS_ANALYTICS_GALLERY_CODE));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the slide in from the bottom also plays when the user
        // returns to this screen.
        overridePendingTransition(R.anim.tc_slide_in_from_bottom, R.anim.tc_nothing);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide out to the bottom replaces the default exit
        // animation.
        overridePendingTransition(R.anim.tc_nothing, R.anim.tc_slide_out_to_bottom);
    }
}
