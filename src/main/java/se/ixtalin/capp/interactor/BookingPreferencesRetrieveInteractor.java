package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public interface BookingPreferencesRetrieveInteractor extends Interactor {

    /**
     * Preferences are looked up per user id.
     */
    void executeRetrieval(String userId);

    interface Callback {
        void onBookingPreferencesRetrievalFailed(Exception ex);

        void onBookingPreferencesRetrieved(BookingPreferencesModel bookingPreferencesModel);
    }
}
