package se.ixtalin.data.api.entity.request.authenticate;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable body of the create-member request. Both values are stored as given; Gson leaves out
 * a null one.
 */
public class CreateNewMemberEntity {
    @SerializedName("email")
    private final String email;
    @SerializedName("password")
    private final String password;

    public CreateNewMemberEntity(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
