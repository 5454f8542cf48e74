/*
 * Loads resort information for a reservation and reports it in two callbacks, one with resort
 * localization and one with the booking and resort models together, plus a failure callback.
 * Either execute overload starts the load.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.resort.ResortLocalizationsModel;
import se.ixtalin.capp.models.business.booking.resort.ResortModel;

public interface ResortInteractor extends Interactor {
    interface Callback {
        void onResortLocalizationsDataRetrieveCompleted(ResortLocalizationsModel resortLocalizationsModel);
        void onAllDataRetreiveCompleted(BookingModel bookingModel, ResortModel resortModel);
        void onResortDataRetreiveFailed(Exception cause);
    }

    /**
     * Two overloads select the resort either by its code or by the booking's accommodation index.
     */
    void execute(String reservationCode, String resortCode);
    void execute(String reservationCode, int accommodationIndex);
}
