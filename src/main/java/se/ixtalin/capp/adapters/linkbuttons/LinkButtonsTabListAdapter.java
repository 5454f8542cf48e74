/*
 * Shows a list of link button entries of four kinds, header, link button, chat and no content,
 * with each item reporting its own kind through getType. That kind picks the layout in
 * onCreateViewHolder and the data binding variables in onBindViewHolder, so both switches must
 * stay in step with LinkButtonItemType. Every row is bound through DataBindingUtil, and an unknown
 * kind throws IllegalStateException. The image loader given at construction is shared by all link
 * button rows.
 */
package se.ixtalin.capp.adapters.linkbuttons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.linkbuttons.BookTripItemInterface;

public class LinkButtonsTabListAdapter extends RecyclerView.Adapter<LinkButtonsTabListAdapter.BindingHolder> {

    /**
     * Owned by the adapter; updateAdapter copies entries into it rather than keeping the caller's
     * list.
     */
    private List<BookTripItemInterface> items = new ArrayList<>();

    private TcImageLoader imageLoader;

    public LinkButtonsTabListAdapter(TcImageLoader imageLoader) {
        super();
        this.imageLoader = imageLoader;
    }

    /**
     * Null input empties the list. No diff is computed, so every row is redrawn on each update.
     */
    public void updateAdapter(List<BookTripItemInterface> items) {
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        BookTripItemInterface item = items.get(position);

        // Only a null element reaches this check, because an out-of-range position already throws
        // from get.
        if (item == null) {
            throw new IllegalStateException(String.format(Locale.ENGLISH, "Trying to access illegal position or type%d %s", position, item));
        }

        return item.getType();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item;
        switch (viewType) {
            case LinkButtonItemType.HEADER:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_link_buttons_header_view, parent, false);
                return new BindingHolder(item);
            case LinkButtonItemType.LINK_BUTTON:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_book_trip_list_item, parent, false);
                return new BindingHolder(item);
            case LinkButtonItemType.BOLD_CHAT:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_book_trip_boldchat_list_item, parent, false);
                return new BindingHolder(item);
            case LinkButtonItemType.NO_CONTENT:
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_widget_no_content, parent, false);
                return new BindingHolder(item);
            default:
                throw new IllegalStateException(String.format(Locale.ENGLISH, "Trying to create a non-supported View Type: %s", viewType));
        }
    }

    // Data binding variable ids: 79 view model, 25 image loader, 111 no content hint view model
    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        BookTripItemInterface item = items.get(position);

        switch (item.getType()) {
            case LinkButtonItemType.HEADER:
                // Header rows set no binding variables.
                break;
            case LinkButtonItemType.LINK_BUTTON:
                // Link button rows get both the item and the image loader; executePendingBindings
                // applies them at once, so a recycled row does not show the previous item's data
                // for a frame.
                holder.getBinding().setVariable(79, item);
                holder.getBinding().setVariable(25, imageLoader);
                holder.getBinding().executePendingBindings();
                break;
            case LinkButtonItemType.BOLD_CHAT:
                holder.getBinding().setVariable(79, item);
                holder.getBinding().executePendingBindings();
                break;
            case LinkButtonItemType.NO_CONTENT:
                // No-content rows bind the item under their own variable id instead of the one the
                // other rows use.
                holder.getBinding().setVariable(111, item);
                holder.getBinding().executePendingBindings();
                break;
            default:
                throw new IllegalStateException(String.format(Locale.ENGLISH, "Trying to bind a non-supported View Type: %s", item.getType()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        private BindingHolder(View rowView) {
            super(rowView);
            // Binding happens once per holder, and the same binding is reused each time the holder
            // is recycled.
            binding = DataBindingUtil.bind(rowView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * The constants are compile-time ints that the switch cases use directly; SOURCE retention
     * keeps the annotation out of the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LinkButtonItemType {
        int HEADER = 0;
        int LINK_BUTTON = 1;
        int BOLD_CHAT = 2;
        int NO_CONTENT = 3;
    }
}
