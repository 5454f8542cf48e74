/*
 * Claims the no-internet placeholder row in the search results and binds it into its own layout
 * under variable id 79, with the shared animation delegate.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabNoInternetViewModel;

public class NoInternetItemDelegate extends AbstractSearchAdapterDelegate {

    NoInternetItemDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_no_internet, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof AlgoliaSearchTabNoInternetViewModel;
    }
}
