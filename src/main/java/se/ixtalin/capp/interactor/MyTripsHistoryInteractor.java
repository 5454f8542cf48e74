/*
 * Callbacks for trip history: localization arrives through onInitialDataLoadCompleted, the booking
 * list through onAllDataLoadCompleted, and any error through onFail.
 */
package se.ixtalin.capp.interactor;

import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.Booking;

public interface MyTripsHistoryInteractor extends Interactor {
    interface Callback {
        void onInitialDataLoadCompleted(LocalizationsModel localizationsModel);
        void onAllDataLoadCompleted(List<Booking> bookingList);

        void onFail(Exception ex);
    }
}
