/*
 * Data-binding delegate that claims DropDownViewModel rows and inflates the dropdown item layout
 * for them; its constructor is package-private, so EditProfileAdapter in the same package creates
 * it.
 */
package se.ixtalin.capp.adapters.profile;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.profile.edit.DropDownViewModel;

public class DropDownAdapterDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    DropDownAdapterDelegate() {
        // 79 is the data binding variable id
        super(R.layout.tc_dropdown_layout_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof DropDownViewModel;
    }
}
