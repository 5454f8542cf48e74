package se.ixtalin.capp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler view adapter that is compatible with data bindings. Bind layouts are loaded into the
 * adapter layouts and ViewModels are bound to these layouts.
 * Normally this class is enough, but you can extend it and override methods to customize it. If you
 * want to only add extra views and maintain all this adapter features, see {@link DataBindingWithFooterRecyclerViewAdapter}
 */
public class DataBindingRecyclerViewAdapter<T> extends RecyclerView.Adapter<DataBindingRecyclerViewAdapter.BindingHolder> {

    private int holderLayout;
    private int variableId;
    private OnItemClickedListener<T> onItemClickListener;
    /**
     * The adapter owns this list; updateAdapter copies into it, so later changes to the caller's
     * list do not show here.
     */
    private List<T> items = new ArrayList<>();

    /**
     * Constructor for {@link DataBindingRecyclerViewAdapter}
     * @param holderLayout the layout resource of your item layout
     * @param variableId the variable id associated with the bind layout variable
     * @param onItemClickListener click listener for each recycler item
     * @param items the initial items, or null for none
     */
    public DataBindingRecyclerViewAdapter(int holderLayout, int variableId, @Nullable OnItemClickedListener<T> onItemClickListener, @Nullable List<T> items) {
        this.holderLayout = holderLayout;
        this.variableId = variableId;
        this.onItemClickListener = onItemClickListener;
        if (items != null) {
            updateAdapter(items);
        }
    }

    public DataBindingRecyclerViewAdapter(int holderLayout, int variableId, @Nullable OnItemClickedListener<T> onItemClickListener) {
        this(holderLayout, variableId, onItemClickListener, null);
    }

    public void setClickListener(OnItemClickedListener<T> clickListener) {
        onItemClickListener = clickListener;
    }

    /**
     * Updates the adapter with a new list of items
     */
    public void updateAdapter(@Nullable List<T> newItems) {
        // Cleared first, so a null or empty argument leaves the adapter empty. The whole list is
        // then redrawn.
        if (newItems != null) {
            newItems = new ArrayList<>(newItems);
        }
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(holderLayout, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final T item = items.get(position);
        // The listener field is read at click time, so setClickListener also affects rows already
        // bound. The position passed is the holder's current adapter position at click time.
        holder.getBinding().getRoot().setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) return;
            if (onItemClickListener != null) onItemClickListener.onItemClick(currentPosition, item);
        });
        holder.getBinding().setVariable(variableId, item);
        // Applies the new variable immediately so the row is not drawn with the previous item's
        // values.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public List<T> getItems() {
        // Returns the live backing list; changes made through it are not reported to the
        // RecyclerView.
        return items;
    }

    /**
     * Add a new item to the adapter and notify it about the insert
     */
    public void addItem(T item) {
        items.add(item);
        // Appended items always land at the last index.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Removes an item from the adapter and notifies it about the removal.
     * Operator '==' is used to compare items, so the right item must be referenced.
     */
    public void removeItem(T item) {
        for(int i = 0; i < items.size(); i++) {
            // Compares references, so an equal but distinct object is not removed. Only the first
            // match is removed; no match changes nothing.
            if(item == items.get(i)) {
                items.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * The {@link RecyclerView.ViewHolder} associated with {@link DataBindingRecyclerViewAdapter}
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
            // holderLayout must be a data binding layout for this binding to exist.
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Listener for item click in the recycler view
     */
    public interface OnItemClickedListener<T> {
        void onItemClick(int position, T item);
    }
}
