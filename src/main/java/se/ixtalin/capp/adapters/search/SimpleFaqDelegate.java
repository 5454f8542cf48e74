/*
 * Claims search rows whose item is a SearchTabResultSimpleFAQItemViewModel and binds them into the
 * simple FAQ layout, which is separate from FaqDelegate's layout, under variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleFAQItemViewModel;

public class SimpleFaqDelegate extends AbstractSearchAdapterDelegate {

    SimpleFaqDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_simple_faq, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof SearchTabResultSimpleFAQItemViewModel;
    }
}
