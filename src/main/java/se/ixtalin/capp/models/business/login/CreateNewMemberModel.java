/*
 * Immutable email and password pair for creating a member. Both values are stored as passed,
 * without validation.
 */
package se.ixtalin.capp.models.business.login;

public class CreateNewMemberModel {

    private final String email;
    private final String password;

    public CreateNewMemberModel(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
