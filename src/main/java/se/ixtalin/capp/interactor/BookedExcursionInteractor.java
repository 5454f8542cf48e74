package se.ixtalin.capp.interactor;

import java.util.Date;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookedExcursionModel;

/**
 * Interactor used for retrieving information about already booked excursion.
 */
public interface BookedExcursionInteractor extends Interactor {
    /**
     * Takes localizations the caller has already loaded. The excursion is identified by booking,
     * resort, check-in date, excursion type and start date.
     */
    void execute(LocalizationsModel localizationsModel, String reservationCode, String resortCode,
                 String checkinDate, String excursionType, Date startDate);

    interface Callback {
        void onBookedExcursionRetrieved(LocalizedBookedExcursionModel localizedBookedExcursionModel);

        void onBookedExcursionRetrievalFailed(Exception e);
    }
}
