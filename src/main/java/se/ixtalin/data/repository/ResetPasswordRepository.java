/*
 * Contract for a password reset request: takes the request entity and returns the parsed response,
 * or throws IOException.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.capi.models.ResetPasswordResponseModel;
import se.ixtalin.data.api.entity.request.authenticate.ResetPasswordEntity;

public interface ResetPasswordRepository {
    ResetPasswordResponseModel resetPassword(ResetPasswordEntity entity) throws IOException;
}
