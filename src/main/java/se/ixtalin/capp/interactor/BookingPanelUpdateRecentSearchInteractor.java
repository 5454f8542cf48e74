/*
 * Saves a form response as a recent search or reorders an existing one by its URL.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.response.bookingpanel.form.BookingPanelFormResponseModel;

public interface BookingPanelUpdateRecentSearchInteractor extends Interactor {

    void save(BookingPanelFormResponseModel bookingPanelResponse, int maxNumberOfRecentSearches);
    /**
     * Both calls take the cap on how many recent searches to keep.
     */
    void reorder(String searchUrl, int maxNumberOfRecentSearches);

    interface Callback {
        void onRecentSearchSaved();

        void onRecentSearchSavingFailed(Exception ex);
    }
}
