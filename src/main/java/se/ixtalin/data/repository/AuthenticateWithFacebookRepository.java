/*
 * Contract for signing in with a Facebook credential entity, returning the authentication response
 * or throwing IOException.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;

public interface AuthenticateWithFacebookRepository {
    AuthenticationResponseModel login(FacebookAuthEntity facebookAuth) throws IOException;
}
