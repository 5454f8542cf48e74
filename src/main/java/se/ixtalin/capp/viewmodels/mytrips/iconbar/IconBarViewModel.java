/*
 * Owns the icon bar at the top of the trips screen. Construction starts an interactor load, and
 * when the interactor calls back with an IconBarModel, setupIconBar rebuilds the button list from
 * feature flags and data. It then hands the list to the adapter and notifies the data-bound layout
 * manager, and also the adapter when its sizing mode flips. Button clicks are routed back through
 * this class to the trips screen's delegate, and a failed load is only logged.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.iconbar.IconBarAdapter;
import se.ixtalin.capp.adapters.iconbar.IconBarDecoration;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.MyTripsIconBarInteractor;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.mytrips.iconbar.IconBarModel;
import se.ixtalin.capp.urbanairship.TcAirshipController;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsViewModel;

import timber.log.Timber;

/**
 * View model which work with icon bar top panel on MyTripScreen.
 *
 */
public class IconBarViewModel extends BaseViewModel implements ItemViewHolderInterface, MyTripsIconBarInteractor.Callback {

    /**
     * This is the type this view model reports as an ItemViewHolderInterface, and it differs from
     * each button type below.
     */
    public static final int TYPE_ICON_BAR = 90;

    /**
     * List of possible buttons inside icon bar.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface IconBarButtonType {
        /**
         * Indicates to show inbox button with unread messages count.
         */
        int TYPE_INBOX = 1;
        /**
         * Indicates to show wishlist button.
         */
        int TYPE_WISHLIST = 2;
        /**
         * Indicates to show past trips button.
         */
        int TYPE_PAST_TRIPS = 3;
        /**
         * Indicates to show add booking button.
         */
        int TYPE_ADD_BOOKING = 4;
    }

    /**
     * Interactor which load all necessary information to show in top icon bar on MyTripsScreen.
     */
    private final MyTripsIconBarInteractor interactor;
    /**
     * Adapter for list of buttons in icon bar.
     */
    private final IconBarAdapter adapter;
    /**
     * Item decoration for correct paddings inside icon bar layout.
     */
    private IconBarDecoration decoration;
    /**
     * Number of buttons after which the horizontal scroll should be enabled.
     */
    private int itemsBeforeScroll;
    /**
     * List of buttons which was populated inside icon bar.
     */
    private List<ItemViewHolderInterface> buttonList = new ArrayList<>();

    private final MyTripsViewModel.MyTripsDelegate delegate;

    public IconBarViewModel(@NonNull final Resources resources, @NonNull final InteractorFactory interactorFactory, @NonNull final MyTripsViewModel.MyTripsDelegate delegate, @Nullable final TcAirshipController airshipController) {
        this.interactor = interactorFactory.getMyTripsIconBarInteractor(new LocalizationProviderImpl(resources), airshipController, this);
        this.adapter = new IconBarAdapter();
        this.delegate = delegate;
        this.decoration = new IconBarDecoration();
        this.itemsBeforeScroll = resources.getInteger(R.integer.tc_num_items_before_scroll);
        loadData();
    }

    private void loadData() {
        // A load already in progress is not restarted, so refreshIconBar calls made while it runs
        // are dropped, not queued.
        if (!this.interactor.isRunning()) {
            this.interactor.execute();
        }
    }

    @Bindable
    public IconBarAdapter getAdapter() {
        return this.adapter;
    }

    @Bindable
    public IconBarDecoration getDecoration() {
        return this.decoration;
    }

    @Bindable
    public RecyclerView.LayoutManager getLayoutManager() {
        // Above the limit the bar becomes a horizontal row. Otherwise it is a grid with one column
        // per button, falling back to one column for an empty list so the span count is never
        // zero. For example, with a limit of 4 and 3 buttons, the result is a 3-column grid.
        if (this.buttonList.size() > this.itemsBeforeScroll) {
            return new LinearLayoutManager(this.delegate.getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            return new GridLayoutManager(this.delegate.getContext(), this.buttonList.size() > 0 ? this.buttonList.size() : 1, GridLayoutManager.VERTICAL, false);
        }

    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        //Do not use default animation
        return null;
    }

    @Override
    public int getType() {
        return TYPE_ICON_BAR;
    }

    /**
     * Start to load new state of icon bar data.
     */
    public void refreshIconBar() {
        loadData();
    }

    private void setupIconBar(@NonNull final IconBarModel iconBarModel) {
        this.buttonList.clear();
        // Buttons are added in a fixed order of inbox, wishlist, past trips and then add booking,
        // which is always present, so the list is never empty after a load.
        if (hasMessageCenterEnabled(iconBarModel)) {
            this.buttonList.add(new IconBarInboxItemViewModel(iconBarModel.getLocalizationsModel(), iconBarModel.getInboxModel(), this::onInboxClicked));
        }
        if (hasEnabledWishlist(iconBarModel)) {
            this.buttonList.add(new IconBarWishlistItemViewModel(iconBarModel.getLocalizationsModel(), iconBarModel.getWishlistModel(), this::onWishlistClicked));
        }
        if (hasEnabledPastTrips(iconBarModel)) {
            this.buttonList.add(new IconBarPastTripsItemViewModel(iconBarModel.getLocalizationsModel(), this::onPastTripsClicked, iconBarModel.getPastTrips()));
        }
        this.buttonList.add(new IconBarAddBookingItemViewModel(iconBarModel.getLocalizationsModel(), this::onAddBookingClicked));
        final boolean listChanged;
        // listChanged is read before updateAdapter so that it reflects the adapter's state from
        // the previous load.
        if (this.buttonList.size() > this.itemsBeforeScroll) {
            listChanged = this.adapter.isUsingFixedSize();
            this.adapter.updateAdapter(this.buttonList, true);
        } else {
            listChanged = !this.adapter.isUsingFixedSize();
            this.adapter.updateAdapter(this.buttonList, false);
        }
        // The layout manager is re-announced every time because its kind and span count depend on
        // the new button count. The adapter is re-announced only when its sizing mode switched.
        notifyPropertyChanged(BR.layoutManager);
        if (listChanged) {
            notifyPropertyChanged(BR.adapter);
        }
    }

    private boolean hasMessageCenterEnabled(@NonNull final IconBarModel iconBarModel) {
        // The null check on the inbox model here is what keeps the inbox button's non-null inbox
        // field valid.
        return delegate.isUserAuthenticated()
                && iconBarModel.getInboxModel() != null
                && iconBarModel.getFeatures().isUrbanAirshipMessageCenterEnabled();
    }

    private boolean hasEnabledWishlist(@NonNull final IconBarModel iconBarModel) {
        // A null wishlist model still produces a button, which then shows the no-hotels text.
        return iconBarModel.getFeatures().isWishlistEnabled();
    }

    private boolean hasEnabledPastTrips(@NonNull final IconBarModel iconBarModel) {
        return iconBarModel.getPastTrips() >= 1 && iconBarModel.getFeatures().isHistoryTripsEnabled();
    }

    /**
     * These methods are passed as method references that satisfy each button's single-method
     * delegate interface, forwarding clicks to the trips screen delegate.
     */
    private void onInboxClicked() {
        this.delegate.onInboxClicked();
    }

    private void onWishlistClicked() {
        this.delegate.onWishlistClicked();
    }

    private void onPastTripsClicked() {
        this.delegate.onPastTripsClicked();
    }

    private void onAddBookingClicked() {
        this.delegate.onAddBookingClicked();
    }

    @Override
    public void onMyTripsIconBarDataLoadCompleted(@NonNull final IconBarModel iconBarModel) {
        setupIconBar(iconBarModel);
    }

    @Override
    public void onMyTripsIconBarDataLoadFailed(@NonNull final Exception exception) {
        // Nothing is rebuilt here, so the button list and adapter keep their previous contents.
        Timber.e(exception);
    }
}
