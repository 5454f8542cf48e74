/*
 * Immutable holder for a password reset request that carries only an email address.
 */
package se.ixtalin.data.api.entity.request.authenticate;

public class ResetPasswordEntity {
    private final String email;

    public ResetPasswordEntity(String mail) {
        email = mail;
    }

    public String getEmail() {
        return email;
    }
}
