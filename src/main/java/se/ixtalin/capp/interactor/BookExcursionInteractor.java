/*
 * Contract for booking an excursion from a BookExcursionModel, with one success callback and three
 * distinct failure callbacks.
 */
package se.ixtalin.capp.interactor;

import java.util.Date;

import se.ixtalin.capp.errors.TcAppError;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.booking.excursions.BookExcursionModel;

public interface BookExcursionInteractor extends Interactor {
    interface Callback {
        /**
         * Success returns the reservation code, the excursion type code and the start date.
         */
        void onBookExcursionSuccessful(String reservationCode, String excursionTypeCode,
                                       Date startDate);

        /**
         * Errors come in three kinds: one carrying a TcAppError, a fatal one with no detail, and a
         * separate no-network case.
         */
        void onBookExcursionError(TcAppError tcAppError);

        void onBookExcursionFatalError();

        void onBookExcursionNoNetworkError();
    }

    void execute(BookExcursionModel bookExcursionModel);
}
