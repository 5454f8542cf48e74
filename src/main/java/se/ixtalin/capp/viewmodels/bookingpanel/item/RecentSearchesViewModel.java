/*
 * Keeps the recent-searches list of the booking panel. It owns a data-binding adapter, fills a
 * RecentSearchesUiModel through a fetch interactor's callbacks, and reports progress to a
 * RecentSearchesDelegate. initialize must run before fetchData, item clicks or saves, because it
 * stores the UI model and creates the fetch interactor that those paths use. Each result, whether
 * it arrives singly or as a whole list, is pushed to the adapter with diffing. Clicks and saves go
 * through an update interactor, after any running interactor has been cancelled and replaced by a
 * copy.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.AnyRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.BookingPanelRecentSearchesInteractor;
import se.ixtalin.capp.interactor.BookingPanelUpdateRecentSearchInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.bookingpanel.LocalizedRecentSearch;
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel;
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchesUiModel;
import se.ixtalin.capp.models.ui.mapper.bookingpanel.RecentSearchItemUiMapper;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;

import timber.log.Timber;

public class RecentSearchesViewModel extends BaseViewModel implements ItemViewHolderInterface, BookingPanelRecentSearchesInteractor.Callback, BookingPanelUpdateRecentSearchInteractor.Callback, TcDataBindingRecyclerViewAdapter.OnItemClickedListener<RecentSearchItemUiModel> {

    /**
     * Threshold for the delegate's fetched signal. In the one-at-a-time path it matches only when
     * the list size is exactly 1, so the signal fires on the first result of a fetch.
     */
    private static final int REQUIRED_ITEMS_COUNT = 1;

    private final InteractorFactory interactorFactory;
    private final RecentSearchItemUiMapper itemUiMapper;
    private final DividerItemDecoration itemDecoration;
    private final RecentSearchesDelegate delegate;
    private final TcDataBindingRecyclerViewAdapter<RecentSearchItemUiModel> adapter;
    private final LocalizationProvider localizationProvider;
    private RecentSearchesUiModel recentSearchesUiModel;
    private BookingPanelRecentSearchesInteractor recentSearchesInteractor;
    private BookingPanelUpdateRecentSearchInteractor updateInteractor;
    /**
     * Set once the fetch interactor reports validation, and passed to every later execute call;
     * nothing shown here sets it back to false.
     */
    private boolean isValidated;

    public RecentSearchesViewModel(@NonNull final Context context, @NonNull final InteractorFactory interactorFactory, @NonNull final RecentSearchItemUiMapper itemUiMapper, @NonNull RecentSearchesDelegate delegate) {
        this.itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        this.itemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.tc_booking_panel_recent_searches_item_divider));
        this.delegate = delegate;
        this.interactorFactory = interactorFactory;
        this.itemUiMapper = itemUiMapper;
        // The update interactor is created here, unlike the fetch interactor, so onCleared can
        // cancel it without a null check.
        this.updateInteractor = interactorFactory.getBookingPanelUpdateRecentSearchInteractor(this);
        // This view model also serves as the adapter's click listener, so item taps arrive in
        // onItemClick.
        this.adapter = new TcDataBindingRecyclerViewAdapter<>(getViewHolderTypes(), this);
        this.localizationProvider = new LocalizationProviderImpl(context.getResources());
    }

    private SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> getViewHolderTypes() {
        SparseArray<TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata> typesMap = new SparseArray<>();

        // There is a single view type: every row inflates tc_recent_searches_item and binds its
        // item to the viewModel variable.
        typesMap.put(RecentSearchesItems.TYPE_ITEM, createBindingMetadata(R.layout.tc_recent_searches_item, BR.viewModel));

        return typesMap;
    }

    /**
     * Calling this again replaces the model and creates a new fetch interactor for the given form
     * key.
     */
    public void initialize(@NonNull final RecentSearchesUiModel recentSearchesUiModel, @NonNull final String formKey) {
        this.recentSearchesUiModel = recentSearchesUiModel;
        this.recentSearchesInteractor = interactorFactory.getBookingPanelRecentSearchesInteractor(formKey, localizationProvider, this);
    }

    public boolean isInitialized() {
        return this.recentSearchesUiModel != null;
    }

    public boolean isEnabled() {
        return isInitialized() && recentSearchesUiModel.isEnabled();
    }

    /**
     * Request the recent searches data for the current form key.
     */
    public void fetchData() {
        // Must follow initialize, since both fields used here are set there. The call is skipped
        // while a fetch is running, so repeated calls neither wipe items mid-fetch nor start a
        // second request.
        if (!recentSearchesInteractor.isRunning()) {
            // Clearing before execute makes results accumulate from an empty list, which lets the
            // size-equals-one check in onRecentSearchRetrieved catch the first result.
            this.recentSearchesUiModel.clearItems();
            this.recentSearchesInteractor.execute(isValidated, recentSearchesUiModel.getMaxShownItems());
        }
    }

    public boolean hasItems() {
        return recentSearchesUiModel != null
                && !Util.isEmpty(recentSearchesUiModel.getItems());
    }

    /**
     * Returns 0 before initialize.
     */
    private int getRecentSearchesCount() {
        return recentSearchesUiModel != null
                ? recentSearchesUiModel.getItems().size()
                : 0;
    }

    private TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata createBindingMetadata(final @LayoutRes int layout, final @AnyRes int variable) {
        return new TcDataBindingRecyclerViewAdapter.LayoutDataBindingMetadata(layout, variable);
    }

    public String getTitle() {
        return recentSearchesUiModel == null ? null : recentSearchesUiModel.getTitle();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    @Override
    public void onRecentSearchRetrieved(@NonNull LocalizedRecentSearch recentSearch) {
        // Each result is appended and the whole list is diffed again. The delegate is called only
        // when the size becomes exactly 1; for example, when a third item arrives the size is 3
        // and no call is made.
        recentSearchesUiModel.addItem(itemUiMapper.map(recentSearch));
        adapter.updateAdapterWithDiffUtils(recentSearchesUiModel.getItems());
        if (recentSearchesUiModel.getItems().size() == REQUIRED_ITEMS_COUNT) {
            delegate.onRecentSearchesFetched();
        }
    }

    @Override
    public void onAllRecentSearchesRetrieved(@NonNull List<LocalizedRecentSearch> searches) {
        // This replaces the whole list rather than appending to it, and notifies the delegate when
        // there is at least one item.
        recentSearchesUiModel.setItems(itemUiMapper.safeMapListItems(searches));
        adapter.updateAdapterWithDiffUtils(recentSearchesUiModel.getItems());
        if (recentSearchesUiModel.getItems().size() >= REQUIRED_ITEMS_COUNT) {
            delegate.onRecentSearchesFetched();
        }
    }

    @Override
    public void onRecentSearchesEmpty() {
        // The delegate is still told the fetch finished, so the panel is not left waiting when
        // there is nothing to show.
        delegate.onRecentSearchesFetched();
    }

    @Override
    public void onRecentSearchesValidated() {
        isValidated = true;
        // Reports the current count, which is 0 if the view model is not initialized.
        delegate.onRecentSearchesRefreshed(getRecentSearchesCount());
    }

    @Override
    public void onItemClick(int itemId, @NonNull RecentSearchItemUiModel itemData) {
        // Any in-flight fetch or update is cancelled first, so the reorder runs on an idle update
        // interactor.
        resetInteractors();
        updateInteractor.reorder(itemData.getSearchUrl(), recentSearchesUiModel.getMaxShownItems());
        delegate.onRecentSearchesItemClicked(itemData.getSearchUrl(), itemId);
    }

    /**
     * A running interactor is cancelled and then swapped for its copy(), leaving a fresh instance
     * for the next call; idle ones are kept. The cast is needed because copy() returns a wider
     * type.
     */
    private void resetInteractors() {
        if (recentSearchesInteractor.isRunning()) {
            recentSearchesInteractor.cancel();
            recentSearchesInteractor = (BookingPanelRecentSearchesInteractor) recentSearchesInteractor.copy();
        }
        if (updateInteractor.isRunning()) {
            updateInteractor.cancel();
            updateInteractor = (BookingPanelUpdateRecentSearchInteractor) updateInteractor.copy();
        }
    }

    @Bindable
    public TcDataBindingRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface viewHolderInterface) {
        // Two items match when their types are equal; every instance reports RECENT, so any two of
        // these view models match.
        return viewHolderInterface != null && getType() == viewHolderInterface.getType();
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface viewHolderInterface) {
        // always returns true, so content changes never trigger a UI update
        return true;
    }

    /**
     * Success and failure both end in onRecentSearchesSaved, so the caller continues either way.
     */
    public void saveRecentSearch(BookingPanelFormResponseModel searchModel) {
        resetInteractors();
        updateInteractor.save(searchModel, recentSearchesUiModel.getMaxShownItems());
    }

    @Override
    public void onRecentSearchSaved() {
        delegate.onRecentSearchesSaved();
    }

    @Override
    public void onRecentSearchSavingFailed(Exception e) {
        // A failure is only logged as a warning, and the delegate gets the same callback as on
        // success.
        Timber.w(e);
        delegate.onRecentSearchesSaved();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        updateInteractor.cancel();
        // The fetch interactor exists only after initialize, hence the null check.
        if (recentSearchesInteractor != null) {
            recentSearchesInteractor.cancel();
        }
    }

    @Override
    public int getType() {
        return BookingPanelViewModelDelegate.RECENT;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RecentSearchesItems {
        int TYPE_ITEM = 0;
    }

    public interface RecentSearchesDelegate {
        void onRecentSearchesFetched();
        void onRecentSearchesRefreshed(int searchesCount);
        void onRecentSearchesItemClicked(String url, int itemId);
        void onRecentSearchesSaved();
    }
}
