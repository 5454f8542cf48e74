package se.ixtalin.data.api.entity.request.authenticate;

/**
 * Immutable holder for the create-member fields. Both values are stored as given, null included.
 */
public class CreateNewMemberEntity {
    private final String email;
    private final String password;

    public CreateNewMemberEntity(String email, String password) {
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
