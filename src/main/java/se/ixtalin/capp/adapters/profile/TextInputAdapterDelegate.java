/*
 * Data-binding delegate for TextInputViewModel rows. It also marks the last focusable text input
 * in the form so that field's keyboard action becomes Done.
 */
package se.ixtalin.capp.adapters.profile;

import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.DataBindingAdapterDelegate;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.profile.edit.TextInputViewModel;

public class TextInputAdapterDelegate extends DataBindingAdapterDelegate<DisplayableItem> {

    /**
     * Cached by the first bind that finds a match and kept for this delegate's lifetime, so later
     * item lists reuse it. If no focusable input exists it stays null and is searched for again on
     * each bind.
     */
    private DisplayableItem lastFocusable;

    public TextInputAdapterDelegate() {
        // 79 is the data binding variable id
        super(R.layout.tc_text_input_layout_item, 79);
    }

    @Override
    public boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        return items.get(position) instanceof TextInputViewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        retrieveLastFocusableItem(items);
        final DisplayableItem currentItem = items.get(position);
        // Matching uses equals. For inputs A and B (focusable) and C (not focusable), B is cached,
        // so only binding B sets IME_ACTION_DONE. This happens before super binds the row.
        if (currentItem.equals(lastFocusable)) {
            TextInputViewModel lastFocusableInput = (TextInputViewModel) this.lastFocusable;
            lastFocusableInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        super.onBindViewHolder(items, position, holder);
    }

    private void retrieveLastFocusableItem(List<DisplayableItem> items) {

        if (lastFocusable != null) {
            return;
        }

        lastFocusable = ListUtils.findFirstFromEnd(items, item ->
                item instanceof TextInputViewModel && ((TextInputViewModel) item).isFocusable());
    }
}
