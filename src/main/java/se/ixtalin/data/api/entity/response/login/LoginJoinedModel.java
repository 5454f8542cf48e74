/*
 * Fields are set only in the constructor and exposed through getters. Any of the three may be null
 * independently, and no validity check runs here, so callers must test each model themselves.
 */
package se.ixtalin.data.api.entity.response.login;

import androidx.annotation.Nullable;

/**
 * Simple wrapper for the three login-related API response models.
 */
public class LoginJoinedModel {

    @Nullable
    private LoginModel loginModel;

    @Nullable
    private AuthenticateModel authenticateModel;

    @Nullable
    private CreateMemberModel createMemberModel;

    /**
     * Arguments are stored as given, with no copying or checks.
     */
    public LoginJoinedModel(@Nullable LoginModel loginModel,
                            @Nullable AuthenticateModel authenticateModel,
                            @Nullable CreateMemberModel createMemberModel) {
        this.loginModel = loginModel;
        this.authenticateModel = authenticateModel;
        this.createMemberModel = createMemberModel;
    }

    @Nullable
    public LoginModel getLoginModel() {
        return loginModel;
    }

    @Nullable
    public AuthenticateModel getAuthenticateModel() {
        return authenticateModel;
    }

    @Nullable
    public CreateMemberModel getCreateMemberModel() {
        return createMemberModel;
    }
}
