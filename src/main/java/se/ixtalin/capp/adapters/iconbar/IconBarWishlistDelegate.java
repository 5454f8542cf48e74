package se.ixtalin.capp.adapters.iconbar;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.viewmodels.mytrips.iconbar.IconBarWishlistItemViewModel;

/**
 * Delegate for the Wishlist icon on the My Trips page
 */
public class IconBarWishlistDelegate extends AbstractIconBarAdapterDelegate {
    // 79 is the data binding variable id of the item view model
    public IconBarWishlistDelegate() { super(R.layout.tc_icon_bar_item, 79); }

    /**
     * This claims only wishlist view models. The layout and binding variable match the other icon
     * delegates.
     */
    @Override
    public boolean isForViewType(@NonNull List<ItemViewHolderInterface> items, int position) {
        return items.get(position) instanceof IconBarWishlistItemViewModel;
    }
}
