/*
 * Binds HeaderItem rows in the destination booking panel and defines how headers compare when the
 * list is diffed. A header is identified only by its text, and its contents are treated as never
 * changing.
 */
package se.ixtalin.capp.adapters.bookingpanel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.bookingpanel.destination.HeaderItem;
import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class HeaderAdapterDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    HeaderAdapterDelegate() {
        super(R.layout.tc_destination_booking_panel_header_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof HeaderItem;
    }

    @Override
    public boolean areItemsTheSame(List<DisplayableItem> oldItems, int oldItemPosition, List<DisplayableItem> newItems, int newItemPosition) {
        HeaderItem oldItem = (HeaderItem) oldItems.get(oldItemPosition);
        HeaderItem newItem = (HeaderItem) newItems.get(newItemPosition);

        // Headers with different text count as different items even at the same position; two null
        // texts match.
        return TextUtils.equals(oldItem.getHeaderText(), newItem.getHeaderText());
    }

    @Override
    public boolean areContentsTheSame(List<DisplayableItem> oldItems, int oldItemPosition, List<DisplayableItem> newItems, int newItemPosition) {
        // Once the text matches nothing else is compared, so the diff never reports a matched
        // header as changed.
        return true;
    }
}
