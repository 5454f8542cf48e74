/*
 * Backs the wish-list screen. The constructor starts the load interactor, and each load callback
 * maps the result to UI models and rebuilds the RecyclerView rows: a single empty row when there
 * are no hotels, otherwise one row per hotel, either active or expired. New rows are diffed by id
 * against the previous rows before the adapter updates. Removing a hotel goes through the delete
 * interactor; on success the list reloads without the spinner, and on failure the matching row is
 * told. The refreshing and offline states reach the layout through data-binding notifications, and
 * offline and delete errors are shown through an alert bar.
 */
package se.ixtalin.capp.viewmodels.wishlist;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.fragments.wishlist.WishListView;
import se.ixtalin.capp.helpers.DateFormatManager;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.DeleteWishListHotelsInteractor;
import se.ixtalin.capp.interactor.GetWishListInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.impl.DeleteWishListHotelInteractorImpl;
import se.ixtalin.capp.interfaces.AlertBarDelegate;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.business.wishlist.WishListPageModel;
import se.ixtalin.capp.models.ui.mapper.WishListPageUiMapper;
import se.ixtalin.capp.models.ui.wishlist.WishListHotelUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListPageUiModel;
import se.ixtalin.capp.models.ui.wishlist.WishListUiModel;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.data.exception.NetworkException;

import timber.log.Timber;

/**
 * The type Wish list view model.
 */
