/*
 * Contract for signing in with an EmailAuthModel. The outcome returns through Callback as a
 * non-null AuthenticationResponseModel or as an IOException.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.capp.models.business.login.EmailAuthModel;

public interface AuthenticateWithEmailInteractor extends Interactor {

    void executeAuthenticateWithEmail(@NonNull EmailAuthModel authModel);

    interface Callback {

        /**
         * Email failures arrive only as IOException, while the Facebook flow reports a TcApiError
         * instead.
         */
        void onAuthenticationWithEmailFailed(IOException e);

        void onAuthenticationWithEmailCompleted(@NonNull AuthenticationResponseModel response);

    }

}
