/*
 * Collects what the login flow needs: links for authenticating, creating a member, resetting a
 * password and Facebook login, a return URL for authentication, the signup form rules and the list
 * of identity providers. It is built only through the nested Builder, and every field is nullable.
 * getFacebookPermissions is the one method with logic: it finds the provider whose id marks
 * Facebook and returns that provider's permission list.
 */
package se.ixtalin.capp.models.business.login;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.booking.common.Link;

public class LoginModel {

    /**
     * The provider id that getFacebookPermissions treats as the Facebook provider.
     */
    private static final int ID_PROVIDER_FACEBOOK = 1;

    @Nullable
    private final String authenticateReturnUrl;
    @Nullable
    private final CreateMemberModel createMemberModel;
    @Nullable
    private final Link authenticateLink;
    @Nullable
    private final Link createMemberLink;
    @Nullable
    private final Link resetPasswordLink;
    @Nullable
    private final Link facebookLink;
    @Nullable
    private final List<Provider> providers;

    /**
     * Copies each builder field once into a final field, and any value never set stays null.
     */
    private LoginModel(Builder builder) {
        authenticateReturnUrl = builder.authenticateReturnUrl;
        createMemberModel = builder.createMemberModel;
        authenticateLink = builder.authenticateLink;
        createMemberLink = builder.createMemberLink;
        resetPasswordLink = builder.resetPasswordLink;
        facebookLink = builder.facebookLink;
        providers = builder.providers;
    }

    @Nullable
    public Link getCreateMemberLink() {
        return createMemberLink;
    }

    @Nullable
    public Link getResetPasswordLink() {
        return resetPasswordLink;
    }

    @Nullable
    public Link getFacebookLink() {
        return facebookLink;
    }

    @Nullable
    public String getAuthenticateReturnUrl() {
        return authenticateReturnUrl;
    }

    @Nullable
    public Link getAuthenticateLink() {
        return authenticateLink;
    }

    @Nullable
    public CreateMemberModel getCreateMemberModel() {
        return createMemberModel;
    }

    /**
     * Returns the permissions of the first provider whose id equals ID_PROVIDER_FACEBOOK. It
     * returns null when providers is null or nothing matches. Example: provider ids [3, 1, 1] give
     * the permissions of the second entry, and the third entry is never read.
     */
    @Nullable
    public List<String> getFacebookPermissions() {
        if (providers == null) {
            return null;
        }
        for (Provider provider : providers) {
            if (provider.getId() == ID_PROVIDER_FACEBOOK) {
                return provider.getPermissions();
            }
        }
        return null;
    }

    /**
     * Setters may be called in any order and more than once, and the last value set wins.
     */
    public static class Builder {

        private String authenticateReturnUrl;
        private Link authenticateLink;
        private Link createMemberLink;
        private Link resetPasswordLink;
        private Link facebookLink;
        private CreateMemberModel createMemberModel;
        private List<Provider> providers;

        public Builder authenticateReturnUrl(String returnUrl) {
            this.authenticateReturnUrl = returnUrl;
            return this;
        }

        public Builder authenticateLink(Link link) {
            this.authenticateLink = link;
            return this;
        }

        public Builder createMemberLink(Link link) {
            this.createMemberLink = link;
            return this;
        }

        public Builder resetPasswordLink(Link link) {
            this.resetPasswordLink = link;
            return this;
        }

        public Builder facebookLink(Link link) {
            this.facebookLink = link;
            return this;
        }

        public Builder createMemberModel(CreateMemberModel createMemberModel) {
            this.createMemberModel = createMemberModel;
            return this;
        }

        public Builder providers(List<Provider> providers) {
            this.providers = providers;
            return this;
        }

        /**
         * Each call returns a new LoginModel built from the builder's current values.
         */
        public LoginModel build() {
            return new LoginModel(this);
        }
    }
}