public class WishListViewModel extends LocalizationViewModel implements GetWishListInteractor.Callback,
        DeleteWishListHotelsInteractor.Callback,
        SwipeRefreshLayout.OnRefreshListener,
        WishListItemViewModel.WishListItemDelegate,
        AlertBarDelegate {

    /**
     * View-type keys registered in getViewHolderTypes, each tied to one row layout bound through
     * BR.viewModel.
     */
    public static final int TYPE_EMPTY = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_EXPIRED = 2;
    /**
     * Delay before showDeleteFailedMessage notifies the offline binding again.
     */
    private static final long DELETE_FAIL_MESSAGE_TIMEOUT = 2000; // in ms
    // Delete hotel favorite analytics labels
    private static final String EVENT_LABEL_SAVED_DATE = "Saved Date";
    /**
     * Analytics label used when an expired row is removed; active rows use the Saved Date label.
     */
    private static final String EVENT_LABEL_SAVED_HOTEL = "Saved Hotel";

    private final GetWishListInteractor wishListInteractor;
    private final DeleteWishListHotelsInteractor deleteWishListInteractor;
    private final WishListView wishListView;
    private final WishListPageUiMapper mapper;
    private final DateFormatManager dateFormatManager;
    private TcImageLoader imageLoader;

    private final AnalyticsWrapper analyticsWrapper;

    /**
     * Bound to the main looper, so posted callbacks run on the UI thread. The same handler is
     * shared with every hotel row view model and is also used for the delayed offline
     * notification.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final AlertBarViewModel alertBarViewModel;

    /**
     * Set only by onWishListModelLoadCompleted and null until the first load completes. While it
     * is null, refreshAdapterData shows the empty row.
     */
    private WishListPageUiModel wishListPageModel;
    /**
     * The wish list inside wishListPageModel, kept separately so row building reads its hotels
     * directly.
     */
    private WishListUiModel wishListUiModel;

    /**
     * Rows currently shown. Each refresh replaces the whole list, and the old list serves as the
     * diff baseline.
     */
    private List<WishListItemViewHolder> listItems = new LinkedList<>();
    /**
     * Built in a field initializer, before the constructor body runs. getViewHolderTypes reads
     * only resource and binding constants, so no instance fields need to be set yet.
     */
    private final TcDataBindingRecyclerViewAdapter<WishListItemViewHolder> adapter = new TcDataBindingRecyclerViewAdapter<>(getViewHolderTypes());

    /**
     * Backing value for the bindable isRefreshing; changed only through setRefreshing so the
     * binding is notified.
     */
    private boolean isRefreshing;

    /**
     * Instantiates a new Wish list view model.
     *
     * @param resources          the resources
     * @param interactorFactory  the interactor factory
     * @param wishListView       the wish list view
     * @param mapper             the mapper
     * @param imageLoader        the image loader
     * @param dateFormatManager  the date format manager
     * @param analyticsWrapper   the analytics wrapper
     */
    public WishListViewModel(@NonNull Resources resources,
                             @NonNull InteractorFactory interactorFactory,
                             @NonNull WishListView wishListView,
                             @NonNull WishListPageUiMapper mapper,
                             @NonNull TcImageLoader imageLoader,
                             @NonNull DateFormatManager dateFormatManager,
                             @NonNull AnalyticsWrapper analyticsWrapper) {
        // The superclass receives the Resources that getString and getResources later use for
        // labels.
        super(resources);

        // Both interactors get this view model as their callback, so results arrive in the
        // Callback methods below.
        wishListInteractor = interactorFactory.getWishListInteractor(this);
        deleteWishListInteractor = interactorFactory.getDeleteWishListInteractor(this);

        this.wishListView = wishListView;
        this.mapper = mapper;
        this.imageLoader = imageLoader;
        this.dateFormatManager = dateFormatManager;
        this.analyticsWrapper = analyticsWrapper;
        alertBarViewModel = new AlertBarViewModel();

        // Runs last, after every field the callbacks read (mapper, view, loader) is assigned. The
        // spinner is turned on only when the app reports being online.
        loadData(TcApplication.getApp().isOnline());
    }

    /**
     * Called from onDestroy so no load or delete result arrives after the screen is gone.
     */
    private void cancelInteractors() {
        this.wishListInteractor.cancel();
        deleteWishListInteractor.cancel();
    }

    /**
     * The interactor runs whether or not the app is online; isOnline only decides whether the
     * spinner turns on. onRemoved passes false, so reloading after a delete shows no spinner.
     */
    private void loadData(boolean isOnline) {
        if (isOnline) {
            setRefreshing(true);
        }
        wishListInteractor.execute();
    }

    /**
     * Notifies the binding only on an actual change, so repeated calls with the same value cause
     * no rebinding.
     */
    private void setRefreshing(boolean refreshing) {
        if (isRefreshing != refreshing) {
            isRefreshing = refreshing;
            notifyPropertyChanged(BR.refreshing);
        }
    }

    /**
     * Builds rows in hotel order. For example, hotels [A, B(expired), C] give [item A, expired B,
     * item C]. A missing model or an empty hotel list gives one empty row.
     */
    private void refreshAdapterData() {
        List<WishListItemViewHolder> newAdapterData = new ArrayList<>();

        if (wishListPageModel == null || wishListUiModel == null ||
                wishListUiModel.getHotels().isEmpty()) {
            newAdapterData.add(getWishListEmptyItem());
        } else {
            for (WishListHotelUiModel wishListHotelUiModel : wishListUiModel.getHotels()) {
                if (!wishListHotelUiModel.isExpired()) {
                    newAdapterData.add(getWishListItem(wishListHotelUiModel));
                } else {
                    newAdapterData.add(getWishListExpiredItem(wishListHotelUiModel));
                }
            }
        }
        // The diff must run against the old listItems, so the field is reassigned only afterwards.
        adapter.updateAdapter(newAdapterData, new WishListDiffCallback(listItems, newAdapterData));
        listItems = newAdapterData;
        // Bound views re-read swipeToRefreshEnabled after the rows change.
        notifyPropertyChanged(BR.swipeToRefreshEnabled);
    }

    /**
     * wishListUiModel may still be null here, for example before the first load or after a failed
     * one.
     */
    private WishListEmptyViewModel getWishListEmptyItem() {
        return new WishListEmptyViewModel(
                getResources(),
                getLocalizations(),
                wishListUiModel,
                wishListView,
                imageLoader
        );
    }

    /**
     * This view model is passed in twice because it implements several of the callback interfaces
     * a row may use. The row also gets the shared main-thread handler.
     */
    private WishListItemViewModel getWishListItem(@NonNull WishListHotelUiModel hotelUiModel) {
        return new WishListItemViewModel(
                getResources(),
                getLocalizations(),
                hotelUiModel,
                wishListView,
                this,
                imageLoader,
                handler,
                wishListPageModel,
                dateFormatManager,
                this
        );
    }

    /**
     * Built with the same arguments as an active row; only the row class, and so the layout type,
     * differs.
     */
    private WishListExpiredItemViewModel getWishListExpiredItem(@NonNull WishListHotelUiModel hotelUiModel) {
        return new WishListExpiredItemViewModel(
                getResources(),
                getLocalizations(),
                hotelUiModel,
                wishListView,
                this,
                imageLoader,
                handler,
                wishListPageModel,
                dateFormatManager,
                this
        );
    }

    private TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata createBindingMetadata(@LayoutRes int layoutRef, @AnyRes int bindingVariable) {
        return new TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata(layoutRef, bindingVariable);
    }

    /**
     * Maps each TYPE_ constant to its layout and the BR.viewModel variable. The adapter uses this
     * mapping to inflate and bind each row.
     */
    private SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> getViewHolderTypes() {
        SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> typeArray = new SparseArray<>();
        typeArray.put(TYPE_EMPTY, createBindingMetadata(R.layout.tc_wishlist_empty, BR.viewModel));
        typeArray.put(TYPE_ITEM, createBindingMetadata(R.layout.tc_wishlist_item, BR.viewModel));
        typeArray.put(TYPE_EXPIRED, createBindingMetadata(R.layout.tc_wishlist_expired_item, BR.viewModel));
        return typeArray;
    }

    /**
     * Returns the live list, not a copy, and the next refresh replaces it.
     */
    public List<WishListItemViewHolder> getListItems() {
        return listItems;
    }

    /**
     * On destroy.
     */
    public void onDestroy() {
        // Interactors are cancelled before row timers are stopped, so no callback rebuilds rows
        // during teardown.
        cancelInteractors();

        for (WishListItemViewHolder item : getListItems()) {
            // Only rows that are WishListItemViewModel instances have a timer to stop; the empty
            // row is skipped.
            if (item instanceof WishListItemViewModel) {
                ((WishListItemViewModel) item).stopTimer();
            }
        }
    }

    /**
     * Sets offline.
     *
     * @param offline the offline
     */
    public void setOffline(boolean offline) {
        // Going offline shows a non-dismissable error bar, which is skipped when the localized
        // text is empty. Coming back online hides the bar. BR.offline is notified in both cases.
        if (offline) {
            String noConnectionMessage = getString(R.string.tc_localized_general_texts_no_internet_connection);
            if (!TextUtils.isEmpty(noConnectionMessage)) {
                showAlertBar(new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                        .setTitle(noConnectionMessage)
                        .setCancelable(false)
                        .build());
            }
        } else {
            hideAlertBar();
        }

        notifyPropertyChanged(BR.offline);
    }

    /**
     * Gets alert bar view model.
     *
     * @return the alert bar view model
     */
    public AlertBarViewModel getAlertBarViewModel() {
        return alertBarViewModel;
    }

    /**
     * Show alert bar.
     *
     * @param alertBarMessage the alert bar message
     */
    @Override
    public void showAlertBar(AlertBarMessage alertBarMessage) {
        alertBarViewModel.showAlert(alertBarMessage);
    }

    /**
     * Hide alert bar.
     */
    @Override
    public void hideAlertBar() {
        alertBarViewModel.hideAlert();
    }

    // --------------------------------------------------------------------------------
    // LocalizationViewModel
    // --------------------------------------------------------------------------------

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizationsModel) {
        // The localizations must be stored first so the title lookup below can resolve the
        // localized string.
        setLocalizations(localizationsModel.getLocalizations());
        wishListView.setTitle(getString(R.string.tc_localized_wishlist_page_title));
    }

    // --------------------------------------------------------------------------------
    // GetWishListInteractor.Callback
    // --------------------------------------------------------------------------------

    /**
     * On wish list model load completed.
     *
     * @param wishListPageModel the wish list page model
     */
    @Override
    public void onWishListModelLoadCompleted(@Nullable WishListPageModel wishListPageModel) {
        // The spinner stops before mapping, so it does not stay on even if the mapping step fails.
        setRefreshing(false);

        // Both model fields are replaced from the mapped result, and then the rows are rebuilt
        // from them.
        this.wishListPageModel = mapper.toUi(wishListPageModel);
        wishListUiModel = this.wishListPageModel.getWishListModel();

        refreshAdapterData();
    }

    @Override
    public void onNetworkRequestFailed(NetworkException e) {
        // On a failure the previous models are kept, so the rows show the last loaded hotels, or
        // the empty row if nothing has loaded yet.
        setRefreshing(false);
        refreshAdapterData();
    }

    /**
     * On fail.
     *
     * @param exception the exception
     */
    @Override
    public void onFail(Exception exception) {
        // Logged at debug level only; the user sees the rebuilt list and no alert.
        Timber.d(exception);
        setRefreshing(false);
        refreshAdapterData();
    }

    /**
     * Network refresh.
     */
    public void networkRefresh() {
        // Always shows the spinner, even if the app is offline.
        loadData(true);
    }

    /**
     * Gets adapter.
     *
     * @return the adapter
     */
    @Bindable
    public TcDataBindingRecyclerViewAdapter<WishListItemViewHolder> getAdapter() {
        return adapter;
    }

    /**
     * Is refreshing boolean.
     *
     * @return the boolean
     */
    @Bindable
    public boolean isRefreshing() {
        return isRefreshing;
    }

    // --------------------------------------------------------------------------------
    // SwipeRefreshLayout.OnRefreshListener
    // --------------------------------------------------------------------------------

    /**
     * On refresh.
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture also forces the spinner on.
        loadData(true);
    }

    // --------------------------------------------------------------------------------
    // WishListItemViewModel.WishListItemDelegate
    // --------------------------------------------------------------------------------

    /**
     * Remove from favorite.
     *
     * @param item the item
     */
    public void removeFavorite(WishListHotelUiModel item) {
        // Converts the current page's wish list and the chosen hotel back to business models for
        // the delete request. Hotel rows exist only after a load has set wishListPageModel.
        deleteWishListInteractor.execute(new DeleteWishListHotelsInteractor.Params(
                mapper.wishListUiMapper.toBusiness(wishListPageModel.getWishListModel()),
                mapper.wishListUiMapper.hotelUiMapper.toBusiness(item)
        ));

        // Logs the removal with the label for the row's kind.
        analyticsWrapper.logDeleteHotelWishlist(!item.isExpired() ? EVENT_LABEL_SAVED_DATE : EVENT_LABEL_SAVED_HOTEL);
    }

    /**
     * On removed.
     */
    @Override
    public void onRemoved() {
        // After a successful delete the list is reloaded from the interactor rather than edited
        // locally.
        loadData(false);
    }

    /**
     * On remove failed.
     *
     * @param deleteFailedException the delete failed exception
     */
    @Override
    public void onRemoveFailed(DeleteWishListHotelInteractorImpl.DeleteFailedException deleteFailedException) {
        // Finds the row or rows whose item id equals the id of the hotel that failed to delete,
        // and tells each of them.
        for (WishListItemViewHolder item : getListItems()) {
            WishListItemViewModel itemViewModel = (WishListItemViewModel) item;
            if (itemViewModel != null &&
                    itemViewModel.getItem().getId() == deleteFailedException.getWishListHotelModel().getId()) {
                itemViewModel.onRemoveFailed();
            }
        }
    }

    /**
     * Show delete failed message.
     */
    @Override
    public void showDeleteFailedMessage() {
        // Unlike the offline bar, this error bar can be dismissed. Two seconds later BR.offline is
        // notified again.
        String message = getString(R.string.tc_localized_error_general_error);
        if (!TextUtils.isEmpty(message)) {
            showAlertBar(new AlertBarMessage.Builder(AlertBarMessage.Style.Error)
                    .setTitle(message)
                    .setCancelable(true)
                    .build());
        }
        handler.postDelayed(() -> notifyPropertyChanged(BR.offline), DELETE_FAIL_MESSAGE_TIMEOUT);
    }

    /**
     * Gets swipe refresh color.
     *
     * @return the swipe refresh color id
     */
    public int getSwipeRefreshColor() {
        // Returns a color resource id, not a resolved color value.
        return R.color.tc_djuret_color_pesca;
    }

    /**
     * Callback for diff util
     */
    private static class WishListDiffCallback extends DiffUtil.Callback {

        /**
         * Both lists are held by reference; the old list is the listItems value from before the
         * refresh.
         */
        private final List<WishListItemViewHolder> oldItems;
        private final List<WishListItemViewHolder> newItems;

        WishListDiffCallback(List<WishListItemViewHolder> oldItems, List<WishListItemViewHolder> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override
        public int getOldListSize() {
            return oldItems.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same item when their getId values match. For example, a hotel that
            // moves from active to expired keeps its id and is matched.
            return oldItems != null &&
                    oldItems.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Every refresh builds new row view models, so matching rows are always reported as
            // changed and rebound with the new data and row type.
            return false;
        }
    }
}
