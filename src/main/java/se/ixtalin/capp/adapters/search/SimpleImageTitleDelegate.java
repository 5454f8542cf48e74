/*
 * Adapter delegate that claims search results of the simple image-and-title kind and draws them
 * with its own layout. It passes that layout, an integer and the shared animation delegate to its
 * base class.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultSimpleImageTitleItemViewModel;

public class SimpleImageTitleDelegate extends AbstractSearchAdapterDelegate {

    SimpleImageTitleDelegate(SearchItemAnimationDelegate searchItemAnimationDelegate) {
        super(R.layout.tc_search_simple_image_title, 79, searchItemAnimationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> searchTabResultItems, int position) {
        // An item is picked by its runtime type alone. A position outside the list throws from
        // List.get.
        return searchTabResultItems.get(position) instanceof SearchTabResultSimpleImageTitleItemViewModel;
    }
}
