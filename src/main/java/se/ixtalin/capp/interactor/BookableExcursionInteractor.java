package se.ixtalin.capp.interactor;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.LocalizedBookableExcursionModel;

public interface BookableExcursionInteractor extends Interactor {
    /**
     * Looks up one excursion type for a booking, by reservation code, resort code and check-in
     * date.
     */
    void execute(String reservationCode, String resortCode, String checkinDate, String excursionTypeCode);

    interface Callback {
        void onBookableExcursionRetrieved(
                        LocalizedBookableExcursionModel localizedBookableExcursionModel);

        void onBookableExcursionRetrievalFailed(Exception e);
    }
}
