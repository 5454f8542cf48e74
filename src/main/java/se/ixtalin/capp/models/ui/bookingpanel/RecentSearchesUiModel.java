/*
 * Holds a recent-searches section: a fixed enabled flag and display limit, a settable title, and a
 * list of RecentSearchItemUiModel rows. The limit is only stored; addItem and setItems never trim
 * the list to it.
 */
package se.ixtalin.capp.models.ui.bookingpanel;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesUiModel {

    private final boolean isEnabled;
    private final int maxShownItems;
    private String title;
    private List<RecentSearchItemUiModel> items = new ArrayList<>();

    public RecentSearchesUiModel(boolean isEnabled, int maxShownItems) {
        this.isEnabled = isEnabled;
        this.maxShownItems = maxShownItems;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public int getMaxShownItems() {
        return maxShownItems;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public List<RecentSearchItemUiModel> getItems() {
        return items;
    }

    public void addItem(@NonNull RecentSearchItemUiModel itemUiModel) {
        items.add(itemUiModel);
    }

    public void setItems(@NonNull List<RecentSearchItemUiModel> items) {
        // Copies the argument, so later changes to the caller's list do not reach this model.
        // Passing null makes the ArrayList constructor throw.
        this.items = new ArrayList<>(items);
    }

    public void clearItems() {
        items.clear();
    }
}
