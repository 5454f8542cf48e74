/*
 * Pairs a BookingPanelRecentSearch entity with an optional flexible text, both fixed at
 * construction.
 */
package se.ixtalin.capp.models.business.bookingpanel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;

public class LocalizedRecentSearch {
    private final BookingPanelRecentSearch recentSearch;
    private final String flexibleText;

    /**
     * The annotations mark the search as required and the text as optional, but nothing checks
     * them at run time.
     */
    public LocalizedRecentSearch(@NonNull BookingPanelRecentSearch recentSearch, @Nullable String flexibleText) {
        this.recentSearch = recentSearch;
        this.flexibleText = flexibleText;
    }

    @NonNull
    public BookingPanelRecentSearch getRecentSearch() {
        return recentSearch;
    }

    @Nullable
    public String getFlexibleText() {
        return flexibleText;
    }
}
