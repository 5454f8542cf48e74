/*
 * Hosts free text search: onCreate binds the layout, the toolbar and a FreeTextSearchViewModel,
 * and the activity then acts as that view model's delegate. Most delegate calls are forwarded to
 * the view model and guarded against it not existing yet. openWebView instead starts a
 * WebViewActivity tagged with a combined analytics screen id.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcActivityFreeTextSearchBinding;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.search.FreeTextSearchViewModel;

/**
 * Search view host for freetext search
 */
public class FreeTextSearchActivity extends FragmentActivity implements
        FreeTextSearchViewModel.FreeTextSearchDelegate {

    private static final String ARG_SEARCH_ORIGIN_ID = "arg_search_origin_id";

    private TcActivityFreeTextSearchBinding binding;
    private FreeTextSearchViewModel viewModel;
    private SearchView searchView;

    /**
     * The origin screen id is stored as an extra only when it is non-null.
     */
    public static Intent getIntent(Context context, @Nullable String searchOriginScreenId) {
        Intent intent = new Intent(context, FreeTextSearchActivity.class);
        if (searchOriginScreenId != null) {
            intent.putExtra(ARG_SEARCH_ORIGIN_ID, searchOriginScreenId);
        }
        return intent;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_free_text_search);
        // The search view sits in the toolbar container and is kept so clearSearchFocus can reach
        // it.
        searchView = binding.toolbarContainer.findViewById(R.id.search_view);

        setupToolbar(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        viewModel = new FreeTextSearchViewModel(getResources(), getInteractorFactory(), getSupportFragmentManager(), getAnalytics());
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up is routed through onBackPressed, so a fragment in the container can still consume or
        // block it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void networkAvailable() {
        // viewModel is null until onCreate assigns it, so network changes that arrive before that
        // are dropped.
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
    public void openWebView(String url, String analyticsScreenIdAppendix) {
        // Focus is cleared before either branch, so the search field loses focus whether the page
        // opens or the offline message shows.
        clearSearchFocus();
        // An empty url is handled the same as being offline and shows the same message.
        if (!isOnline() || TextUtils.isEmpty(url)) {
            showOfflineMessage();
        } else {
            // searchActivity -> searchFragment -> webView
            String screenId = getAnalytics().getString(R.string.tc_screen_free_text_search);
            // The id is built in three steps, each joined by combineScreenIds: the search screen,
            // then the caller's appendix, then the search web suffix.
            screenId = AnalyticsUtil.combineScreenIds(screenId, analyticsScreenIdAppendix);
            screenId = AnalyticsUtil.combineScreenIds(screenId, getAnalytics().getString(R.string.tc_screen_free_text_search_web));
            startActivity(new WebViewActivity.IntentBuilder(url).analyticsScreenId(screenId).build(this));
        }
    }

    @Override
    public void switchToTab(final String tabId) {
        if (viewModel != null) {
            viewModel.switchToTab(tabId);
        }
    }

    @Override
    public void logFreeTextSearchEvent(final AnalyticsUiModel analyticsUiModel) {
        if (viewModel != null) {
            viewModel.logFreeTextSearchEvent(analyticsUiModel);
        }
    }

    @Override
    public void logNoResults(final AnalyticsUiModel analyticsUiModel) {
        if (viewModel != null) {
            viewModel.logNoResults(analyticsUiModel);
        }
    }

    @Override
    public void clearSearchFocus() {
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    @Override
    public boolean hasResults(@Nullable final String tabId) {
        // Reports false while viewModel is missing.
        return viewModel != null && viewModel.hasResults(tabId);
    }
}
