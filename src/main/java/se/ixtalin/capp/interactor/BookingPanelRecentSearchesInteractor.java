/*
 * Loads up to a given number of recent searches and reports them in bulk, one at a time, as
 * validated, or as empty.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.bookingpanel.LocalizedRecentSearch;

public interface BookingPanelRecentSearchesInteractor extends Interactor {

    /**
     * isValidated selects the mode, and maxNumberOfRecentSearches caps how many are returned.
     */
    void execute(boolean isValidated, int maxNumberOfRecentSearches);

    interface Callback {
        void onAllRecentSearchesRetrieved(@NonNull List<LocalizedRecentSearch> recentSearches);

        void onRecentSearchRetrieved(@NonNull LocalizedRecentSearch recentSearch);

        void onRecentSearchesValidated();

        void onRecentSearchesEmpty();
    }
}
