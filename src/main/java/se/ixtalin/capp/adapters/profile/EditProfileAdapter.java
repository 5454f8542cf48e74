/*
 * RecyclerView adapter for the edit-profile form that hands every view type lookup, holder
 * creation and bind to an AdapterDelegatesManager. Delegates for alert bars, text inputs,
 * dropdowns and radio buttons are registered in the constructor. Each delegate's instanceof check
 * on the row item decides which one can serve a row.
 */
package se.ixtalin.capp.adapters.profile;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.ixtalin.capp.adapters.delegates.AdapterDelegatesManager;
import se.ixtalin.capp.models.ui.common.DisplayableItem;

public class EditProfileAdapter extends RecyclerView.Adapter {
    private List<DisplayableItem> items;
    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;

    public EditProfileAdapter(@NonNull List<DisplayableItem> items) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new AlertBarAdapterDelegate());
        delegatesManager.addDelegate(new TextInputAdapterDelegate());
        delegatesManager.addDelegate(new DropDownAdapterDelegate());
        delegatesManager.addDelegate(new RadiobuttonsDelegate());
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // Allows null because setItems accepts null, and a null list then shows as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the list reference and rebinds all rows. No diffing is done, so any change redraws
     * the whole form.
     */
    public void setItems(@Nullable List<DisplayableItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
