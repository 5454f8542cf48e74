/*
 * Claims search rows whose item is a SearchTabResultHotelItemViewModel and binds them into the
 * hotel layout under variable id 79.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.viewmodels.search.SearchTabResultHotelItemViewModel;

public class HotelDelegate extends AbstractSearchAdapterDelegate {

    HotelDelegate(SearchItemAnimationDelegate animationDelegate) {
        super(R.layout.tc_search_hotel, 79, animationDelegate);
    }

    @Override
    public boolean isForViewType(@NonNull List<SearchTabResultItem> items, int position) {
        SearchTabResultItem item = items.get(position);
        return item instanceof SearchTabResultHotelItemViewModel;
    }
}
