/*
 * A row for one destination in a grid list. It holds the name, codes, enabled flag and the current
 * search query, and it passes clicks to the listener given at construction. Once
 * highlightQueryInDestination has run, getDestination returns the styled text instead of the plain
 * name.
 */
package se.ixtalin.capp.models.bookingpanel.destination;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.util.SpannableUtil;

public class DestinationItem implements DisplayableItem {
    private final String destination;
    private final List<String> code;
    private final boolean enabled;
    private final String searchQuery;
    private final OnItemClickListener listener;
    private CharSequence highlightedDestination;

    public DestinationItem(String destination, List<String> code, boolean enabled, String searchQuery,
                           @NonNull OnItemClickListener onItemClickListener) {
        this.destination = destination;
        this.code = code;
        this.enabled = enabled;
        this.searchQuery = searchQuery;
        this.listener = onItemClickListener;
    }

    public CharSequence getDestination() {
        // Stays null until highlightQueryInDestination is called; after that, the cached styled
        // text is returned.
        if (highlightedDestination != null) {
            return highlightedDestination;
        }

        return destination;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void highlightQueryInDestination(@NonNull Context context) {
        // Styles the search query's occurrence within the destination name and caches the result.
        highlightedDestination = SpannableUtil.applyStyleToString(context, R.style.tc_Text_Primary_NonActive,
                destination, searchQuery, null);
    }

    public List<String> getCodes() {
        // Returns a copy, so callers cannot change this item's codes. A null code list makes this
        // throw NullPointerException.
        return new ArrayList<>(code);
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    /**
     * The view is not used; the item itself is passed to the listener.
     */
    public void onItemClick(View view) {
        listener.onItemClick(this);
    }

    @Override
    public int getSpanSize(int spanCount) {
        // Taking the whole span count puts each destination on a row of its own.
        return spanCount;
    }

    public interface OnItemClickListener {
        void onItemClick(DestinationItem destinationModel);
    }
}
