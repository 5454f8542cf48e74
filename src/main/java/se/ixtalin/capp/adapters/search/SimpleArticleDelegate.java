/*
 * Claims search rows whose item is a SearchTabResultSimpleArticleItemViewModel. It binds them into
 * the simple image-and-title layout, which AllUKDelegate also uses, under variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleArticleItemViewModel;

public class SimpleArticleDelegate extends AbstractSearchAdapterDelegate {

    SimpleArticleDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_simple_image_title, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof SearchTabResultSimpleArticleItemViewModel;
    }
}
