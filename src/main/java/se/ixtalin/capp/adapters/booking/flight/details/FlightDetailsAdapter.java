/*
 * Shows a mixed list of flight-detail rows (passenger headers, seats, flight headers, flight info
 * and layovers) in a RecyclerView by handing view-type lookup, view creation and binding to a
 * delegates manager. The five delegates registered in the constructor each claim items by their
 * view-model class. The whole list is swapped through setItems, which rebinds every row.
 */
package se.ixtalin.capp.adapters.booking.flight.details;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.adapters.delegates.AdapterDelegatesManager;
import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class FlightDetailsAdapter extends RecyclerView.Adapter {
    private List<DisplayableItem> items;

    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;

    public FlightDetailsAdapter(@NonNull  List<DisplayableItem> items){
        // Keeps the caller's list itself, not a copy, so later changes to that list show up after
        // the next notify.
        this.items = items;

        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new PassengerHeaderDelegate());
        delegatesManager.addDelegate(new PassengerSeatDelegate());
        delegatesManager.addDelegate(new FlightHeaderDelegate());
        delegatesManager.addDelegate(new FlightInfoDelegate());
        delegatesManager.addDelegate(new LayoverDelegate());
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
        // A null list, which setItems accepts, counts as empty.
        return items == null ? 0 : items.size();
    }

    public void setItems(@Nullable List<DisplayableItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
