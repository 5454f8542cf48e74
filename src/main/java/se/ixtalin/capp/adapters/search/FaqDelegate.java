/*
 * Claims search rows whose item is a SearchTabResultFAQItemViewModel and binds them into the full
 * FAQ layout under variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultFAQItemViewModel;

public class FaqDelegate extends AbstractSearchAdapterDelegate {

    FaqDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_faq, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof SearchTabResultFAQItemViewModel;
    }
}
