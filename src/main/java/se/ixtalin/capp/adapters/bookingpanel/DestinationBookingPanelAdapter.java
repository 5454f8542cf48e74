/*
 * Shows the destination booking panel as header and destination rows whose views and binding come
 * from two registered delegates. New results arrive through setItems, which diffs the old list
 * against the new one so the RecyclerView updates only the rows that changed instead of redrawing
 * the whole list.
 */
package se.ixtalin.capp.adapters.bookingpanel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.adapters.delegates.AdapterDelegateDiffCalc;
import se.ixtalin.capp.adapters.delegates.AdapterDelegatesManager;
import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class DestinationBookingPanelAdapter extends RecyclerView.Adapter {
    private List<DisplayableItem> items;

    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;

    public DestinationBookingPanelAdapter(@NonNull List<DisplayableItem> items){
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new HeaderAdapterDelegate());
        delegatesManager.addDelegate(new DestinationAdapterDelegate());
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // The list must never be null, since its size is read directly.
        return items.size();
    }

    public void setItems(List<DisplayableItem> items) {
        // The diff is computed while this.items still holds the old list; only then is the field
        // swapped, so that when updates are dispatched the adapter already reports the new count
        // and items.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(AdapterDelegateDiffCalc.createListCallback(
                delegatesManager,
                this.items,
                items
        ));
        this.items = items;
        result.dispatchUpdatesTo(this);
    }
}
