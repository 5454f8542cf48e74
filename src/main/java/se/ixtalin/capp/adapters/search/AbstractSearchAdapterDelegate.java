/*
 * Base class for search result row delegates. It gives DiffUtil its identity and content checks by
 * asking the old item to compare itself with the new one.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.adapters.delegates.DataBindingAdapterAnimationDelegate;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;

public abstract class AbstractSearchAdapterDelegate extends DataBindingAdapterDelegate<SearchTabResultItem> {

    AbstractSearchAdapterDelegate(int layoutId, int variableId) {
        // In this form no animation delegate is attached.
        this(layoutId, variableId, null);
    }

    AbstractSearchAdapterDelegate(int layoutId, int variableId, @Nullable DataBindingAdapterAnimationDelegate animationDelegate) {
        super(layoutId, variableId, animationDelegate);
    }

    @Override
    public boolean areItemsTheSame(List<SearchTabResultItem> oldItems, int oldItemPosition, List<SearchTabResultItem> newItems, int newItemPosition) {
        // Identity decides whether a row is kept or moved rather than removed and inserted.
        // Content is only compared for rows that match.
        return oldItems.get(oldItemPosition).isSameItemAs(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(List<SearchTabResultItem> oldItems, int oldItemPosition, List<SearchTabResultItem> newItems, int newItemPosition) {
        return oldItems.get(oldItemPosition).hasSameContentAsItem(newItems.get(newItemPosition));
    }
}
