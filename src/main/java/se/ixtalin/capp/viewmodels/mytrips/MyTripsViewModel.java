/*
 * Drives the My Trips screen by assembling a mixed list of row view models for a data-binding
 * RecyclerView adapter. The constructor starts MyTripsInteractor with the refresh spinner on.
 * onInitialDataLoadCompleted then stores the localizations, the copied-reference label and the
 * features. onAllDataLoadCompleted loads persisted data, takes the BookingManager, creates the
 * fixed rows and rebuilds the list. Each rebuild splits the bookings at the current time and
 * creates a fresh MyTripsUpcomingViewModel for every upcoming booking, after clearing the previous
 * ones. Rebuilds run on onResume, on local broadcasts received between onResume and onPause, and
 * after a pull-to-refresh reload. Row actions are forwarded to MyTripsDelegate.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.AnyRes;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.MyTripsInteractor;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.interfaces.ClipboardDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.interfaces.SnackbarDelegate;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.capp.presentation.common.helper.trip.CountdownFactory;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;
import se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarViewModel;
import se.ixtalin.data.api.entity.response.Link;

import timber.log.Timber;

public class MyTripsViewModel extends LocalizationViewModel implements
        MyTripsUpcomingViewModel.BookingActionListener,
        SwipeRefreshLayout.OnRefreshListener,
        MyTripsInteractor.Callback,
        AlertBarDelegate {

    /**
     * Passed to MyTripsDelegate.reloadBookings; the lambda given by onRefresh calls
     * bookingsRefreshed.
     */
    public interface OnReloadCompleted {
        void completedReload();
    }

    public interface MyTripsDelegate extends ClipboardDelegate, SnackbarDelegate {
        Context getContext();

        void onBookTripNativeClicked(@Nullable Link bookingFlowsLink, @Nullable String airshipTag);

        void onBookTripWebClicked(@NonNull String webUrl);

        void reloadBookings(OnReloadCompleted onReloadCompleted);

        boolean isUserAuthenticated();

        void onLoginClicked();

        void onCreateAccountClicked();

        void onAddBookingClicked();

        void onInboxClicked();

        void onWishlistClicked();

        void onPastTripsClicked();

        void onBookingSelected(String reservationCode);

        void onPrivacyPolicyClicked(String url);
    }

    /**
     * Has no members and, with SOURCE retention, is discarded at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MyTripsItemType {

    }

    /**
     * Rebuilds the list for either registered broadcast action; registered in onResume and
     * unregistered in onPause.
     */
    private final BroadcastReceiver bookingsUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshAdapterData();
        }
    };

    /**
     * Created once in the constructor with every view type; its items are replaced on each
     * rebuild.
     */
    private TcDataBindingRecyclerViewAdapter<ItemViewHolderInterface> adapter;
    /**
     * Null until onAllDataLoadCompleted finishes loading persisted data; until then the trip
     * queries return empty lists and hasBookings is false.
     */
    private @Nullable BookingManager bookingManager;
    /**
     * The one list handed to the adapter; each rebuild clears and refills it.
     */
    private List<ItemViewHolderInterface> bookingItems;
    private boolean isOffline;
    private boolean isRefreshing;
    /**
     * Tracks the upcoming rows made by the latest rebuild so they can be cleared before the next
     * one.
     */
    private List<MyTripsUpcomingViewModel> myTripsUpcomingViewModels = new ArrayList<>();
    private TcImageLoader imageLoader;
    private AlertBarViewModel alertBarViewModel;
    private MyTripsEmptyNotLoggedInViewModel myTripsEmptyNotLoggedInViewModel;
    private MyTripsNoUpcomingTripsViewModel myTripsNoUpcomingTripsViewModel;
    private MyTripsLoginButtonViewModel myTripsLoginButtonViewModel;
    /**
     * Null until onInitialDataLoadCompleted runs.
     */
    private String bookingReferenceCopiedLabel;
    private IconBarViewModel iconBarViewModel;
    private final InteractorFactory interactorFactory;
    private MyTripsInteractor myTripsInteractor;
    /**
     * Set by onInitialDataLoadCompleted and passed to each upcoming row and to the not-logged-in
     * row.
     */
    private MyTripsFeatures features;
    private @Nullable final MobileKeysController mobileKeysController;
    private MyTripsDelegate myTripsDelegate;

    public MyTripsViewModel(@NonNull Resources resources,
                            @NonNull InteractorFactory interactorFactory,
                            @Nullable final MobileKeysController mobileKeysController,
                            @NonNull TcImageLoader imageLoader,
                            @NonNull AlertBarViewModel alertBarViewModel,
                            @NonNull MyTripsDelegate myTripsDelegate) {
        super(resources);
        // This view model is the interactor's callback, receiving the initial-data and all-data
        // results below.
        myTripsInteractor = interactorFactory.getMyTripsInteractor(this);
        // View types are registered before any item is added, so every row type already has a
        // layout.
        adapter = new TcDataBindingRecyclerViewAdapter<>(generateViewHolderTypes());
        bookingItems = new ArrayList<>();
        this.imageLoader = imageLoader;
        this.alertBarViewModel = alertBarViewModel;
        this.myTripsDelegate = myTripsDelegate;
        this.interactorFactory = interactorFactory;
        this.mobileKeysController = mobileKeysController;

        // Loading starts at construction and turns the refresh spinner on until
        // onAllDataLoadCompleted or onAllDataLoadFailed.
        loadMyTripsEssentialData();
    }

    // MyTrips Interactor tasks

    private void loadMyTripsEssentialData() {
        setRefreshing(true);

        myTripsInteractor.execute();
    }

    // View Model specific

    private SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> generateViewHolderTypes() {
        // Keys are the values returned by each item's getType(). Each key is shared with its row
        // class so both sides use the same key.
        SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> typesToViews = new SparseArray<>();

        // Each key must equal the getType() value of its row class, or the adapter has no layout
        // for that row.
        typesToViews.append(MyTripsUpcomingViewModel.UPCOMING, createBindingMetadata(R.layout.tc_my_trips_upcoming_trip, BR.viewModel));
        typesToViews.append(MyTripsEmptyNotLoggedInViewModel.NOT_LOGGEDIN_EMPTY,
                createBindingMetadata(R.layout.tc_my_trips_empty_not_logged_in, BR.viewModel));
        typesToViews.append(MyTripsNoUpcomingTripsViewModel.NO_UPCOMING,
                createBindingMetadata(R.layout.tc_my_trips_no_upcoming_trips, BR.viewModel));
        typesToViews.append(MyTripsLoginButtonViewModel.LOGIN_BUTTON,
                createBindingMetadata(R.layout.tc_my_trips_login_button_item, BR.viewModel));
        typesToViews.append(IconBarViewModel.TYPE_ICON_BAR,
                createBindingMetadata(R.layout.tc_my_trips_icon_bar, BR.viewModel));

        return typesToViews;
    }

    private TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata createBindingMetadata(
            @LayoutRes int layout,
            @AnyRes int variableId) {
        return new TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata(layout, variableId);
    }

    /**
     * Rebuilds right away so that booking changes made while the screen was paused appear on
     * return.
     */
    public void onResume(@NonNull final Context context) {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        registerLocalBroadcastListeners(localBroadcastManager);

        refreshAdapterData();
    }

    public void onPause(@NonNull final Context context) {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        unregisterLocalBroadcastListeners(localBroadcastManager);
    }

    @Override
    public void onCleared() {
        // Tears down in order: the interactor, then the alert bar, then every row view model.
        super.onCleared();

        // MyTripsInteractor
        myTripsInteractor.cancel();

        // AlertBar
        alertBarViewModel.onCleared();

        // All Trip View Models

        clearTripsViewModels();
    }

    /**
     * The null checks are needed because these rows exist only after onAllDataLoadCompleted has
     * run.
     */
    private void clearTripsViewModels(){
        // Icon Bar
        if (iconBarViewModel != null) {
            iconBarViewModel.onCleared();
        }

        // Not Logged In
        if (myTripsEmptyNotLoggedInViewModel != null) {
            myTripsEmptyNotLoggedInViewModel.onCleared();
        }

        // No Upcoming Trips
        if (myTripsNoUpcomingTripsViewModel != null) {
            myTripsNoUpcomingTripsViewModel.onCleared();
        }

        // Login Button
        if (myTripsLoginButtonViewModel != null) {
            myTripsLoginButtonViewModel.onCleared();
        }

        // Upcoming Trips
        clearUpcomingTripsViewModels();
    }

    private void clearUpcomingTripsViewModels() {
        // Upcoming Trips
        for (MyTripsUpcomingViewModel myTripsUpcomingViewModel : myTripsUpcomingViewModels) {
            myTripsUpcomingViewModel.onCleared();
        }
        // Emptying the list keeps already-cleared rows from being cleared again or kept for the
        // next rebuild.
        myTripsUpcomingViewModels.clear();
    }

    // MyTrips logic

    public void onLoginSuccess() {
        loadMyTripsEssentialData();
    }

    private void refreshAdapterData() {
        // getUpcomingItems makes new upcoming rows on every rebuild, so the old ones are cleared
        // first.
        clearUpcomingTripsViewModels();
        bookingItems.clear();
        bookingItems.addAll(getMyTripsList());
        adapter.updateAdapter(bookingItems);

        refreshIconbar();

        // Whether swipe-to-refresh is enabled depends on hasBookings, which can change with new
        // booking data.
        notifyPropertyChanged(BR.swipeToRefreshEnabled);
    }

    private List<ItemViewHolderInterface> getMyTripsList() {
        // One instant is used for both queries, so the upcoming and past lists are split at the
        // same moment.
        final Date currentDate = new Date();
        final List<BookingModel> upcomingTrips = getUpcomingTrips(currentDate);
        final List<BookingModel> pastTrips = getPastTrips(currentDate);

        List<ItemViewHolderInterface> myTripsList = new ArrayList<>();

        // While the interactor is running and no bookings are known, the feed stays empty instead
        // of showing the empty-state rows.
        if (isLoadingData() && upcomingTrips.isEmpty() && pastTrips.isEmpty()) {
            // While data is loading the feed stays empty
            return myTripsList;
        }

        // NoUpcomingTrips block
        if (showNoUpcomingTrips(upcomingTrips, pastTrips)) {
            // Rows are added in a fixed order: no-upcoming, upcoming trips, not-logged-in, icon
            // bar, login button. A signed-out user with no bookings gets only the not-logged-in
            // row. A signed-in user with no bookings gets no-upcoming plus the icon bar. A
            // signed-out user with only past trips gets no-upcoming, the icon bar and the login
            // button.
            myTripsList.add(myTripsNoUpcomingTripsViewModel);
        }

        // Upcoming Trips Blocks
        if (hasUpcomingTrips(upcomingTrips)) {
            myTripsList.addAll(getUpcomingItems(upcomingTrips));
        }

        // NotLoggedIn Block
        if(showNotLoggedIn(upcomingTrips, pastTrips)) {
            myTripsList.add(myTripsEmptyNotLoggedInViewModel);
        }

        // Add IconBar
        if (shouldAddIconBar(upcomingTrips, pastTrips)) {
            myTripsList.add(iconBarViewModel);
        }

        // Add LoginButton
        if (myTripsLoginButtonViewModel != null && !isUserAuthenticated() &&
                !myTripsList.contains(myTripsEmptyNotLoggedInViewModel)) {
            // Skipped when the NotLoggedIn block is already shown
            myTripsList.add(myTripsLoginButtonViewModel);
        }

        return myTripsList;
    }

    private boolean showNoUpcomingTrips(List<BookingModel> upcomingTrips, List<BookingModel> pastTrips) {
        // The not-logged-in row takes over only for signed-out users with no trips at all, so this
        // covers every other case without upcoming trips.
        return myTripsNoUpcomingTripsViewModel != null
                && !hasUpcomingTrips(upcomingTrips)
                && (isUserAuthenticated() || hasPastTrips(pastTrips));
    }

    private boolean showNotLoggedIn(List<BookingModel> upcomingTrips, List<BookingModel> pastTrips) {
        return myTripsEmptyNotLoggedInViewModel != null
                && !isUserAuthenticated()
                && !hasUpcomingTrips(upcomingTrips)
            && !hasPastTrips(pastTrips);
    }

    private boolean shouldAddIconBar(List<BookingModel> upcomingTrips, List<BookingModel> pastTrips) {
        // The icon bar is left out only for a signed-out user with no bookings.
        return iconBarViewModel != null
            && (hasUpcomingTrips(upcomingTrips) || hasPastTrips(pastTrips) || isUserAuthenticated());
    }

    private boolean hasPastTrips(List<BookingModel> pastTripsList) {
        return pastTripsList.size() > 0;
    }

    private boolean hasUpcomingTrips(List<BookingModel> upcomingTripsList) {
        return upcomingTripsList.size() > 0;
    }

    private List<ItemViewHolderInterface> getUpcomingItems(List<BookingModel> upcomingTrips) {
        // One date provider is shared by every row built in this pass, both for the display model
        // lookup and inside each display block.
        CurrentDateProvider currentDateProvider = new CurrentDateProvider();
        List<ItemViewHolderInterface> upcomingList = new ArrayList<>();

        for (BookingModel bookingModel : upcomingTrips) {
            BookingDisplayBlockViewModel bookingDisplayBlockViewModel = BookingDisplayBlockViewModel.getFrom(
                    bookingModel,
                    getLocalizations(),
                    bookingModel.getCurrentListDisplayModel(currentDateProvider.getCurrentDate()),
                    interactorFactory,
                    CountdownFactory.INSTANCE.createMyAccountCountdownHelper(bookingModel, createLocalizationProvider()),
                    currentDateProvider);

            MyTripsUpcomingViewModel tripUpcomingViewModel =
                    new MyTripsUpcomingViewModel(
                            getResources(),
                            getLocalizations(),
                            bookingModel,
                            features,
                            bookingDisplayBlockViewModel,
                            imageLoader,
                            this);

            // Stored both here for later clearing and in the returned list for display.
            myTripsUpcomingViewModels.add(tripUpcomingViewModel);
            upcomingList.add(tripUpcomingViewModel);
        }

        return upcomingList;
    }

    private List<BookingModel> getUpcomingTrips(Date currentDate) {
        // Without a BookingManager the result is an empty list, never null, so the size checks
        // below are safe to call.
        return bookingManager != null ? bookingManager.getAllBookingModelsEndingAfterDate(currentDate) : new ArrayList<>();
    }

    private List<BookingModel> getPastTrips(Date currentDate) {
        return bookingManager != null ? bookingManager.getAllBookingModelsEndingBeforeDate(currentDate) : new ArrayList<>();
    }

    private boolean isLoadingData() {
        // True while MyTripsInteractor is running, which here means the initial load started by
        // loadMyTripsEssentialData.
        return myTripsInteractor.isRunning();
    }

    // Helpers

    private boolean hasBookings() {
        return bookingManager != null && bookingManager.hasBookings();
    }

    public boolean isUserAuthenticated() {
        return myTripsDelegate.isUserAuthenticated();
    }

    @Bindable
    public TcDataBindingRecyclerViewAdapter<ItemViewHolderInterface> getAdapter() {
        return adapter;
    }

    /**
     * Despite its name, this returns a View visibility constant; it is notified through
     * BR.offline.
     */
    public int isOffline() {
        return isOffline ? View.VISIBLE : View.GONE;
    }

    public void setOffline(boolean value) {
        isOffline = value;
        if (isOffline) {
            String text = getString(R.string.tc_localized_general_texts_no_internet_connection);
            // The alert bar is shown only when a localized message exists, but going back online
            // always hides it.
            if (!TextUtils.isEmpty(text)) {
                showAlertBar(new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                        .setTitle(text)
                        .setCancelable(false)
                        .build());
            }
        } else {
            hideAlertBar();
        }

        notifyPropertyChanged(BR.offline);
    }


    @Bindable
    public boolean isSwipeToRefreshEnabled() {
        //show swipe refresh only in case the user is logged in or they have bookings
        return hasBookings() || isUserAuthenticated();
    }

    @Bindable
    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        // Notifies only on an actual change, so repeated calls with the same value cause no
        // rebinding.
        if (isRefreshing != refreshing) {
            isRefreshing = refreshing;
            notifyPropertyChanged(BR.refreshing);
        }
    }

    // Alert Bar delegate

    @Override
    public void showAlertBar(AlertBarMessage alertBarMessage) {
        alertBarViewModel.showAlert(alertBarMessage);
    }

    @Override
    public void hideAlertBar() {
        alertBarViewModel.hideAlert();
    }

    // View Model listeners

    @Override
    public void onBookingSelected(String reservationCode) {
        myTripsDelegate.onBookingSelected(reservationCode);
    }

    @Override
    public void onBookingReferenceLongPress(String reservationCode) {
        // The snackbar appears only when the copy succeeded; its text is null if the initial data
        // has not loaded yet.
        if (myTripsDelegate.copyToClipboard(reservationCode)) {
            myTripsDelegate.showSnackbar(bookingReferenceCopiedLabel, Snackbar.LENGTH_SHORT);
        }
    }

    // Interactor callbacks

    @Override
    public void onInitialDataLoadCompleted(LocalizationsModel localizationsModel, MyTripsFeatures features) {
        setLocalizations(localizationsModel.getLocalizations());

        bookingReferenceCopiedLabel = getString(R.string.tc_localized_my_trips_booking_reference_copied_label,
                R.string.tc_localized_my_trips_booking_reference_copied_label);

        this.features = features;
    }

    @Override
    public void onAllDataLoadCompleted(MyTripsModel myTripsModel) {
        // The spinner turns off as soon as the remote data arrives, before persisted bookings
        // finish loading.
        setRefreshing(false);

        // Load bookings from disk
        TcApplication application = TcApplication.getApp();
        application.loadAllPersistedData(null, () -> {
                    // The fixed rows are rebuilt from the latest MyTripsModel on each completed
                    // load, for example again after onLoginSuccess, and then the list is rebuilt.
                    bookingManager = application.getBookingManager();

                    iconBarViewModel = new IconBarViewModel(getResources(), interactorFactory, myTripsDelegate, TcApplication.getApp().getAirshipController());
                    myTripsEmptyNotLoggedInViewModel = new MyTripsEmptyNotLoggedInViewModel(getResources(), getLocalizations(), features, myTripsModel, myTripsDelegate);
                    myTripsNoUpcomingTripsViewModel = new MyTripsNoUpcomingTripsViewModel(getResources(), getLocalizations(), myTripsModel, myTripsDelegate);
                    myTripsLoginButtonViewModel = new MyTripsLoginButtonViewModel(getResources(), getLocalizations(), myTripsModel, myTripsDelegate);

                    //call me once all data is fetched
                    refreshAdapterData();

                });
    }

    @Override
    public void onAllDataLoadFailed(Exception e) {
        // A failed load only logs and stops the spinner; the list keeps whatever it last showed.
        Timber.w(e, "Failed to load MyTripsModel data");
        setRefreshing(false);
    }

    // View callbacks

    @Override
    public void onRefresh() {
        // Turns the spinner on, asks for fresh digital keys, then reloads bookings; the spinner
        // stops in bookingsRefreshed.
        setRefreshing(true);
        updateDigitalKeys();
        myTripsDelegate.reloadBookings(() -> bookingsRefreshed());
    }

    public void refreshIconbar(){
        if (iconBarViewModel != null) {
            iconBarViewModel.refreshIconBar();
        }
    }

    private void bookingsRefreshed(){
        setRefreshing(false);
        notifyPropertyChanged(BR.swipeToRefreshEnabled);

        refreshAdapterData();
    }

    private void updateDigitalKeys() {
        // Keys are updated only when a controller was supplied and its endpoint is set up.
        if(mobileKeysController != null && mobileKeysController.isEndpointSetup()) {
            mobileKeysController.updateKeys(null);
        }
    }

    private void registerLocalBroadcastListeners(@NonNull LocalBroadcastManager localBroadcastManager) {
        // One receiver is registered for two actions; the single unregisterReceiver call in
        // onPause removes both registrations.
        localBroadcastManager.registerReceiver(bookingsUpdatedBroadcastReceiver, new IntentFilter("action_bookings_refresh_completed"));
        localBroadcastManager.registerReceiver(bookingsUpdatedBroadcastReceiver, new IntentFilter("action_booking_removed"));
    }

    private void unregisterLocalBroadcastListeners(LocalBroadcastManager localBroadcastManager) {
        localBroadcastManager.unregisterReceiver(bookingsUpdatedBroadcastReceiver);
    }
    
    /**
     * This class implements the listener itself, so the binding receives this instance.
     */
    public SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return this;
    }

    @ColorRes
    public int getSwipeRefreshColor() {
        return R.color.tc_djuret_color_pesca;
    }

}
