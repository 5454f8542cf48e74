package se.ixtalin.capp.adapters.delegates;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A plugin for use in the {@link AdapterDelegatesManager} which
 * handles Adapter's View creation and binding for specific view types,
 * allowing for use of specialized delegates based on the view
 * type or data.
 *
 * @param <T> The type of the data source (e.g. Model Data List).
 */
public interface AdapterDelegate<T> {

    /**
     * Returns true if this delegate can handle the given list and position.
     */
    boolean isForViewType(@NonNull T items, int position);

    /**
     * Creates and returns a new ViewHolder used to display a row.
     */
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /**
     * Binds a row View to a ViewHolder created by this adapter.
     *
     * @param items       The items List of the row corresponding to the given ViewHolder.
     * @param position    The position of the ViewHolder inside the Adapter.
     * @param holder      The ViewHolder created by this adapter.
     */
    void onBindViewHolder(@NonNull final T items, final int position, @NonNull RecyclerView.ViewHolder holder);

    /**
     * Called when the ViewHolder created by this adapter has been attached to a window.
     *
     * <p>This can be used as a reasonable signal that the view is about to be seen
     * by the user.</p>
     *
     * @param holder The holder of the view being attached
     */
    default void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    /**
     * Called when the ViewHolder created by this adapter has been detached from its window.
     *
     * <p>Becoming detached from the window is not necessarily a permanent condition;
     * the consumer of an Adapter's views may choose to cache views offscreen while they
     * are not visible, attaching an detaching them as appropriate.</p>
     *
     * @param holder The holder of the view being detached
     */
    default void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
    }

    /**
     * Called to determine if the items at the given positions
     * represent the same adapter item.
     * <p> By default, {@link AdapterDelegate}'s do not support comparison at this level.
     *
     * @param oldItems The old data list
     * @param oldPos   The position of the item in the old data list.
     * @param newItems The new data list
     * @param newPos   The position of the item in the new data list.
     * @return True if this delegate area representing the same data for the given positions.
     */
    default boolean areItemsTheSame(T oldItems, int oldPos, T newItems, int newPos) {
        // With the default false, DiffUtil never matches old and new rows. Every item is then
        // reported as removed and inserted, with no move or change animations. Override this
        // together with areContentsTheSame to get finer updates.
        return false;
    }

    /**
     * Called to determine if the content of the adapter item
     * has changed in some way.
     * <p> By default, {@link AdapterDelegate}'s do not support comparison at this level.
     *
     * @param oldItems The old data list
     * @param oldPos   The position of the item in the old data list.
     * @param newItems The new data list
     * @param newPos   The position of the item in the new data list.
     * @return True if the contents of the data item are the same, false
     * otherwise.
     */
    default boolean areContentsTheSame(T oldItems, int oldPos, T newItems, int newPos) {
        // DiffUtil consults this only for pairs where areItemsTheSame returned true. The default
        // false reports such an item as changed, so the row is rebound even when nothing differs.
        return false;
    }
}
