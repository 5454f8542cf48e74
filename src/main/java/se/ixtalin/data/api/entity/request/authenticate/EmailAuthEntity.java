/*
 * Immutable holder for an email sign-in request: the email, the password and a return URL. All
 * three are set once in the constructor and are only read afterwards.
 */
package se.ixtalin.data.api.entity.request.authenticate;

public class EmailAuthEntity {
    private final String email;
    private final String password;
    private final String returnUrl;

    public EmailAuthEntity(String email, String password, String returnUrl) {
        this.email = email;
        this.password = password;
        this.returnUrl = returnUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
