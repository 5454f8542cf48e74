package se.ixtalin.capp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * It is a RecyclerView.Adapter that has a footer with a ViewModel attached via data-binds. It is a
 * helper class if a regular {@link DataBindingRecyclerViewAdapter} needs at least one footer view.
 * You should not override this class please, see {@link DataBindingRecyclerViewAdapter} for this
 * purpose.
 */
public class DataBindingWithFooterRecyclerViewAdapter<T, F> extends DataBindingRecyclerViewAdapter<T> {

    /**
     * The footer layout definition
     */
    private int footerLayout;

    /**
     * The footer variable identifier
     */
    private int footerId;

    /**
     * The footer ViewModel associated with the layout
     */
    private F footerViewModel;

    /**
     * ITEM_VIEW rows go to the parent's onCreateViewHolder, which ignores the view type.
     */
    private static final int ITEM_VIEW = 0;
    private static final int FOOTER_VIEW = 1;

    /**
     * Constructor for {@link DataBindingWithFooterRecyclerViewAdapter}
     *
     * @param holderLayout    the layout resource of your item layout
     * @param variableId      the variable id associated with the bind layout variable
     * @param footerLayout    the footer view layout definition
     * @param footerId the footer variable id that will be send to the footer bind layout
     * @param footerViewModel the footer view model to assign to the view
     * @param onItemClickListener click listener for each recycler item
     * @param items the initial items, or null for none
     */
    public DataBindingWithFooterRecyclerViewAdapter(int holderLayout, int variableId,
                                                    int footerLayout, int footerId,
                                                    @NonNull F footerViewModel,
                                                    @Nullable DataBindingRecyclerViewAdapter.OnItemClickedListener<T> onItemClickListener,
                                                    @Nullable List<T> items) {
        // Items are loaded only after the footer fields are set. A null list gives an adapter
        // holding just the footer.
        super(holderLayout, variableId, onItemClickListener, null);
        this.footerViewModel = footerViewModel;
        this.footerLayout = footerLayout;
        this.footerId = footerId;
        updateAdapter(items);
    }

    @Override
    public DataBindingRecyclerViewAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            View v = LayoutInflater.from(parent.getContext()).inflate(footerLayout, parent, false);
            return new DataBindingRecyclerViewAdapter.BindingHolder(v);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerViewAdapter.BindingHolder holder, int position) {
        // The footer is bound to the footer view model and gets no click listener.
        if (getItemViewType(position) == FOOTER_VIEW) {
            holder.getBinding().setVariable(footerId, footerViewModel);
            holder.getBinding().executePendingBindings();
            return;
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last item: with 3 items, positions 0 to 2 are items and
        // position 3 is the footer.
        return (isShowFooter() && position == super.getItemCount()) ? FOOTER_VIEW : ITEM_VIEW;
    }

    @Override
    public int getItemCount() {
        int items = super.getItemCount();
        // With the footer shown the count is items plus one, so an empty list still reports 1.
        if (!isShowFooter()) return items;

        return items + 1;
    }

    private boolean isShowFooter() {
        // Returns true unconditionally, so every list ends with the footer.
        return true;
    }
}
