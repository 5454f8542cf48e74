/*
 * Carries profile values to send, built with the nested Builder. Each chained setter stores one
 * value, and build copies all twelve through the private constructor into a model that cannot
 * change afterwards. So a caller must set every field it wants sent before calling build.
 * wantsEmail is a Boolean object rather than a primitive, so like the Strings it can be left null
 * instead of turning into false.
 */
package se.ixtalin.capp.models.business.profile;

/**
 * The edited profile values to send. Fields that are never set stay null.
 */
public class ProfileUpdateModel {

    private final String email;
    private final String firstName;
    private final String lastName;
    private final String mobile;
    /**
     * Kept as a String. No date format is checked here.
     */
    private final String birthDate;
    private final String gender;
    /**
     * Null stands for not set, which stays distinct from an explicit false.
     */
    private final Boolean wantsEmail;
    private final String streetAddress;
    private final String careOf;
    private final String postalCode;
    private final String city;
    /**
     * A country code, whereas ProfileAddress carries a country value.
     */
    private final String countryCode;

    /**
     * Copies each builder field one to one. A field added to the Builder must also be copied here,
     * or it stays null in every built model.
     */
    private ProfileUpdateModel(Builder builder) {
        email = builder.email;
        firstName = builder.firstName;
        lastName = builder.lastName;
        mobile = builder.mobile;
        birthDate = builder.birthDate;
        gender = builder.gender;
        wantsEmail = builder.wantsEmail;
        streetAddress = builder.streetAddress;
        careOf = builder.careOf;
        postalCode = builder.postalCode;
        city = builder.city;
        countryCode = builder.countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getGender() {
        return gender;
    }

    public Boolean getWantsEmail() {
        return wantsEmail;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCareOf() {
        return careOf;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Each setter overwrites its field and returns this same builder, so calls chain and the last
     * value for a field wins. Passing null clears a value set earlier.
     */
    public static final class Builder {
        private String email;
        private String firstName;
        private String lastName;
        private String mobile;
        private String birthDate;
        private String gender;
        private Boolean wantsEmail;
        private String streetAddress;
        private String careOf;
        private String postalCode;
        private String city;
        private String countryCode;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder birthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder gender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder wantsEmail(Boolean wantsEmail) {
            this.wantsEmail = wantsEmail;
            return this;
        }

        public Builder streetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
            return this;
        }

        public Builder careOf(String careOf) {
            this.careOf = careOf;
            return this;
        }

        public Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        /**
         * Can be called more than once. Each call gives a new model with the builder's current
         * values, and models built earlier keep their own values.
         */
        public ProfileUpdateModel build() {
            return new ProfileUpdateModel(this);
        }
    }
}
