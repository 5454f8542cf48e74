/*
 * Builds the reset-password request entity from the business model, sending only the email
 * address; a null model maps to null.
 */
package se.ixtalin.capp.models.business.mapper.login;

import se.ixtalin.capp.models.business.login.ResetPasswordModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.request.authenticate.ResetPasswordEntity;

public class ResetPasswordMapper implements Mapper<ResetPasswordModel, ResetPasswordEntity> {

    @Override
    public ResetPasswordEntity map(ResetPasswordModel source) {
        return (source != null) ? new ResetPasswordEntity(source.getEmail()) : null;
    }
}
