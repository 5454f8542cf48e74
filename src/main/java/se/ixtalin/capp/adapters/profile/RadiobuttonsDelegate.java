/*
 * Data-binding delegate for RadiobuttonViewModel rows that inflates the single radio button item
 * layout; EditProfileAdapter registers it after its other three profile delegates.
 */
package se.ixtalin.capp.adapters.profile;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.profile.edit.RadiobuttonViewModel;

public class RadiobuttonsDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    public RadiobuttonsDelegate() {
        // 79 is the data binding variable id
        super(R.layout.tc_single_radiobutton_layout_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof RadiobuttonViewModel;
    }
}
