/*
 * Takes a booking number and reports through Callback either localizations together with the
 * BookingModel in one call, or an exception.
 */
package se.ixtalin.capp.interactor;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.base.Interactor;

public interface BoardingPassInteractor extends Interactor {

    void execute(String bookingNumber);

    interface Callback {
        void onAllDataLoadCompleted(LocalizationsModel localizationsModel, BookingModel bookingModel);
        void onFail(Exception ex);
    }
}
