/*
 * Claims rows whose item is a SearchTabResultAllUKViewModel. Unlike ArticleDelegate, it accepts
 * any DataBindingAdapterAnimationDelegate. It uses the same simple image-and-title layout as
 * SimpleArticleDelegate and the same variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterAnimationDelegate;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultAllUKViewModel;

public class AllUKDelegate extends AbstractSearchAdapterDelegate {
    
    AllUKDelegate(DataBindingAdapterAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_simple_image_title, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof SearchTabResultAllUKViewModel;
    }
}
