/*
 * Carries the email and password for an email login, plus an optional return URL.
 */
package se.ixtalin.capp.models.business.login;

public class EmailAuthModel {

    private final String email;
    private final String password;
    private final String returnUrl;

    /**
     * The two-argument form leaves returnUrl null. Use the three-argument form when a return URL
     * must be carried.
     */
    public EmailAuthModel(String email, String password) {
        this.email = email;
        this.password = password;
        this.returnUrl = null;
    }

    public EmailAuthModel(String email, String password, String returnUrl) {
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
