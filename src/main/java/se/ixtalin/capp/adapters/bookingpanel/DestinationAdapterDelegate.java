/*
 * Binds DestinationItem rows in the destination booking panel and tells a list diff when two
 * destination rows are the same entry and when they look the same. Binding first lets the item
 * highlight its search query using the view's context, then hands over to the data-binding base
 * class.
 */
package se.ixtalin.capp.adapters.bookingpanel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.bookingpanel.destination.DestinationItem;
import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class DestinationAdapterDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    DestinationAdapterDelegate() {
        super(R.layout.tc_destination_booking_panel_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof DestinationItem;
    }

    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        // The cast holds only for positions whose item is a DestinationItem, which is what
        // isForViewType checks.
        DestinationItem item = (DestinationItem) items.get(position);
        item.highlightQueryInDestination(holder.itemView.getContext());

        super.onBindViewHolder(items, position, holder);
    }

    @Override
    public boolean areItemsTheSame(List<DisplayableItem> oldItems, int oldItemPosition, List<DisplayableItem> newItems, int newItemPosition) {
        DestinationItem oldItem = (DestinationItem) oldItems.get(oldItemPosition);
        DestinationItem newItem = (DestinationItem) newItems.get(newItemPosition);

        // Identity is the set of codes, ignoring order and duplicates: [ARN, GOT] against [GOT,
        // ARN] matches, while [ARN] against [ARN, GOT] does not.
        return oldItem.getCodes().containsAll(newItem.getCodes()) &&
                newItem.getCodes().containsAll(oldItem.getCodes());
    }

    @Override
    public boolean areContentsTheSame(List<DisplayableItem> oldItems, int oldItemPosition, List<DisplayableItem> newItems, int newItemPosition) {
        DestinationItem oldItem = (DestinationItem) oldItems.get(oldItemPosition);
        DestinationItem newItem = (DestinationItem) newItems.get(newItemPosition);

        // TextUtils.equals counts two nulls as equal, so rows with no query still match; any
        // change to query, destination or enabled state marks the row as changed.
        return TextUtils.equals(oldItem.getSearchQuery(), newItem.getSearchQuery())
                && TextUtils.equals(oldItem.getDestination(), newItem.getDestination())
                && oldItem.isEnabled() == newItem.isEnabled();
    }
}
