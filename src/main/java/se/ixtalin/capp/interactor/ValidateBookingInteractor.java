/*
 * Validates a booking reference and returns a non-null result model, or the exception when the
 * result could not be retrieved.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.addbooking.ValidateBookingResultModel;

public interface ValidateBookingInteractor extends Interactor {
    interface Callback {
        void onValidationResultRetrieved(@NonNull ValidateBookingResultModel validationResult);
        void onValidationResultRetrievalFailed(Exception ex);
    }

    void execute(String bookingReference);
}
