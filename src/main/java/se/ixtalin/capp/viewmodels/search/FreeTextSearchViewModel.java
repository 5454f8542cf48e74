/*
 * Drives the free-text search screen. The constructor starts AlgoliaSearchInteractor,
 * onLoadedInitial supplies features, localizations and the toolbar hint, and each query change
 * from the toolbar starts a search whose loaded model rebuilds the pager's tabs. The current tab
 * index is shared by the page listener, switchToTab and analytics. Screen views, tab changes and
 * events are logged with the model's search query and skipped while no model exists. A query typed
 * while offline stays pending, and setIsOnline runs it again.
 */
package se.ixtalin.capp.viewmodels.search;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import se.ixtalin.capi.models.features.AlgoliaSearchFeaturesModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.search.FreeTextSearchPagerAdapter;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.AlgoliaSearchInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.business.search.AlgoliaSearchModel;
import se.ixtalin.capp.models.business.search.SearchResultTab;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.mapper.SearchTabResultUiMapper;
import se.ixtalin.capp.models.ui.mapper.SearchTabUiMapper;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FreeTextSearchViewModel extends BaseViewModel
        implements FreeTextSearchToolbarViewModel.FreeTextSearchToolbarViewModelDelegate,
        AlgoliaSearchInteractor.Callback {

    private final FreeTextSearchToolbarViewModel toolbarViewModel;
    private final FreeTextSearchPagerAdapter pagerAdapter;
    private final AnalyticsWrapper analytics;
    private final SearchTabUiMapper searchTabUiMapper;
    private final SearchTabResultUiMapper searchTabResultUiMapper;
    /**
     * Ensures the first screen view is logged once, when the first model arrives and page 0 is
     * showing.
     */
    private boolean hasLoggedInitialScreenView = false;

    private AlgoliaSearchFeaturesModel features;
    /**
     * The latest typed query, kept until a loaded model reports the same query, so setIsOnline can
     * run it again.
     */
    private String pendingSearchQuery;
    private AlgoliaSearchModel model;
    private AlgoliaSearchLocalization localizations;
    /**
     * Can point past the pager's pages after the tab list shrinks; getCurrentPage clamps it.
     */
    private int currentTabIndex;
    /**
     * Not final because performSearch replaces a running interactor with a copy.
     */
    private AlgoliaSearchInteractor interactor;

    public FreeTextSearchViewModel(@NonNull Resources resources,
                            @NonNull InteractorFactory interactorFactory,
                            @NonNull FragmentManager fragmentManager,
                            @NonNull AnalyticsWrapper analytics) {
        interactor = interactorFactory.getAlgoliaSearchInteractor(new LocalizationProviderImpl(resources), this);
        this.toolbarViewModel = new FreeTextSearchToolbarViewModel(this);
        this.pagerAdapter = new FreeTextSearchPagerAdapter(fragmentManager);
        this.analytics = analytics;
        searchTabUiMapper = new SearchTabUiMapper();
        searchTabResultUiMapper = new SearchTabResultUiMapper();
        interactor.execute();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        interactor.cancel();
    }

    @Bindable
    public FreeTextSearchToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int tabPosition) {
                // A tab event is logged only when the tab really changes, but a screen view is
                // logged on every selection.
                if (currentTabIndex != tabPosition) {
                    logTabEvent(tabPosition);
                }

                currentTabIndex = tabPosition;
                logScreenView();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    @Bindable
    public int getTabsVisibility() {
        // Tabs show only when the features allow them and a search model has loaded.
        return features != null && features.showTabs() && model != null ? View.VISIBLE : View.GONE;
    }

    private void setupSearchTabFragments(AlgoliaSearchModel model) {
        this.model = model;
        List<SearchTabUiModel> items;
        // Result tabs are shown once a search has results; otherwise the model's default tabs are
        // mapped.
        if (model.hasResults()) {
            items = searchTabResultUiMapper.safeMapListItems(model.getResultTabs());
        } else {
            items = searchTabUiMapper.safeMapListItems(model.getTabs());
        }

        pagerAdapter.updateAdapter(items, localizations);

        // getCurrentPage is used, so an out-of-range index counts as page 0 here.
        if (!hasLoggedInitialScreenView && getCurrentPage() == 0) {
            logScreenView();
            hasLoggedInitialScreenView = true;
        }
    }

    @Override
    public void onFail(@Nullable AlgoliaSearchModel partialData, IOException exception) {
        // The model is set even to null, which makes the logging methods skip until data arrives;
        // a null partial result leaves the pager unchanged.
        this.model = partialData;
        if (partialData != null) {
            setupSearchTabFragments(partialData);
        }
    }

    @Override
    public void onLoadedInitial(@NonNull FeaturesModel featuresModel, AlgoliaSearchLocalization localizations) {
        this.localizations = localizations;
        features = featuresModel.algoliaSearchFeaturesModel;
        // Tab visibility depends on features, which are only known from this point on.
        notifyPropertyChanged(BR.tabsVisibility);
        toolbarViewModel.setQueryHint(localizations.getSearchHint());
    }

    @Override
    public void onLoadedSearchData(AlgoliaSearchModel model) {
        this.model = model;
        // Clears the pending query before the tabs are rebuilt when this model answers it.
        updatePendingSearchQuery(model);
        setupSearchTabFragments(model);
        notifyPropertyChanged(BR.tabsVisibility);
    }

    private void updatePendingSearchQuery(AlgoliaSearchModel model) {
        if (model != null && Objects.equals(pendingSearchQuery, model.getSearchQuery())) {
            pendingSearchQuery = null;
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        pendingSearchQuery = query;

        // Example: with a minimum of 3, "ab" calls performSearch(null) and "abc" searches for
        // "abc"; before features load, every query goes out as null. Returning false leaves the
        // SearchView's own handling in place.
        if (features != null && !TextUtils.isEmpty(query) && features.getMinNumberOfCharacters() <= query.length()) {
            performSearch(query);
        } else {
            performSearch(null);
        }

        return false;
    }
    
    private void performSearch(@Nullable String query) {
        // A running search is cancelled, and the interactor is replaced by its copy before the new
        // query starts.
        if (interactor.isRunning()) {
            interactor.cancel();
            interactor = (AlgoliaSearchInteractor) interactor.copy();
        }
        if (interactor != null) {
            interactor.performSearch(query);
        }
    }

    public void setIsOnline(boolean isOnline) {
        if (hasFulfilledSearchCriteria(isOnline)) {
            performSearch(pendingSearchQuery);
        }
    }

    /**
     * Verify that a) we got online, b) we have something to search for, c) we have reached the right number of
     * characters to start a search
     */
    private boolean hasFulfilledSearchCriteria(boolean isOnline) {
        // Unlike onQueryTextChange, missing features do not block a search here. Example: with a
        // minimum of 3 and "ab" pending, going online searches nothing.
        return isOnline && pendingSearchQuery != null && (features == null || features.getMinNumberOfCharacters() <= pendingSearchQuery.length());
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    public FreeTextSearchPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    @Bindable
    public int getCurrentPage() {
        // Example: index 4 with 3 pages gives 0.
        return currentTabIndex < pagerAdapter.getCount() ? currentTabIndex : 0;
    }

    public void switchToTab(String tabId) {
        // The notification moves the bound ViewPager; onPageSelected then logs the tab change and
        // the screen view.
        currentTabIndex = pagerAdapter.getPositionForId(tabId);
        notifyPropertyChanged(BR.currentPage);
    }

    private SearchResultTab getResultsForPosition(int position) {
        // Uses the pager position as an index into the model's result tabs and returns null when
        // the position is beyond them.
        return model != null && model.getResultTabs().size() > position ? model.getResultTabs().get(position) : null;
    }

    public boolean hasResults(String tabId) {
        boolean hasResults = false;
        // An empty id or a tab the pager does not hold counts as having no results.
        if (!TextUtils.isEmpty(tabId) && pagerAdapter.hasItem(tabId)) {
            int position = pagerAdapter.getPositionForId(tabId);
            SearchResultTab results = getResultsForPosition(position);
            if (results != null && results.getCount() > 0) {
                hasResults = true;
            }
        }
        return hasResults;
    }

    public void logFreeTextSearchEvent(AnalyticsUiModel analytics) {
        if (model == null) {
            return;
        }

        this.analytics.logFreeTextSearchEvent(analytics, model.getSearchQuery());
    }

    private void logTabEvent(int tabPosition) {
        if (model == null) {
            return;
        }

        SearchTabUiModel tabUiModel = pagerAdapter.getTabUiModel(tabPosition);
        analytics.logFreeTextSearchTab(tabUiModel.getId(), model.getSearchQuery());
    }

    public void logNoResults(AnalyticsUiModel analyticsUiModel) {
        // The analytics label is used as a tab id, so only the tab currently showing logs its
        // no-results event and screen view.
        if (pagerAdapter.getPositionForId(analyticsUiModel.getLabel()) == getCurrentPage()) {
            logFreeTextSearchEvent(analyticsUiModel);
            logScreenView();
        }
    }

    private void logScreenView() {
        if (model == null) {
            return;
        }

        String tabViewScreenId = pagerAdapter.getTabUiModel(currentTabIndex).getId();
        String screenViewId = AnalyticsUtil.combineScreenIds(analytics.getString(R.string.tc_screen_free_text_search), tabViewScreenId);

        if (model.hasResults()) {
            for (SearchResultTab searchResultTab : model.getResultTabs()) {
                // Example: if the shown tab's result count is 0, the no-results screen name is
                // added to the screen id.
                if (searchResultTab.getId().equals(tabViewScreenId) && searchResultTab.getCount() == 0) {
                    screenViewId = AnalyticsUtil.combineScreenIds(screenViewId, analytics.getString(R.string.tc_screen_free_text_search_no_results));
                }
            }
        }

        analytics.logFreeTextSearchScreenView(screenViewId, model.getSearchQuery());
    }

    public interface FreeTextSearchDelegate {
        void clearSearchFocus();

        void openWebView(String url, String parent);

        void logFreeTextSearchEvent(AnalyticsUiModel analyticsUiModel);

        void switchToTab(String tabId);

        boolean hasResults(String name);

        void logNoResults(AnalyticsUiModel analyticsUiModel);
    }

}
