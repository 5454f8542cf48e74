/*
 * Backs a booking's image gallery: a pager of images with a page counter, a loading flag and a
 * checkbox for choosing the booking's main image. loadData starts the localization and booking
 * fetches. When the booking arrives, the current main image URL is fetched, and each callback or
 * page change recomputes whether the visible page shows that image. Ticking the box on another
 * page saves its URL through the preferred-image interactor while screen rotation is locked.
 * Success or failure unlocks rotation and fetches the main URL again, so the checkbox matches what
 * was stored. cleanup cancels all four interactors and detaches from the adapter.
 */
package se.ixtalin.capp.viewmodels.gallery;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.GalleryPagerAdapter;
import se.ixtalin.capp.interactor.BookingImageInteractor;
import se.ixtalin.capp.interactor.GalleryInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LocalizationsInteractor;
import se.ixtalin.capp.interactor.PreferredImageUpdateInteractor;
import se.ixtalin.capp.interfaces.PagerLoadingStateListener;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

import timber.log.Timber;

public class GalleryViewModel extends LocalizationViewModel
        implements PagerLoadingStateListener, ViewPager.OnPageChangeListener,
        LocalizationsInteractor.Callback, GalleryInteractor.Callback,
        BookingImageInteractor.Callback, PreferredImageUpdateInteractor.Callback {

    private final GalleryDelegate galleryDelegate;
    private final LocalizationsInteractor localizationsInteractor;
    private final BookingImageInteractor bookingImageInteractor;
    private final PreferredImageUpdateInteractor preferredImageUpdateInteractor;
    private final GalleryInteractor galleryInteractor;
    private GalleryPagerAdapter adapter;
    private BookingModel bookingModel;
    private boolean isMainImageSelectable;
    private boolean isMainImageChecked;
    private boolean isLoading;
    private boolean isOnline;
    /**
     * Zero-based index of the visible page. It stays 0 until onPageSelected reports another page.
     */
    private int currentPageIndex;
    /**
     * URL of the booking's main image, either as last fetched or as just chosen with the checkbox
     * before the save completes.
     */
    private String mainImageUrl;
    private String checkboxLabel;
    private String offlineMessage;
    private String analyticsScreenId;
    /**
     * Passed to the delegate when a new main image is logged, and may be null.
     */
    private String analyticsGalleryCode;

    public interface GalleryDelegate {

        void logAnalyticsScreenData();

        void logAnalyticsSetMainImage(int currentImage, String galleryCode);

        void resetImageZoom(int currentIndex);

        void onMainImageChanged();

        void lockOrientationChange();

        void unlockOrientationChange();

        void onCloseClicked();
    }

    public GalleryViewModel(@NonNull Resources resources, @NonNull InteractorFactory interactorFactory,
                            @NonNull GalleryPagerAdapter adapter, @NonNull String bookingNumber,
                            @NonNull GalleryDelegate galleryDelegate) {
        super(resources);
        this.galleryDelegate = galleryDelegate;
        // The adapter is set before the interactors are created, which registers this view model
        // as its loading listener.
        setAdapter(adapter);
        this.localizationsInteractor = interactorFactory.getLocalizationsInteractor(this);
        this.bookingImageInteractor = interactorFactory.getBookingImageInteractor();
        this.preferredImageUpdateInteractor = interactorFactory.getPreferredImageUpdateInteractor(this);
        this.galleryInteractor = interactorFactory.getGalleryInteractor(this);
        // Set here so that the fetch started by loadData targets this booking.
        this.galleryInteractor.setBookingNumber(bookingNumber);
    }

    /**
     * Starts both fetches, and their results come back through the Callback methods below.
     */
    public void loadData() {
        this.localizationsInteractor.execute();
        this.galleryInteractor.execute();
    }

    @Override
    public void onLocalizationsRetrieved(LocalizationsModel localizations) {
        setLocalizations(localizations.getLocalizations());
        // Both strings are filled only after the localizations are set, and then their bound
        // properties are notified.
        this.checkboxLabel = getString(R.string.tc_localized_booking_gallery_main_image_text);
        this.offlineMessage = getString(R.string.tc_localized_general_texts_no_internet_connection);
        notifyPropertyChanged(BR.checkboxLabel);
        notifyPropertyChanged(BR.offlineMessage);
    }

    @Override
    public void onLocalizationsRetrievalFailed(Exception ex) {
        Timber.w(ex);
    }

    @Override
    public void onBookingRetrieved(BookingModel bookingModel) {
        this.bookingModel = bookingModel;
        galleryDelegate.logAnalyticsScreenData();
        // The main image is looked up for the booking's display model at the current time, and its
        // URL comes back in onBookingImageUrlRetrieved.
        this.bookingImageInteractor.retrieveBookingImageUrl(this.bookingModel,
                this.bookingModel.getCurrentBookingDisplayModel(new Date()), this);
    }

    @Override
    public void onBookingRetrievalFailed(Exception ex) {
        Timber.w(ex);
    }

    @Override
    public void onBookingImageUrlRetrieved(@Nullable String imageUrl) {
        this.mainImageUrl = imageUrl;
        // A null URL or an empty current page leaves the box unchecked.
        setMainImageChecked(isCurrentlyMainImage());
    }

    @Override
    public void onPreferredImageUpdated() {
        this.galleryDelegate.onMainImageChanged();
        this.galleryDelegate.unlockOrientationChange();
        // Retrieve main image again after update
        if(bookingModel != null) {
            this.bookingImageInteractor.retrieveBookingImageUrl(this.bookingModel,
                    this.bookingModel.getCurrentBookingDisplayModel(new Date()), this);
        }
    }

    @Override
    public void onPreferredImageUpdateFailed(Exception ex) {
        Timber.w(ex);
        this.galleryDelegate.unlockOrientationChange();
        // Retrieve main image again in order to reset checkbox
        if(bookingModel != null) {
            this.bookingImageInteractor.retrieveBookingImageUrl(this.bookingModel,
                    this.bookingModel.getCurrentBookingDisplayModel(new Date()), this);
        }
    }

    @Nullable
    public BookingModel getBookingModel() {
        return bookingModel;
    }

    @Bindable
    public GalleryPagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(@NonNull GalleryPagerAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setLoadingStateListener(this);
        notifyPropertyChanged(BR.adapter);
    }

    @Bindable
    public boolean isMainImageSelectable() {
        return isMainImageSelectable;
    }

    public void setMainImageSelectable(boolean mainImageSelectable) {
        isMainImageSelectable = mainImageSelectable;
        notifyPropertyChanged(BR.mainImageSelectable);
    }

    @Bindable
    public boolean isMainImageChecked() {
        return isMainImageChecked;
    }

    /**
     * Private, so the checkbox state changes only through a fetched URL, a page change or a
     * container click.
     */
    private void setMainImageChecked(boolean mainImageChecked) {
        isMainImageChecked = mainImageChecked;
        notifyPropertyChanged(BR.mainImageChecked);
    }

    /**
     * Returns true only when the visible page has a non-empty URL equal to mainImageUrl. It is
     * false without an adapter or when mainImageUrl is null.
     */
    private boolean isCurrentlyMainImage() {
        if (adapter != null) {
            String currentImageUrl = adapter.getImageUrl(currentPageIndex);
            return !TextUtils.isEmpty(currentImageUrl) && currentImageUrl.equals(mainImageUrl);
        }
        return false;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyPropertyChanged(BR.loading);
    }

    private void setCurrentPageIndex(int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
        notifyPropertyChanged(BR.pageIndicator);
    }

    /**
     * The indicator is one-based, so index 2 of 5 pages gives "3 / 5". It is empty when there is
     * no adapter or no pages.
     */
    @Bindable
    public String getPageIndicator() {
        String pageIndicator = "";
        if (adapter != null && adapter.getCount() > 0) {
            pageIndicator = (currentPageIndex + 1) + " / " + adapter.getCount();
        }
        return pageIndicator;
    }

    @Bindable
    public String getCheckboxLabel() {
        return this.checkboxLabel;
    }

    @Bindable
    public String getOfflineMessage() {
        return this.offlineMessage;
    }

    @Nullable
    public String getImageUrl(int currentIndex) {
        if (adapter != null) {
            return adapter.getImageUrl(currentIndex);
        }
        return null;
    }

    @Override
    public void updateLoadingState() {
        if (adapter != null) {
            boolean containsLoadingIndex = adapter.getLoadingIndices().contains(currentPageIndex);
            setLoading(containsLoadingIndex);
        }
    }

    @Bindable
    public boolean isOnline() {
        return isOnline;
    }

    /**
     * Only coming online calls refreshImages, which asks the adapter to rebind its pages. Going
     * offline just updates the flag.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
        notifyPropertyChanged(BR.online);
        if (isOnline) {
            refreshImages();
        }
    }

    /**
     * Ticks the box only when online and not already ticked, and it never unticks it.
     */
    public void onCheckBoxContainerClicked() {
        if (isOnline && !isMainImageChecked) {
            setMainImageChecked(true);
        }
    }

    /**
     * Unchecking is ignored. Checking a page that is not already the main image and has a
     * non-empty URL records that URL as mainImageUrl before saving, logs a one-based position
     * (page index 0 logs 1) and sends the update. If the save fails, the re-fetch in
     * onPreferredImageUpdateFailed replaces the URL with the stored one.
     */
    public void onCheckedChanged(boolean isChecked) {
        if (isChecked && !isCurrentlyMainImage()) {
            if (adapter != null) {
                String currentImageUrl = adapter.getImageUrl(currentPageIndex);
                if (!TextUtils.isEmpty(currentImageUrl)) {
                    mainImageUrl = currentImageUrl;
                    galleryDelegate.logAnalyticsSetMainImage(currentPageIndex + 1, analyticsGalleryCode);
                    updatePreferredImage(mainImageUrl);
                }
            }
        }
    }

    /**
     * Without a loaded booking nothing is sent and rotation stays unlocked. Otherwise rotation
     * stays locked until onPreferredImageUpdated, onPreferredImageUpdateFailed or cleanup unlocks
     * it.
     */
    private void updatePreferredImage(String mainImageUrl) {
        if (bookingModel != null) {
            BookingPreferencesModel bookingPreferencesModel = new BookingPreferencesModel();
            bookingPreferencesModel.setReservationCode(bookingModel.getReservationCode());
            bookingPreferencesModel.setPreferredDisplayImageUrl(mainImageUrl);
            this.preferredImageUpdateInteractor.executeUpdate(bookingPreferencesModel);
            this.galleryDelegate.lockOrientationChange();
        }
    }

    public void onCloseClicked() {
        galleryDelegate.onCloseClicked();
    }

    private void refreshImages() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels every interactor, releases the orientation lock and removes this view model as the
     * adapter's loading listener, so the adapter no longer reports loading changes here.
     */
    public void cleanup() {
        this.localizationsInteractor.cancel();
        this.galleryInteractor.cancel();
        this.bookingImageInteractor.cancel();
        this.preferredImageUpdateInteractor.cancel();
        this.galleryDelegate.unlockOrientationChange();
        if (adapter != null) {
            adapter.removeLoadingStateListener();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // use pageSelected instead
    }

    @Override
    public void onPageSelected(int position) {
        // Zoom is reset on the page being left, so this must run before setCurrentPageIndex
        // overwrites the old index. Reselecting the same page keeps its zoom.
        if (position != this.currentPageIndex) {
            galleryDelegate.resetImageZoom(this.currentPageIndex);
        }
        setCurrentPageIndex(position);
        // The checkbox and loading state follow the newly selected page.
        setMainImageChecked(isCurrentlyMainImage());
        updateLoadingState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // not necessary
    }

    /**
     * Returns true only once the booking has been retrieved.
     */
    public boolean isAnalyticsShouldLogOpenScreen() {
        return this.bookingModel != null;
    }

    @Nullable
    public String getAnalyticsScreenId() {
        return analyticsScreenId;
    }

    public void setAnalyticsScreenId(@Nullable String analyticsScreenId) {
        this.analyticsScreenId = analyticsScreenId;
    }

    @Nullable
    public String getAnalyticsGalleryCode() {
        return analyticsGalleryCode;
    }

    public void setAnalyticsGalleryCode(@Nullable String analyticsGalleryCode) {
        this.analyticsGalleryCode = analyticsGalleryCode;
    }
}
