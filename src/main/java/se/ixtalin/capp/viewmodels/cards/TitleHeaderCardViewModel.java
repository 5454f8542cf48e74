package se.ixtalin.capp.viewmodels.cards;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import se.ixtalin.capp.BR;

/**
 * View model for the customized header in the cards.
 */
public class TitleHeaderCardViewModel extends BaseObservable {

    /**
     * Defaults: all texts are null and all flags are false, so subtitle, offline and past-trip
     * rows start hidden.
     */
    private String mHeaderTitle = null;
    private String mHeaderSubtitle = null;
    private String mOfflineText = null;
    private boolean mOfflineVisibility = false;
    private String mPastTripText = null;
    private boolean mIsPastTrip = false;
    private boolean isRefreshing = false;
    protected CardRefreshListener cardRefreshListener;

    public TitleHeaderCardViewModel() {

    }

    /**
     * Creates and returns view model for title header card.
     *
     * @param headerTitle       Title that will be shown in header of card.
     * @param headerSubtitle    Subtitle text that will be shown in header of card.
     * @return  Generated view model for the header card.
     */
    public static TitleHeaderCardViewModel init(final String headerTitle, final @Nullable String headerSubtitle) {
        // The factories write fields directly without change notifications, since no view is bound
        // to a fresh instance yet.
        TitleHeaderCardViewModel viewModel = new TitleHeaderCardViewModel();
        viewModel.mHeaderTitle = headerTitle;
        viewModel.mHeaderSubtitle = headerSubtitle;

        return viewModel;
    }

    /**
     * Creates and returns view model for offline header card.
     *
     * @param headerTitle       Title that will be shown in header of card.
     * @param headerSubtitle    Subtitle text that will be shown in header of card.
     * @param offlineText       Offline text that will be shown in header of card.
     * @param offlineVisible    True for offline header visible, false otherwise.
     * @return  Generated view model for the offline header card.
     */
    public static TitleHeaderCardViewModel initOfflineHeader(final String headerTitle, final @Nullable String headerSubtitle, final @Nullable String offlineText, final boolean offlineVisible) {
        TitleHeaderCardViewModel viewModel = new TitleHeaderCardViewModel();
        viewModel.mHeaderTitle = headerTitle;
        viewModel.mHeaderSubtitle = headerSubtitle;
        viewModel.mOfflineText = offlineText;
        viewModel.mOfflineVisibility = offlineVisible;

        return viewModel;
    }

    /**
     * Creates and retuns view model for a past trip card header.
     *
     * @param headerTitle Title that will be shown in header of card.
     * @param pastTripText text shown for past trips
     * @return  Generated view model for the past trip header card.
     */
    public static TitleHeaderCardViewModel initPastTripHeader(final String headerTitle,
                                                              final @Nullable String pastTripText) {
        TitleHeaderCardViewModel viewModel = new TitleHeaderCardViewModel();
        viewModel.mHeaderTitle = headerTitle;
        viewModel.mPastTripText = pastTripText;
        viewModel.mIsPastTrip = true;
        return viewModel;
    }

    /**
     * Called periodically so that time-dependent header properties are refreshed in the bound views.
     */
    public void runPeriodicUpdate() {
        // No field changes here. Property change events are raised so bindings re-read getters
        // that compute from the current time, as subclasses do.
        notifyPropertyChanged(BR.lastUpdatedTitle);
        notifyPropertyChanged(BR.lastUpdatedSubtitle);
        notifyPropertyChanged(BR.lastUpdatedVisibility);
        notifyPropertyChanged(BR.lastUpdatedRefreshIconVisibility);
    }

    @Bindable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public void setHeaderTitle(String mHeaderTitle) {
        this.mHeaderTitle = mHeaderTitle;
        notifyPropertyChanged(BR.headerTitle);
    }

    @Bindable
    public String getHeaderSubtitle() {
        return mHeaderSubtitle;
    }

    public void setHeaderSubtitle(String mHeaderSubtitle) {
        this.mHeaderSubtitle = mHeaderSubtitle;
        // getHeaderSubtitleVisibility derives from the subtitle, so it can change whenever this
        // setter runs.
        notifyPropertyChanged(BR.headerSubtitle);
        notifyPropertyChanged(BR.headerSubtitleVisibility);
    }

    @Bindable
    public int getHeaderSubtitleVisibility() {
        // Only null hides the subtitle; an empty string still leaves it visible.
        return getHeaderSubtitle() != null ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getOfflineText() {
        return mOfflineText;
    }

    public void setOfflineText(String offlineText) {
        mOfflineText = offlineText;
        notifyPropertyChanged(BR.offlineText);
    }

    public void setOfflineVisibility(boolean visible) {
        mOfflineVisibility = visible;
        notifyPropertyChanged(BR.offlineVisibility);
    }

    @Bindable
    public int getOfflineVisibility() {
        return mOfflineVisibility ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public String getPastTripText() {
        return mPastTripText;
    }

    public void setPastTripText(final String pastTripText) {
        mPastTripText = pastTripText;
        notifyPropertyChanged(BR.pastTripText);
    }

    @Bindable
    public int getIsPastTrip() {
        return mIsPastTrip ? View.VISIBLE : View.GONE;
    }

    void setIsPastTrip(boolean isPast) {
        mIsPastTrip = isPast;
        notifyPropertyChanged(BR.isPastTrip);
    }

    public interface CardRefreshListener {
        void onRefreshIconClicked();
    }

    /**
     * The base header has no last-updated row. Subclasses override these four getters to supply
     * one.
     */
    @Bindable
    public String getLastUpdatedTitle() {
        return null;
    }

    @Bindable
    public String getLastUpdatedSubtitle() {
        return null;
    }

    @Bindable
    public int getLastUpdatedVisibility() {
        return View.GONE;
    }

    @Bindable
    public int getLastUpdatedRefreshIconVisibility() {
        return View.GONE;
    }

    /**
     * A tap needs a listener, no refresh already running, and an online state. isRefreshing is set
     * before notifying the listener, so repeated taps are ignored until setIsRefreshing(false) is
     * called.
     */
    public void onRefreshClicked(View view) {
        if (cardRefreshListener != null && !isRefreshing && isOnline()) {
            setIsRefreshing(true);
            cardRefreshListener.onRefreshIconClicked();
        }
    }

    /**
     * The base class always reports online; subclasses override this to gate refresh.
     */
    protected boolean isOnline() {
        return true;
    }

    public void setIsRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        notifyPropertyChanged(BR.refreshing);
    }

    @Bindable
    public boolean isRefreshing() {
        return isRefreshing;
    }
}
