/*
 * Contract for signing in with email credentials, returning the server's authentication response
 * or throwing IOException.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.data.api.entity.request.authenticate.EmailAuthEntity;

public interface AuthenticateWithEmailRepository {
    AuthenticationResponseModel login(EmailAuthEntity emailAuth) throws IOException;
}
