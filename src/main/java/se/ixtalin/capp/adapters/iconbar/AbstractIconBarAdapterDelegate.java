/*
 * Gives the icon bar delegates a shared diffing rule in which identity and content checks are
 * answered by the item view models themselves, so subclasses only decide which items they handle.
 */
package se.ixtalin.capp.adapters.iconbar;

import androidx.annotation.AnyRes;
import androidx.annotation.LayoutRes;

import java.util.List;

import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

/**
 * Base class for the Icon Bar item delegates
 */
public abstract class AbstractIconBarAdapterDelegate extends DataBindingAdapterDelegate<ItemViewHolderInterface> {
    public AbstractIconBarAdapterDelegate(@LayoutRes int layoutResId, @AnyRes int viewType) {
        super(layoutResId, viewType);
    }

    @Override
    public boolean areItemsTheSame(List<ItemViewHolderInterface> oldItems, int oldItemPosition, List<ItemViewHolderInterface> newItems,
                                   int newItemPosition) {
        // Each position indexes its own list, so the two positions may differ when an item has
        // moved.
        return oldItems.get(oldItemPosition).isSameItemAs(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(List<ItemViewHolderInterface> oldItems, int oldItemPosition, List<ItemViewHolderInterface> newItems,
                                      int newItemPosition) {
        return oldItems.get(oldItemPosition).hasSameContentAsItem(newItems.get(newItemPosition));
    }
}
