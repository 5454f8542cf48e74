/*
 * Adapter delegate that renders AlertBarViewModel rows with the alert bar layout through data
 * binding, and isForViewType claims a position only when its item is an AlertBarViewModel.
 */
package se.ixtalin.capp.adapters.profile;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.AlertBarViewModel;

public class AlertBarAdapterDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    public AlertBarAdapterDelegate() {
        // 79 is the data binding variable id
        super(R.layout.tc_widget_alert_bar, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof AlertBarViewModel;
    }

}
