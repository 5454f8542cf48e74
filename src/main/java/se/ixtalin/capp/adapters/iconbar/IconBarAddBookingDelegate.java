/*
 * Handles the add-booking icon in the icon bar: IconBarAddBookingItemViewModel items are inflated
 * from the shared icon bar item layout and bound through data binding variable 79.
 */
package se.ixtalin.capp.adapters.iconbar;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarAddBookingItemViewModel;

public class IconBarAddBookingDelegate extends AbstractIconBarAdapterDelegate {
    // 79 is the data binding variable id of the item view model
    public IconBarAddBookingDelegate() { super(R.layout.tc_icon_bar_item, 79); }

    @Override
    public boolean isForViewType(@NonNull List<ItemViewHolderInterface> items, int position) {
        return items.get(position) instanceof IconBarAddBookingItemViewModel;
    }
}
