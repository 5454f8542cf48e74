/*
 * Turns saved email login details into a Google Play services Credential, using the email as the
 * credential id and attaching the password.
 */
package se.ixtalin.capp.models.business.mapper.login;

import com.google.android.gms.auth.api.credentials.Credential;

import se.ixtalin.capp.models.business.login.EmailAuthModel;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class SmartLockCredentialsMapper implements Mapper<EmailAuthModel, Credential> {

    @Override
    public Credential map(EmailAuthModel source) {
        // Both email and password are required; if either is missing, no credential is built.
        if (source == null || source.getEmail() == null || source.getPassword() == null) {
            return null;
        }

        return new Credential.Builder(source.getEmail())
                .setPassword(source.getPassword())
                .build();
    }
}
