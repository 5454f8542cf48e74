/*
 * Claims the show-more link rows in the search results and binds them into the link layout under
 * variable id 79, with the shared animation delegate.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultShowMoreViewModel;

public class ShowMoreDelegate extends AbstractSearchAdapterDelegate {

    ShowMoreDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_show_more_link, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof AlgoliaSearchTabResultShowMoreViewModel;
    }
}
