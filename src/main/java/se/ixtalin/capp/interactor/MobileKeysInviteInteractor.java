package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.keys.MobileKeysInviteMe;

public interface MobileKeysInviteInteractor extends Interactor{
    interface Callback {
        /**
         * The invitation is nullable, so callers must handle a result without one.
         */
        void invitationRetrieved(@Nullable MobileKeysInviteMe invitation);
        void onFail(Exception cause);
    }

    /**
     * The device id may be null, but a booking model is always required.
     */
    void retrieveInvite(boolean network, @Nullable String deviceId, @NonNull BookingModel bookingModel);
    void removeInvitation();
}
