/*
 * Looks up booking preferences for a reservation code and reports the model or an exception
 * through Callback.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.dao.entity.BookingPreferencesModel;

public interface BookingPreferencesRetrieveInteractor extends Interactor {

    /**
     * Preferences are looked up per reservation code.
     */
    void executeRetrieval(String reservationCode);

    interface Callback {
        void onBookingPreferencesRetrievalFailed(Exception ex);

        /**
         * The model type comes from the data layer's DAO entities.
         */
        void onBookingPreferencesRetrieved(BookingPreferencesModel bookingPreferencesModel);
    }
}
