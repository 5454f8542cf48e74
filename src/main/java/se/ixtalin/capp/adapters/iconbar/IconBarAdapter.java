/*
 * Feeds a RecyclerView of icon bar entries, handing view type lookup, holder creation, binding and
 * attach and detach events to a delegate manager with one delegate per icon view model type.
 * updateAdapter diffs the current list against the new one before replacing the contents, then
 * sends the resulting changes to the RecyclerView. Each new holder gets either a fixed width from
 * a dimension resource or the parent's full width, depending on the flag from the last update.
 */
package se.ixtalin.capp.adapters.iconbar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.AdapterDelegateDiffCalc;
import se.ixtalin.capp.adapters.delegates.AdapterDelegatesManager;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

/**
 * Adapter containing the icons on the My Trips page
 */
public class IconBarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ItemViewHolderInterface> items = new ArrayList<>();

    /**
     * Delegates are registered in the constructor, before the RecyclerView can ask this adapter
     * for a view type.
     */
    private final AdapterDelegatesManager<List<ItemViewHolderInterface>> delegatesManager = new AdapterDelegatesManager<>();

    private boolean useFixedSize;

    public IconBarAdapter() {
        delegatesManager.addDelegate(new IconBarInboxDelegate());
        delegatesManager.addDelegate(new IconBarWishlistDelegate());
        delegatesManager.addDelegate(new IconBarPastTripsDelegate());
        delegatesManager.addDelegate(new IconBarAddBookingDelegate());
    }

    /**
     * Updates the content of this adapter, and changes data width
     * @param items            New list of view models for the icons
     * @param useFixedSize     New data width
     */
    public void updateAdapter(@NonNull List<ItemViewHolderInterface> items, boolean useFixedSize) {
        // Only onCreateViewHolder reads this flag, so holders created earlier keep the width they
        // were given.
        this.useFixedSize = useFixedSize;

        // The diff has to be computed while this.items still holds the old entries; clearing first
        // would compare the new list with an empty one. The new entries are copied into the
        // adapter's own list rather than kept as the caller's list.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(AdapterDelegateDiffCalc.createListCallback(delegatesManager, this.items, items));
        this.items.clear();
        this.items.addAll(items);
        diff.dispatchUpdatesTo(this);
    }

    private int getDimension(@NonNull Context ctx, @DimenRes int dimenId) {
        // getDimension returns float pixels and the cast truncates, so 87.5 px becomes 87.
        return (int) ctx.getResources().getDimension(dimenId);
    }

    public boolean isUsingFixedSize() {
        return useFixedSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = delegatesManager.onCreateViewHolder(parent, viewType);

        // The params come from the view the delegate inflated; they are edited and then set back
        // so the new width is applied.
        final ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = useFixedSize ? getDimension(parent.getContext(), R.dimen.tc_my_trips_icon_bar_button_width) : ViewGroup.LayoutParams.MATCH_PARENT;
        holder.itemView.setLayoutParams(params);

        return holder;
    }

    @Override
    public int getItemViewType(int position) { return delegatesManager.getItemViewType(items, position); }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) { delegatesManager.onViewAttachedToWindow(holder); }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) { delegatesManager.onViewDetachedFromWindow(holder); }
}
