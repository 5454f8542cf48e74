/*
 * Describes what a member signup form needs: regular expressions for email and password, plus
 * links to the terms and to the privacy policy. Instances come only from the nested Builder, whose
 * setters record a value and return the builder for chaining. build() copies the four values into
 * final fields. Any value never set stays null, so every getter may return null.
 */
package se.ixtalin.capp.models.business.login;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.common.Link;

public class CreateMemberModel {

    @Nullable
    private final String emailRegExp;
    @Nullable
    private final String passwordRegExp;
    @Nullable
    private final Link termsAndConditionsLink;
    @Nullable
    private final Link privacyPolicyLink;

    /**
     * Private so that construction goes through Builder. The builder's fields are read once, so
     * later setter calls on the same builder do not change this instance.
     */
    private CreateMemberModel(Builder builder) {
        emailRegExp = builder.emailRegExp;
        passwordRegExp = builder.passwordRegExp;
        termsAndConditionsLink = builder.termsAndConditionsLink;
        privacyPolicyLink = builder.privacyPolicyLink;
    }

    @Nullable
    public String getEmailRegExp() {
        return emailRegExp;
    }

    @Nullable
    public String getPasswordRegExp() {
        return passwordRegExp;
    }

    @Nullable
    public Link getTermsAndConditionsLink() {
        return termsAndConditionsLink;
    }

    @Nullable
    public Link getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    public static class Builder {

        @Nullable
        private String emailRegExp;
        @Nullable
        private String passwordRegExp;
        @Nullable
        private Link termsAndConditionsLink;
        @Nullable
        private Link privacyPolicyLink;

        public Builder emailRegExp(String emailRegExp) {
            this.emailRegExp = emailRegExp;
            return this;
        }

        public Builder passwordRegExp(String passwordRegExp) {
            this.passwordRegExp = passwordRegExp;
            return this;
        }

        public Builder termsAndConditionsLink(Link termsAndConditionsLink) {
            this.termsAndConditionsLink = termsAndConditionsLink;
            return this;
        }

        public Builder privacyPolicyLink(Link privacyPolicyLink) {
            this.privacyPolicyLink = privacyPolicyLink;
            return this;
        }

        /**
         * Can be called repeatedly, and each call returns a new instance holding the builder's
         * current values.
         */
        public CreateMemberModel build() {
            return new CreateMemberModel(this);
        }
    }
}
