package se.ixtalin.capp.adapters.databinding;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AnyRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

/**
 * Use this adapter when you want to handle multiple views with one RecyclerView.Adapter<br>
 * This adapter provide a list of viewHolder handled to the adapter with {@code viewHolderItemsTypes} and a callback on click {@code onItemClickListener}
 */

public class TcDataBindingRecyclerViewAdapter<ItemInterface extends ItemViewHolderInterface>
        extends RecyclerView.Adapter<TcDataBindViewHolder<ItemInterface>> {

    /**
     * Owned by the adapter: updates copy into this list, so the caller's list is never kept.
     */
    private List<ItemInterface> data = new ArrayList<>();
    @NonNull
    private final SparseArray<LayoutDataBindingMetadata> viewHolderItemsTypes;
    @Nullable
    private final OnItemClickedListener<ItemInterface> onItemClickListener;

    /**
     * Use this constructor you want to add a click on your item in the viewHolder
     * @param viewHolderItemsTypes A map which the Key is the viewType and the value a model
     * @param onItemClickListener You will receive the onClick Event
     */
    public TcDataBindingRecyclerViewAdapter(
            @NonNull SparseArray<LayoutDataBindingMetadata> viewHolderItemsTypes,
            @Nullable OnItemClickedListener<ItemInterface> onItemClickListener) {
        this.viewHolderItemsTypes = viewHolderItemsTypes;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Use this constructor with not click on your item in the viewHolder
     * @param viewHolderItemsTypes A map which the Key is the viewType and the value a model
     */
    public TcDataBindingRecyclerViewAdapter(
            @NonNull SparseArray<LayoutDataBindingMetadata> viewHolderItemsTypes) {
        this(viewHolderItemsTypes, null);
    }

    /**
     * Get the data of the adapter
     * @return the data handled in the adapter
     */
    @NonNull
    public List<ItemInterface> getData() {
        // This is the live list itself, and changes made through it are not reported to the
        // RecyclerView.
        return data;
    }

    /**
     * Update the data of the adapter
     * @param data : may be null. The data will be cleaned.
     */
    public void updateAdapter(@Nullable List<ItemInterface> data) {
        // Clears first, so a null argument leaves the adapter empty.
        if (data != null) {
            data = new ArrayList<>(data);
        }
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Update the data of the adapter with DiffUtils.
     * @param data : may be null. The data will be cleaned.
     */
    public void updateAdapterWithDiffUtils(@Nullable List<ItemInterface> data) {
        // The old list passed here is this.data itself. It still holds the old items because the
        // diff is calculated before updateAdapter clears it.
        updateAdapter(data, new DiffUtilCallback<>(this.data, data));
    }

    /**
     * Update the data of the adapter with DiffUtils.
     * @param data : may be null. The data will be cleaned.
     * @param callback: DiffUtils.Callback to compare the data
     */
    public void updateAdapter(@Nullable List<ItemInterface> data, DiffUtil.Callback callback) {
        if (data == this.data) {
            updateAdapter(data);
            return;
        }
        // This must run before the clear below, since the callback may read this.data as its old
        // list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        diffResult.dispatchUpdatesTo(this);
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    @NonNull
    @Override
    public TcDataBindViewHolder<ItemInterface> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getType of the item. Every type that can occur needs an entry here,
        // or the metadata is null and the next access throws.
        final LayoutDataBindingMetadata layoutDataBindingMetadata = viewHolderItemsTypes.get(viewType);
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the view itself.
        final View view = layoutInflater.inflate(layoutDataBindingMetadata.holderLayout, parent, false);
        return new TcDataBindViewHolder<>(view, layoutDataBindingMetadata.variableId);
    }

    @Override
    public void onBindViewHolder(@NonNull TcDataBindViewHolder<ItemInterface> holder, int position) {
        final ItemInterface item = data.get(position);
        // Null items get no click listener, which keeps the @NonNull item promise of
        // OnItemClickedListener. The position passed is the holder's current adapter position.
        if (this.onItemClickListener != null && item != null) {
            holder.getBinding().getRoot().setOnClickListener(v -> {
                final int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(currentPosition, item);
                }
            });
        }
        holder.bind(item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull TcDataBindViewHolder<ItemInterface> holder) {
        super.onViewAttachedToWindow(holder);
        // Forwards attach and detach to the bound item so it can react to visibility. Holders
        // bound to null are skipped.
        if (holder.getBindableData() != null) {
            holder.getBindableData().onViewAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull TcDataBindViewHolder<ItemInterface> holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getBindableData() != null) {
            holder.getBindableData().onViewDetachedFromWindow();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item at this position throws here.
        return data.get(position).getType();
    }

    /**
     * Pairs a row layout with the binding variable id that receives the item.
     */
    public static class LayoutDataBindingMetadata {

        @LayoutRes
        private final int holderLayout;
        @AnyRes
        private final int variableId;

        /**
         * The Metadatas of a ViewHolder in case of the TcDataBindingRecyclerViewAdapter
         * @param holderLayout holderLayout
         * @param variableId variableId for the binding
         */
        public LayoutDataBindingMetadata(@LayoutRes int holderLayout,
                @AnyRes int variableId) {
            this.holderLayout = holderLayout;
            this.variableId = variableId;
        }
    }

    /**
     * Use it for a callback
     */
    public interface OnItemClickedListener<Item extends ItemViewHolderInterface> {
        /**
         * Callback when a viewholder is clicked
         * @param position position of the viewholder clicked
         * @param item The element clicked
         */
        void onItemClick(int position, @NonNull Item item);
    }

    /**
     * Use this callback to calculate the diff between 2 lists of items
     */
    private static class DiffUtilCallback<Item extends ItemViewHolderInterface> extends DiffUtil.Callback {

        /**
         * Either list may be null, and a null list counts as empty.
         */
        @Nullable private final List<Item> oldItems;
        @Nullable private final List<Item> newItems;

        public DiffUtilCallback(@Nullable List<Item> oldItems, @Nullable List<Item> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;

        }

        @Override
        public int getOldListSize() {
            return oldItems != null ? oldItems.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newItems != null ? newItems.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final Item oldItem = getItem(oldItems, oldItemPosition);
            final Item newItem = getItem(newItems, newItemPosition);
            // A null old item never matches, so DiffUtil treats it as removed.
            return oldItem != null && oldItem.isSameItemAs(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Item oldItem = getItem(oldItems, oldItemPosition);
            final Item newItem = getItem(newItems, newItemPosition);
            return oldItem != null && oldItem.hasSameContentAsItem(newItem);
        }

        @Nullable
        private Item getItem(@Nullable List<Item> items, int position) {
            // Out-of-range positions give null instead of throwing.
            return items!= null && position < items.size() ? items.get(position) : null;
        }
    }
}
