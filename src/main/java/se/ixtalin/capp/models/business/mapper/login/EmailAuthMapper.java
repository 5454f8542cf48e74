/*
 * Converts email login details both ways between the request entity and the business model,
 * copying email, password and return URL field for field.
 */
package se.ixtalin.capp.models.business.mapper.login;

import se.ixtalin.capp.models.business.login.EmailAuthModel;
import se.ixtalin.capp.models.business.mapper.BiDirectionalMapper;
import se.ixtalin.data.api.entity.request.authenticate.EmailAuthEntity;

public class EmailAuthMapper implements BiDirectionalMapper<EmailAuthEntity, EmailAuthModel> {

    @Override
    public EmailAuthEntity toData(EmailAuthModel object) {
        // Null in either direction gives null, so a round trip keeps a missing value missing.
        if (object == null) {
            return null;
        }

        return new EmailAuthEntity(object.getEmail(), object.getPassword(), object.getReturnUrl());
    }

    @Override
    public EmailAuthModel toBusiness(EmailAuthEntity data) {
        if (data == null) {
            return null;
        }

        return new EmailAuthModel(data.getEmail(), data.getPassword(), data.getReturnUrl());
    }
}
