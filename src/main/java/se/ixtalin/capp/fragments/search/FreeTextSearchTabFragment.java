/*
 * Shows one tab of free-text search results through data binding. The factory packs the tab's UI
 * model and localization into the fragment arguments with Parceler. Once the base class creates
 * the binding, the fragment builds a FreeTextSearchTabViewModel from them and sets it on the
 * layout. As that view model's delegate, the fragment forwards navigation, result opening,
 * analytics and focus requests to the host context when the host implements
 * FreeTextSearchDelegate, and it pushes connectivity changes down into the view model. The model
 * field outlives view recreation, so a rebuilt binding reuses it instead of reading the arguments
 * again.
 */
package se.ixtalin.capp.fragments.search;

import android.content.Context;
import android.os.Bundle;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcFragmentFreeTextSearchResultsBinding;
import se.ixtalin.capp.fragments.BaseDataBindingFragment;
import se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;
import se.ixtalin.capp.viewmodels.base.BaseDataBindingViewModel;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchTabViewModel;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel;

/*
 * Fragment for displaying one tab with Free Text Search results
 */
public class FreeTextSearchTabFragment extends BaseDataBindingFragment<TcFragmentFreeTextSearchResultsBinding> implements FreeTextSearchTabViewModel.FreeTextSearchTabDelegate {

    private static final String ARG_SEARCH_TAB_UI_MODEL = "searchTab";
    private static final String ARG_SEARCH_TAB_LOCALIZATIONS = "localizations";
    /**
     * Null until onBindingWasCreated runs; before that, bindToModel only stores the model.
     */
    private TcFragmentFreeTextSearchResultsBinding binding;
    /**
     * Set in onAttach only when the host context implements the interface, and cleared on detach;
     * every forwarding method does nothing while it is null.
     */
    private FreeTextSearchViewModel.FreeTextSearchDelegate delegate;
    private FreeTextSearchTabViewModel viewModel;

    /**
     * Last non-null tab model given to bindToModel; a recreated binding prefers it over the
     * arguments, so data pushed after creation is not lost.
     */
    private SearchTabUiModel model;
    private AlgoliaSearchLocalization localization;

    /**
     * Both objects are wrapped with Parcels.wrap, so they can be stored as Parcelables without
     * implementing Parcelable themselves.
     */
    public static FreeTextSearchTabFragment newInstance(SearchTabUiModel searchTab,  AlgoliaSearchLocalization localization) {
        FreeTextSearchTabFragment fragment = new FreeTextSearchTabFragment();
        Bundle args = getBundle();
        args.putParcelable(ARG_SEARCH_TAB_UI_MODEL, Parcels.wrap(searchTab));
        args.putParcelable(ARG_SEARCH_TAB_LOCALIZATIONS, Parcels.wrap(localization));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (context instanceof FreeTextSearchViewModel.FreeTextSearchDelegate) {
            delegate = (FreeTextSearchViewModel.FreeTextSearchDelegate) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        delegate = null;
    }

    @Override
    protected void onBindingWasCreated(TcFragmentFreeTextSearchResultsBinding binding, BaseDataBindingViewModel viewModel) {
        this.binding = binding;

        if (model == null) {
            // Bind new data
            bindToModel(getUiModelArgument());
        } else {
            // Refresh with preserved data
            bindToModel(model);
        }
    }

    /**
     * Returns null when the fragment has no arguments, and bindToModel then ignores the call.
     */
    private SearchTabUiModel getUiModelArgument() {
        SearchTabUiModel searchTabUiModel = null;

        Bundle args = getArguments();
        if (args != null) {
            searchTabUiModel = Parcels.unwrap(args.getParcelable(ARG_SEARCH_TAB_UI_MODEL));
        }

        return searchTabUiModel;
    }

    /**
     * Caches the unwrapped localization in the field; without arguments it returns whatever the
     * field already holds, which may be null.
     */
    private AlgoliaSearchLocalization getLocalizations() {
        Bundle args = getArguments();
        if (args != null) {
            localization = Parcels.unwrap(args.getParcelable(ARG_SEARCH_TAB_LOCALIZATIONS));
        }
        return localization;
    }

    /**
     * Null input is ignored. With no binding yet, only the model is stored and onBindingWasCreated
     * applies it later. Each call with a binding builds a new view model, which replaces the old
     * one in the layout.
     */
    public void bindToModel(SearchTabUiModel tabModel) {
        if (tabModel == null) {
            return;
        }
        model = tabModel;
        if (binding != null) {
            // Set this fragment instance as delegate
            viewModel = new FreeTextSearchTabViewModel(getImageLoader(), tabModel, this, getInteractorFactory(), getAnalytics(), getLocalizations());
            binding.setViewModel(viewModel);
            // Applies the new view model to the views now instead of on the next frame.
            binding.executePendingBindings();
        }
    }

    @Override
    public void networkAvailable() {
        // Connectivity changes that arrive before a view model exists are dropped.
        if (viewModel != null) {
            viewModel.setIsOnline(true);
        }
    }

    @Override
    public void networkUnavailable() {
        if (viewModel != null) {
            viewModel.setIsOnline(false);
        }
    }

    @Override
    public void switchToTab(String tabId) {
        if (delegate != null) {
            delegate.switchToTab(tabId);
        }
    }

    /**
     * The delegate's openWebView receives the URL and the analytics screen id suffix unchanged.
     */
    @Override
    public void openResult(String url, String analyticsScreenIdAppendix) {
        if (delegate != null) {
            delegate.openWebView(url, analyticsScreenIdAppendix);
        }
    }

    @Override
    public void logFreeTextSearchEvent(AnalyticsUiModel analyticsUiModel) {
        if (delegate != null) {
            delegate.logFreeTextSearchEvent(analyticsUiModel);
        }
    }

    @Override
    public void logNoResults(AnalyticsUiModel analyticsUiModel) {
        if (delegate != null) {
            delegate.logNoResults(analyticsUiModel);
        }
    }

    @Override
    public void clearSearchFocus() {
        if (delegate != null) {
            delegate.clearSearchFocus();
        }
    }

    @Override
    public boolean hasResults(String tabId) {
        // Reports no results whenever the fragment is detached from a delegate host.
        if (delegate != null) {
            return delegate.hasResults(tabId);
        } else {
            return false;
        }
    }

    @Override
    protected int getScreenLayoutId() {
        return R.layout.tc_fragment_free_text_search_results;
    }

}
