/*
 * DiffUtil callback that compares two snapshots of adapter data. It asks the delegates manager for
 * each position's view type, then lets the matching delegate decide whether items and contents are
 * the same. Subclasses supply the list sizes, and createListCallback does so for List data.
 */
package se.ixtalin.capp.adapters.delegates;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Handles the list of changes between two sequential states of the
 * {@link AdapterDelegatesManager} adapter.
 * <p> This implementation of {@link androidx.recyclerview.widget.DiffUtil.Callback}
 * delegates the changeset resolution on a per-delegate basis, so that
 * different delegates can choose different strategies of change
 * calculation.
 *
 * @param <T> The type of the data source (e.g. Model Data List).
 */
public abstract class AdapterDelegateDiffCalc<T> extends DiffUtil.Callback {

    private final T oldItems;
    private final T newItems;
    private AdapterDelegatesManager<T> manager;

    public AdapterDelegateDiffCalc(@NonNull AdapterDelegatesManager<T> manager, T oldItems, T newItems) {
        this.manager = manager;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows with different view types are reported as different before any delegate is asked. A
        // delegate therefore only compares rows of its own type.
        if (manager.getItemViewType(oldItems, oldItemPosition) != manager.getItemViewType(newItems, newItemPosition)) {
            return false;
        }
        final AdapterDelegate<T> delegate = manager.getDelegateForViewType(manager.getItemViewType(oldItems, oldItemPosition));
        // A view type with no delegate fails the diff with a NullPointerException that names the
        // position and the type.
        if (delegate == null) {
            throw new NullPointerException("No delegate found for item at position = " + oldItemPosition
                    + " for viewType = " + manager.getItemViewType(oldItems, oldItemPosition));
        }
        return delegate.areItemsTheSame(oldItems, oldItemPosition, newItems, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        if (manager.getItemViewType(oldItems, oldItemPosition) != manager.getItemViewType(newItems, newItemPosition)) {
            return false;
        }
        final AdapterDelegate<T> delegate = manager.getDelegateForViewType(manager.getItemViewType(oldItems, oldItemPosition));
        if (delegate == null) {
            throw new NullPointerException("No delegate found for item at position = "
                    + oldItemPosition + " for viewType = "
                    + manager.getItemViewType(oldItems, oldItemPosition));
        }
        // DiffUtil asks about contents only for pairs already judged the same item. A delegate
        // keeping AdapterDelegate's default false answers makes every row count as replaced.
        return delegate.areContentsTheSame(oldItems, oldItemPosition, newItems, newItemPosition);
    }

    /**
     * Sizes are read from the lists when DiffUtil asks for them, so neither list may be null or
     * change while the diff runs.
     */
    public static <T extends List> AdapterDelegateDiffCalc<T> createListCallback(final AdapterDelegatesManager<T> manager, T oldItems, T newItems) {
        return new AdapterDelegateDiffCalc<T>(manager, oldItems, newItems) {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }
        };
    }


}
