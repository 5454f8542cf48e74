/*
 * Backs one tab of the free-text search screen. It turns the tab's SearchTabUiModel items into one
 * row view model per item type, hands them to a FreeTextSearchResultsAdapter and exposes a
 * background colour taken from the last row. Rows report clicks to the private handlers here,
 * which log optional analytics and forward navigation (open a URL or switch tab) to
 * FreeTextSearchTabDelegate. When the adapter asks for more, the paged interactor fetches the next
 * page, and onUpdatedResults merges it into the ui model and rebuilds every row. The interactor is
 * cancelled in onCleared.
 */
package se.ixtalin.capp.viewmodels.search;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.search.FreeTextSearchResultsAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.interactor.AlgoliaPagedSearchInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interfaces.OfflineStateDelegate;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.mapper.SearchTabResultUiMapper;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.util.Util;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

import timber.log.Timber;

public class FreeTextSearchTabViewModel extends BaseViewModel
        implements AlgoliaPagedSearchInteractor.Callback,
        FreeTextSearchResultsAdapter.LoadNextPageListener,
        AlgoliaSearchTabNoResultsViewModel.AlgoliaSearchTabNoResultsDelegate,
        OfflineStateDelegate {

    /**
     * Created with this as its callback, so fetched pages arrive in onUpdatedResults and errors in
     * onFail.
     */
    private final AlgoliaPagedSearchInteractor interactor;
    private final FreeTextSearchResultsAdapter adapter;
    private final FreeTextSearchTabDelegate tabDelegate;
    /**
     * Replaced with a merged copy after each fetched page; its next link decides whether
     * loadNextPageData can fetch anything.
     */
    private SearchTabUiModel searchTabUiModel;
    private AlgoliaSearchLocalization localization;
    /**
     * Built lazily so that every call to getScrollListener returns the same listener instance.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private SearchTabResultUiMapper searchTabResultUiMapper;
    private final TcImageLoader imageLoader;
    private final AnalyticsWrapper analytics;

    /**
     * The list last given to the adapter; getBackgroundColorRes reads it, so it must be replaced
     * whenever the adapter is updated.
     */
    private List<SearchTabResultItem> resultItems = new ArrayList<>();
    /**
     * Only gates paging in loadNextPageData; row building asks the delegate for the online state
     * instead of reading this flag.
     */
    private boolean isOnline;

    public FreeTextSearchTabViewModel(@NonNull TcImageLoader imageLoader,
                               @NonNull SearchTabUiModel searchTabUiModel,
                               @NonNull FreeTextSearchTabDelegate freeTextSearchTabDelegate,
                               @NonNull InteractorFactory interactorFactory,
                               @NonNull AnalyticsWrapper analytics,
                               @NonNull AlgoliaSearchLocalization localization) {
        this.imageLoader = imageLoader;
        this.searchTabUiModel = searchTabUiModel;
        this.localization = localization;
        this.tabDelegate = freeTextSearchTabDelegate;
        this.analytics = analytics;
        // The adapter gets this as its LoadNextPageListener, which is how loadNextPage is reached.
        this.adapter = new FreeTextSearchResultsAdapter(this);
        this.interactor = interactorFactory.getAlgoliaPagedSearchInteractor(this);
        this.searchTabResultUiMapper = new SearchTabResultUiMapper();
        isOnline = tabDelegate.isOnline();
        // Rows are built in the constructor so the adapter already has content when the view
        // binds.
        setupResultItems();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops any page request still in flight, so no callback arrives after the view model is
        // cleared.
        interactor.cancel();
    }

    /**
     * Besides storing the flag for paging, rows are rebuilt so that the no-internet row can appear
     * or disappear.
     */
    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
        setupResultItems();
    }

    private void setupResultItems() {
        List<SearchTabResultItem> items = new ArrayList<>();

        // An offline tab that already has items keeps showing them; the no-internet row is added
        // only when there is nothing else to show.
        if (!tabDelegate.isOnline() && Util.isEmpty(searchTabUiModel.getItems())) {
            items.add(new AlgoliaSearchTabNoInternetViewModel(localization));
        }

        if (searchTabUiModel.getItems() != null) {
            // Counts only real result rows; header and showMore rows are not counted, so a tab
            // holding only those is treated as having no results.
            int validResultCount = 0;

            for (SearchTabResultItemUiModel itemUiModel : searchTabUiModel.getItems()) {
                // Types not listed here are skipped: they get no row and are not counted.
                switch (itemUiModel.getType()) {
                    case "all-uk":
                        // Each this::onResultClick resolves to the overload whose parameter
                        // matches the delegate type the row's constructor expects; the all-uk row
                        // uses the simple image title overload.
                        items.add(new SearchTabResultAllUKViewModel(imageLoader, itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "simpleImageTitle":
                        items.add(new SearchTabResultSimpleImageTitleItemViewModel(imageLoader, itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "article":
                        items.add(new SearchTabResultArticleItemViewModel(imageLoader, itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "simpleArticle":
                        items.add(new SearchTabResultSimpleArticleItemViewModel(imageLoader, itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "faq":
                        items.add(new SearchTabResultFAQItemViewModel(itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "simpleFaq":
                        items.add(new SearchTabResultSimpleFAQItemViewModel(itemUiModel, this::onResultClick));
                        validResultCount++;
                        break;
                    case "header":
                        items.add(new AlgoliaSearchTabResultHeaderViewModel(itemUiModel, this::onSearchHeaderClicked));
                        break;
                    case "showMore":
                        items.add(new AlgoliaSearchTabResultShowMoreViewModel(itemUiModel, this::onSearchShowMoreClicked));
                        break;
                    case "resort":
                        items.add(new SearchTabResultResortItemViewModel(imageLoader, itemUiModel, localization, this::onResultClick));
                        validResultCount++;
                        break;
                    case "hotel":
                        items.add(new SearchTabResultHotelItemViewModel(imageLoader, itemUiModel, localization, this::onResultClick));
                        validResultCount++;
                        break;
                }
            }

            // Example: while offline, an empty but non-null item list first gets the no-internet
            // row, the loop counts 0, and clear() drops that row again for the no-results row (or
            // for nothing, if getNoResults is null). A null item list skips this block, so the
            // no-internet row stays.
            if (validResultCount == 0) {
                items.clear();
                if (searchTabUiModel.getNoResults() != null) {
                    items.add(new AlgoliaSearchTabNoResultsViewModel(searchTabUiModel.getNoResults(), this));
                    // This runs on every rebuild that ends with zero results, so each setIsOnline
                    // call can log the no-results event again.
                    logNoResults();
                }
            }
        }

        adapter.updateAdapter(items);

        // The field is assigned before the notification so that the rebound background colour
        // reads the new rows.
        resultItems = items;
        notifyPropertyChanged(BR.backgroundColorRes);
    }

    /**
     * Uses the preferred colour of the last row, so the colour can change with every rebuild; it
     * is white when there are no rows.
     */
    @Bindable
    public @ColorRes
    int getBackgroundColorRes() {
        int backgroundColor;
        if (resultItems.isEmpty()) {
            backgroundColor = R.color.tc_color_background_white;
        } else {
            backgroundColor = resultItems.get(resultItems.size() - 1).getPreferredBackgroundColor();
        }
        return backgroundColor;
    }

    /**
     * Resolves the resource id from getBackgroundColorRes to an actual colour value for the given
     * context.
     */
    public @ColorInt
    int getBackgroundColor(@NonNull Context context, @ColorRes int backgroundColorRes) {
        return ContextCompat.getColor(context, backgroundColorRes);
    }

    @Bindable
    public FreeTextSearchResultsAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // Reacts only when the user starts dragging, not when a scroll settles, so the
                    // keyboard closes once per drag.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        onScroll();
                    }
                }
            };
        }
        return scrollListener;
    }

    private void onScroll() {
        tabDelegate.dismissKeyboard();
        tabDelegate.clearSearchFocus();
    }

    /**
     * Each result overload does the same thing. Analytics are logged only when the row has them,
     * and the result always opens with this tab's id as its parent screen.
     */
    private void onResultClick(SearchTabResultSimpleFAQItemViewModel viewModel) {
        if (viewModel.getAnalyticsModel() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalyticsModel());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    private void onResultClick(SearchTabResultSimpleImageTitleItemViewModel viewModel) {
        if (viewModel.getAnalyticsModel() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalyticsModel());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    /**
     * These row types expose their analytics through getAnalytics, whereas the simple FAQ and
     * simple image title rows use getAnalyticsModel.
     */
    private void onResultClick(SearchTabResultFAQItemViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    private void onResultClick(SearchTabResultResortItemViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    private void onResultClick(SearchTabResultHotelItemViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    private void onResultClick(SearchTabResultArticleItemViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.openResult(viewModel.getUrl(), searchTabUiModel.getId());
    }

    @Override
    public void onNoResultSwitchTabsClick(AlgoliaSearchTabNoResultsViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logNoResults(viewModel.getAnalytics());
        }
        tabDelegate.switchToTab(viewModel.getFallbackId());
    }

    @Override
    public void onNoResultOpenWebViewClick(AlgoliaSearchTabNoResultsViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logNoResults(viewModel.getAnalytics());
        }
        // The parent screen id combines this tab's id with the no-results screen name, so the
        // opened page is attributed to the empty tab.
        tabDelegate.openResult(viewModel.getWeblinkUrl(), AnalyticsUtil.combineScreenIds(searchTabUiModel.getId(), analytics.getString(R.string.tc_screen_free_text_search_no_results)));
    }

    /**
     * The delegate answers this because it sees the results of every tab, not only this one.
     */
    @Override
    public boolean hasOtherResults(String tabId) {
        return tabDelegate.hasResults(tabId);
    }

    /**
     * Header and show-more rows both lead to the tab they name rather than opening a URL.
     */
    private void onSearchHeaderClicked(AlgoliaSearchTabResultHeaderViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.switchToTab(viewModel.getTab());
    }

    private void onSearchShowMoreClicked(AlgoliaSearchTabResultShowMoreViewModel viewModel) {
        if (viewModel.getAnalytics() != null) {
            tabDelegate.logFreeTextSearchEvent(viewModel.getAnalytics());
        }
        tabDelegate.switchToTab(viewModel.getTab());
    }

    /**
     * Callers reach this only after checking that getNoResults is non-null.
     */
    private void logNoResults() {
        if (searchTabUiModel.getNoResults().getAnalytics() != null) {
            tabDelegate.logNoResults(searchTabUiModel.getNoResults().getAnalytics());
        }
    }

    private void loadNextPageData() {
        // Fetches only when the tab is online, a next href exists and no request is running, so
        // repeated requests from the adapter do not load the same page twice.
        if (isOnline && searchTabUiModel.getNextLink() != null &&
                searchTabUiModel.getNextLink().getHref() != null && !interactor.isRunning()) {
            interactor.retrieveMoreResults(searchTabUiModel.getNextLink().getHref());
        }
    }

    @Override
    public void loadNextPage() {
        loadNextPageData();
    }

    @Override
    public void onUpdatedResults(@NonNull SearchResultTab resultTab) {
        // The mapper returns a merged model that replaces the field, and all rows are rebuilt from
        // it instead of appending only the new ones.
        searchTabUiModel = searchTabResultUiMapper.appendToUiModel(resultTab, searchTabUiModel);
        setupResultItems();
    }

    @Override
    public void onFail(IOException exception) {
        // A failed page is only logged; the rows stay as they were.
        Timber.d(exception);
    }

    /**
     * Asks the delegate each time instead of returning the cached isOnline field.
     */
    @Override
    public boolean isOnline() {
        return tabDelegate.isOnline();
    }

    public interface FreeTextSearchTabDelegate {
        void clearSearchFocus();

        void dismissKeyboard();

        void openResult(String weblinkUrl, String parentScreenView);

        void logFreeTextSearchEvent(AnalyticsUiModel analyticsUiModel);

        void switchToTab(String tab);

        boolean hasResults(String tabId);

        boolean isOnline();

        void logNoResults(@NonNull AnalyticsUiModel analytics);
    }

}
