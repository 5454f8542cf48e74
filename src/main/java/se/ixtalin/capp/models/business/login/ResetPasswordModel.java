/*
 * Holds the single email address that a password reset is requested for.
 */
package se.ixtalin.capp.models.business.login;

public class ResetPasswordModel {

    private final String email;

    public ResetPasswordModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
