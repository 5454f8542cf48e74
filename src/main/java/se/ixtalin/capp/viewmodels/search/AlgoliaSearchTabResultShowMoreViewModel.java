/*
 * Row that offers more results for one tab of a search, built from a result item model that
 * supplies type, title, analytics and tab. A click passes the row to the delegate, which can read
 * the tab from it. In list comparisons the row's identity is its type, title and tab, and its
 * content is judged by the same test.
 */
package se.ixtalin.capp.viewmodels.search;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

public class AlgoliaSearchTabResultShowMoreViewModel extends AbstractSearchTabResultItem {

    /**
     * Held only to read the tab; the other model values go to the base class.
     */
    private SearchTabResultItemUiModel model;

    private final AlgoliaSearchTabResultShowMoreViewModelDelegate delegate;

    AlgoliaSearchTabResultShowMoreViewModel(@NonNull SearchTabResultItemUiModel model,
                                            @NonNull AlgoliaSearchTabResultShowMoreViewModelDelegate delegate) {
        super(
                model.getType(),
                model.getTitle(),
                model.getAnalytics()
        );

        this.model = model;
        this.delegate = delegate;
    }

    public String getTab() {
        return this.model.getTab();
    }

    public void onClick() {
        delegate.onShowMoreClicked(this);
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem other) {
        // Rows of another type or null return false before the cast below.
        if (other == null || !this.getType().equals(other.getType())) return false;

        AlgoliaSearchTabResultShowMoreViewModel resultViewModel
                = (AlgoliaSearchTabResultShowMoreViewModel) other;

        boolean sameTitle = TextUtils.equals(getTitle(), resultViewModel.getTitle());
        boolean sameTab = TextUtils.equals(getTab(), resultViewModel.getTab());

        return sameTitle && sameTab;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem other) {
        // Content equals identity here: no further field is compared, so a row that matches as the
        // same item never counts as changed.
        if (other == null || !this.getType().equals(other.getType())) return false;

        AlgoliaSearchTabResultShowMoreViewModel resultViewModel
                = (AlgoliaSearchTabResultShowMoreViewModel) other;

        return isSameItemAs(resultViewModel);
    }

    public interface AlgoliaSearchTabResultShowMoreViewModelDelegate {

        void onShowMoreClicked(AlgoliaSearchTabResultShowMoreViewModel viewModel);

    }
}
