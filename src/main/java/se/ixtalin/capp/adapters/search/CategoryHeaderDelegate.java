/*
 * Claims category header rows in the search results and binds them into the header layout under
 * variable id 79, with the animation delegate passed in.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.AlgoliaSearchTabResultHeaderViewModel;

public class CategoryHeaderDelegate extends AbstractSearchAdapterDelegate {

    CategoryHeaderDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_category_header, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof AlgoliaSearchTabResultHeaderViewModel;
    }
}
