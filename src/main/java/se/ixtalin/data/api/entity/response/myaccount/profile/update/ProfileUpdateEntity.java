/*
 * Holds the body of a profile update. The Builder collects the values, and build copies them into
 * final fields. The address goes in as a ready-built AddressUpdateFields under "address".
 */
package se.ixtalin.data.api.entity.response.myaccount.profile.update;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a profile update. Gson leaves out the fields that are null, so only the values set
 * on the builder are sent.
 */
public class ProfileUpdateEntity {

    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("mobile")
    private final String mobile;
    @SerializedName("birthDate")
    private final String birthDate;
    @SerializedName("gender")
    private final String gender;
    /**
     * Boxed Boolean so the flag can stay unset (null) rather than being sent as false.
     */
    @SerializedName("wantsEmail")
    private final Boolean wantsEmail;
    /**
     * Nested object, so the address goes out as its own object under "address", not as flat
     * fields.
     */
    @SerializedName("address")
    private final AddressUpdateFields addressFields;

    /**
     * Takes the builder's values at build time; a builder changed afterwards does not affect this
     * object.
     */
    private ProfileUpdateEntity(Builder builder) {
        firstName = builder.firstName;
        lastName = builder.lastName;
        email = builder.email;
        mobile = builder.mobile;
        birthDate = builder.birthDate;
        gender = builder.gender;
        wantsEmail = builder.wantsEmail;
        addressFields = builder.addressFields;
    }

    /**
     * Setters store their value and return this builder for chaining; anything not set stays null.
     */
    public static class Builder {
        private String firstName;
        private String lastName;
        private String email;
        private String mobile;
        private String birthDate;
        private String gender;
        private Boolean wantsEmail;
        private AddressUpdateFields addressFields;

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * ISO 8601 date without time, for example "1980-01-31".
         */
        public Builder birthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Passing null leaves the flag unset, which is not the same as false.
         */
        public Builder wantsEmail(Boolean wantsEmail) {
            this.wantsEmail = wantsEmail;
            return this;
        }

        /**
         * Takes an AddressUpdateFields already built with its own Builder; the reference is stored
         * as given.
         */
        public Builder addressFields(AddressUpdateFields addressFields) {
            this.addressFields = addressFields;
            return this;
        }

        /**
         * Can be called more than once; each call gives a new object with the builder's current
         * values.
         */
        public ProfileUpdateEntity build() {
            return new ProfileUpdateEntity(this);
        }
    }
}
