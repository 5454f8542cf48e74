/*
 * Contract for signing in with a FacebookAuthEntity from the data layer. Callback receives an
 * AuthenticationResponseModel or a TcApiError.
 */
package se.ixtalin.capp.interactor;

import androidx.annotation.NonNull;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.interactor.base.Interactor;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;

public interface AuthenticateWithFacebookInteractor extends Interactor {

    void executeAuthenticateWithFacebook(@NonNull FacebookAuthEntity entity);

    interface Callback {

        void onAuthenticationWithFacebookCompleted(
                AuthenticationResponseModel response);

        void onAuthenticationWithFacebookFailed(TcApiError tcApiError);

    }

}
