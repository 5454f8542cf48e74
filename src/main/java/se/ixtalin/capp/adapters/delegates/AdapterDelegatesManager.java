package se.ixtalin.capp.adapters.delegates;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Manages {@link AdapterDelegate}s for a {@link RecyclerView.Adapter}: each delegate gets its own
 * view type, and the adapter's view type lookup, holder creation, binding and attach/detach calls
 * are routed to the delegate of that type.
 *
 * @param <T> The type of the data source (e.g. Model Data List).
 */
public class AdapterDelegatesManager<T> {

    /**
     * View type reserved for the fallback delegate; addDelegate never assigns it.
     */
    private static final int FALLBACK_DELEGATE_VIEW_TYPE = Integer.MAX_VALUE - 1;

    private final SparseArrayCompat<AdapterDelegate<T>> delegates = new SparseArrayCompat<>();

    @Nullable
    private AdapterDelegate<T> fallbackDelegate;

    /**
     * Gives the delegate the next free view type, so view types follow registration order.
     */
    public AdapterDelegatesManager<T> addDelegate(@NonNull AdapterDelegate<T> delegate) {
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            if (++viewType == FALLBACK_DELEGATE_VIEW_TYPE) {
                throw new IllegalArgumentException("No free view type left for another AdapterDelegate");
            }
        }
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * Used for items that no added delegate claims.
     */
    public AdapterDelegatesManager<T> setFallbackDelegate(@Nullable AdapterDelegate<T> fallbackDelegate) {
        this.fallbackDelegate = fallbackDelegate;
        return this;
    }

    /**
     * The view type of the first delegate, in registration order, that handles the item. Throws
     * when none does and there is no fallback delegate.
     */
    public int getItemViewType(@NonNull T items, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(items, position)) {
                return delegates.keyAt(i);
            }
        }
        if (fallbackDelegate != null) {
            return FALLBACK_DELEGATE_VIEW_TYPE;
        }
        throw new IllegalStateException("No AdapterDelegate handles the item at position " + position);
    }

    @Nullable
    public AdapterDelegate<T> getDelegateForViewType(int viewType) {
        return delegates.get(viewType, fallbackDelegate);
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return requireDelegate(viewType).onCreateViewHolder(parent);
    }

    /**
     * Uses the view type RecyclerView stored on the holder, so the delegate that created it binds it.
     */
    public void onBindViewHolder(@NonNull T items, int position, @NonNull RecyclerView.ViewHolder holder) {
        requireDelegate(holder.getItemViewType()).onBindViewHolder(items, position, holder);
    }

    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        requireDelegate(holder.getItemViewType()).onViewAttachedToWindow(holder);
    }

    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        requireDelegate(holder.getItemViewType()).onViewDetachedFromWindow(holder);
    }

    @NonNull
    private AdapterDelegate<T> requireDelegate(int viewType) {
        AdapterDelegate<T> delegate = getDelegateForViewType(viewType);
        if (delegate == null) {
            throw new NullPointerException("No AdapterDelegate added for view type " + viewType);
        }
        return delegate;
    }
}
