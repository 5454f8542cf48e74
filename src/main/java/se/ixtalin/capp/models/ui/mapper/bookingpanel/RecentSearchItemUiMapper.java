/*
 * Turns a stored recent booking-panel search, plus its localized flexible-dates text, into a row
 * model. Each label is the title of the first stored item in its list. The three-days text is set
 * only when the first flexible entry is checked.
 */
package se.ixtalin.capp.models.ui.mapper.bookingpanel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.bookingpanel.LocalizedRecentSearch;
import se.ixtalin.capp.models.ui.bookingpanel.RecentSearchItemUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.data.dao.entity.bookingpanel.BookingPanelRecentSearch;
import se.ixtalin.data.dao.entity.bookingpanel.Dates;
import se.ixtalin.data.dao.entity.bookingpanel.Flexible;
import se.ixtalin.data.dao.entity.bookingpanel.SelectedItem;

public class RecentSearchItemUiMapper implements UiMapper<LocalizedRecentSearch, RecentSearchItemUiModel> {

    @NonNull
    @Override
    public RecentSearchItemUiModel map(@NonNull LocalizedRecentSearch recentSearch) {
        // The input must be non-null and must wrap a non-null stored search, because no check is
        // made here.
        BookingPanelRecentSearch dbRecentSearch = recentSearch.getRecentSearch();
        RecentSearchItemUiModel.Builder builder = new RecentSearchItemUiModel.Builder();

        // Add mandatory parameters
        builder.destinationLabelText(getSelectedItemLabel(dbRecentSearch.getDestinations()));
        // Destinations and durations share one helper, so a null or empty list leaves that label
        // null even though it is added as mandatory.
        builder.durationLabelText(getSelectedItemLabel(dbRecentSearch.getDurations()));
        builder.dateLabelText(getDateLabel(dbRecentSearch.getDates()));
        builder.searchUrl(dbRecentSearch.getWebRecentSearchUrl());

        // Add optional parameters
        if (isFlexible(dbRecentSearch.getFlexible())) {
            builder.threeDaysLabelText(recentSearch.getFlexibleText());
        }
        return builder.build();
    }

    @Nullable
    private String getSelectedItemLabel(@Nullable List<SelectedItem> items) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(0).getTitle();
    }

    @Nullable
    private String getDateLabel(@Nullable Dates storedDates) {
        if (storedDates == null || storedDates.getSelectedDates() == null ||
                storedDates.getSelectedDates().isEmpty()) {
            return null;
        }
        return storedDates.getSelectedDates().get(0).getTitle();
    }

    /**
     * A null or empty list means not flexible, and entries after the first are ignored.
     */
    private boolean isFlexible(@Nullable List<Flexible> storedFlexible) {
        if (storedFlexible == null || storedFlexible.isEmpty()) {
            return false;
        }

        return storedFlexible.get(0).isChecked();
    }
}
