/*
 * Claims search rows whose item is a SearchTabResultArticleItemViewModel and binds them into the
 * article layout under variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultArticleItemViewModel;

public class ArticleDelegate extends AbstractSearchAdapterDelegate {

    ArticleDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_article, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        // The check uses instanceof, so subclasses of this view model are claimed as well.
        return item instanceof SearchTabResultArticleItemViewModel;
    }
}
