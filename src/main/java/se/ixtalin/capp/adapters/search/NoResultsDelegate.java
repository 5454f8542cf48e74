/*
 * Claims the no-results placeholder row in the search results and binds it into its own layout
 * under variable id 79, with the shared animation delegate.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoResultsViewModel;

public class NoResultsDelegate extends AbstractSearchAdapterDelegate {

    NoResultsDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_no_results, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof AlgoliaSearchTabNoResultsViewModel;
    }
}
