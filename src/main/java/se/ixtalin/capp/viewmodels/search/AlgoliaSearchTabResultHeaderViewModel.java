/*
 * Header row for one group of search results, built from a result item model that supplies type,
 * title, analytics, tab and count. Clicks are passed straight to the delegate. In list comparisons
 * the row's identity is its type, title and tab, and its content adds the formatted count, so a
 * new count keeps the same row but marks it changed.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

public class AlgoliaSearchTabResultHeaderViewModel extends AbstractSearchTabResultItem {

    /**
     * Held to read the tab and count, which the base class does not store.
     */
    private SearchTabResultItemUiModel model;

    private final AlgoliaSearchTabResultHeaderDelegate delegate;

    AlgoliaSearchTabResultHeaderViewModel(@NonNull SearchTabResultItemUiModel model,
                                          AlgoliaSearchTabResultHeaderDelegate delegate) {
        super(
                model.getType(),
                model.getTitle(),
                model.getAnalytics()
        );

        this.model = model;
        this.delegate = delegate;
    }

    public void onClick() {
        delegate.onHeaderClicked(this);
    }

    public String getTab() {
        return this.model.getTab();
    }

    public String getCount() {
        // Locale.ENGLISH keeps the digit format fixed, so a count of 12 gives "(12)" whatever the
        // device locale.
        return String.format(Locale.ENGLISH, "(%d)", this.model.getCount());
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem other) {
        // Rows of another type return false before the cast below.
        if (other == null || !this.getType().equals(other.getType())) return false;

        AlgoliaSearchTabResultHeaderViewModel resultViewModel
                = (AlgoliaSearchTabResultHeaderViewModel) other;

        boolean sameTitle = TextUtils.equals(getTitle(), resultViewModel.getTitle());
        boolean sameTab = TextUtils.equals(getTab(), resultViewModel.getTab());

        return sameTitle && sameTab;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem other) {
        if (other == null || !this.getType().equals(other.getType())) return false;

        AlgoliaSearchTabResultHeaderViewModel resultViewModel
                = (AlgoliaSearchTabResultHeaderViewModel) other;

        // Compares formatted strings, e.g. "(3)" with "(4)", which differ exactly when the counts
        // differ.
        boolean sameCount = TextUtils.equals(getCount(), resultViewModel.getCount());

        return isSameItemAs(resultViewModel) && sameCount;
    }

    public interface AlgoliaSearchTabResultHeaderDelegate {

        void onHeaderClicked(AlgoliaSearchTabResultHeaderViewModel viewModel);

    }
}
