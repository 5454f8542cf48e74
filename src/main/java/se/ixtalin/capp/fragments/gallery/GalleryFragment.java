/*
 * Shows a pager of the image URLs passed in as arguments, with no action bar, driven by a
 * GalleryViewModel that onCreate builds from those arguments. The view model calls back through
 * GalleryDelegate to reset zoom, close, lock or unlock orientation, report a main-image change and
 * log analytics. The only state the fragment itself keeps across recreation is whether the main
 * image was changed, and onBackPressed turns that into RESULT_OK on the host activity. Online
 * state goes to the view model once at creation and again whenever applyOnlineState runs.
 */
package se.ixtalin.capp.fragments.gallery;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.GalleryPagerAdapter;
import se.ixtalin.capp.databinding.TcWidgetGalleryViewBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.gallery.GalleryViewModel;
import se.ixtalin.capp.widget.TcTouchImageView;

public class GalleryFragment
        extends BaseFragment
        implements GalleryViewModel.GalleryDelegate {
    /**
     * Saved-state key for isMainImageChanged, kept apart from the ARGS_ keys that belong to the
     * arguments bundle.
     */
    private static final String KEY_STATE_MAIN_IMAGE_CHANGED = "isMainImageChanged";

    private static final String ARGS_GALLERY_URLS = "galleryUrls";
    private static final String ARGS_MAIN_IMAGE_SELECTABLE = "isMainImageSelectable";
    private static final String ARGS_BOOKING_NUMBER = "bookingNumber";
    private static final String ARGS_ANALYTICS_SCREEN_ID = "analyticsScreenId";
    private static final String ARGS_ANALYTICS_GALLERY_CODE = "analyticsGalleryCode";

    /**
     * Built in onCreate, which runs before onCreateView, so the binding always receives a non-null
     * model.
     */
    private GalleryViewModel viewModel;
    private TcWidgetGalleryViewBinding binding;
    private TextView offlineView;
    /**
     * Set only by onMainImageChanged, kept through onSaveInstanceState and restoreInstanceState,
     * and read by onBackPressed.
     */
    private boolean isMainImageChanged;

    public static GalleryFragment newInstance(String[] imageUrls,
                                              boolean isMainImageSelectable,
                                              String bookingNumber,
                                              @Nullable String analyticsScreenId,
                                              @Nullable String analyticsGalleryCode) {

        Bundle args = getBundle();
        args.putStringArray(ARGS_GALLERY_URLS, imageUrls);
        args.putBoolean(ARGS_MAIN_IMAGE_SELECTABLE, isMainImageSelectable);
        args.putString(ARGS_BOOKING_NUMBER, bookingNumber);

        // Null or empty analytics values are never stored, so the getString calls in initViewModel
        // return null for them.
        if (!TextUtils.isEmpty(analyticsScreenId)) {
            args.putString(ARGS_ANALYTICS_SCREEN_ID, analyticsScreenId);
        }

        if (!TextUtils.isEmpty(analyticsGalleryCode)) {
            args.putString(ARGS_ANALYTICS_GALLERY_CODE, analyticsGalleryCode);
        }

        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViewModel();

        // Only the flag is restored, because the view model is rebuilt from the arguments and
        // loadData runs again on every onCreate.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    private void initViewModel() {
        // getArguments is dereferenced without a check, so the fragment must be created through
        // newInstance.
        String[] urls = getArguments().getStringArray(ARGS_GALLERY_URLS);
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(urls, getImageLoader());
        String bookingNumber = getArguments().getString(ARGS_BOOKING_NUMBER);
        viewModel = new GalleryViewModel(
                getResources(),
                getInteractorFactory(),
                adapter,
                bookingNumber,
                this);
        viewModel.setMainImageSelectable(getArguments().getBoolean(ARGS_MAIN_IMAGE_SELECTABLE));
        // This is only the starting value; later connectivity changes reach the model through
        // applyOnlineState.
        viewModel.setOnline(isOnline());
        viewModel.setAnalyticsScreenId(getArguments().getString(ARGS_ANALYTICS_SCREEN_ID));
        viewModel.setAnalyticsGalleryCode(getArguments().getString(ARGS_ANALYTICS_GALLERY_CODE));
        // Runs after every setter, so the model is fully configured when loading starts.
        viewModel.loadData();
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding =
                DataBindingUtil.inflate(inflater, R.layout.tc_widget_gallery_view, container, false);
        binding.setViewModel(viewModel);
        // Applies the model to the views now rather than on the next frame.
        binding.executePendingBindings();
        // Kept so that getOfflineView can hand the message view to BaseFragment.
        offlineView = (TextView) binding.getRoot().findViewById(R.id.no_internet_message);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_STATE_MAIN_IMAGE_CHANGED, isMainImageChanged);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // If the key is absent, the flag keeps its default of false.
        if (savedInstanceState.containsKey(KEY_STATE_MAIN_IMAGE_CHANGED)) {
            isMainImageChanged = savedInstanceState.getBoolean(KEY_STATE_MAIN_IMAGE_CHANGED);
        }
    }

    @Override
    public void resetImageZoom(int index) {
        // Finds the page whose view is tagged with this index's URL; a page that is not found or
        // is not a TcTouchImageView is left alone.
        String imageUrl = viewModel.getImageUrl(index);
        View imageView = binding.galleryPager.findViewWithTag(imageUrl);

        if (imageView instanceof TcTouchImageView) {
            TcTouchImageView touchImageView = (TcTouchImageView) imageView;
            if (touchImageView.isZoomed()) {
                touchImageView.resetZoom();
            }
        }
    }

    @Override
    public void onCloseClicked() {
        getActivity().onBackPressed();
    }

    @Override
    public void lockOrientationChange() {
        // Without the isAdded guard, getActivity could be null here.
        if (isAdded()) {
            int orientation = getResources().getConfiguration().orientation;
            // Pins the current orientation but still allows its two sensor rotations; for example,
            // a landscape device gets SENSOR_LANDSCAPE. Any other orientation value leaves the
            // request unchanged.
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    break;
            }
        }
    }

    @Override
    public void unlockOrientationChange() {
        if (isAdded()) {
            // SENSOR lets the device rotate freely again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onMainImageChanged() {
        isMainImageChanged = true;
    }

    @Override
    public boolean onBackPressed() {
        // The result is set only after a change; otherwise the activity result is left untouched.
        if (isMainImageChanged) {
            getActivity().setResult(Activity.RESULT_OK);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.cleanup();
    }

    @Override
    protected void applyOnlineState() {
        super.applyOnlineState();

        // viewModel is null until onCreate has built it.
        if (viewModel != null) {
            viewModel.setOnline(isOnline());
        }
    }

    @Override
    protected View getOfflineView() {
        return offlineView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The view model decides whether opening this screen is logged.
        if (viewModel.isAnalyticsShouldLogOpenScreen()) {
            logAnalyticsScreenData();
        }
    }

    @Override
    public String getAnalyticsScreenId() {
        // An empty or missing screen id from the arguments falls back to the base fragment's id.
        if (!TextUtils.isEmpty(viewModel.getAnalyticsScreenId())) {
            return viewModel.getAnalyticsScreenId();
        }
        return super.getAnalyticsScreenId();
    }

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        return getAnalytics().getTripBaseData(viewModel.getBookingModel());
    }

    @Override
    public void logAnalyticsScreenData() {
        getAnalytics().logScreenView(getAnalyticsScreenId(), getAnalyticsScreenData());
    }

    @Override
    public void logAnalyticsSetMainImage(int position, @Nullable String galleryCode) {
        getAnalytics().logGallerySetMainImage(position, galleryCode);
    }
}
