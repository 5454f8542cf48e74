/*
 * Holds the address part of a profile update. Values are collected on the Builder and copied into
 * final fields by build, so a built object does not change.
 */
package se.ixtalin.data.api.entity.response.myaccount.profile.update;

import com.google.gson.annotations.SerializedName;

/**
 * The address part of a profile update. Gson leaves out the fields that are null.
 */
public class AddressUpdateFields {

    @SerializedName("careOf")
    private final String careOf;
    @SerializedName("city")
    private final String city;
    @SerializedName("countryCode")
    private final String countryCode;
    @SerializedName("postalCode")
    private final String postalCode;
    @SerializedName("streetAddress")
    private final String streetAddress;

    /**
     * Copies the builder's values as they are at build time; later changes to the builder do not
     * reach an object already built.
     */
    private AddressUpdateFields(Builder builder) {
        careOf = builder.careOf;
        city = builder.city;
        countryCode = builder.countryCode;
        postalCode = builder.postalCode;
        streetAddress = builder.streetAddress;
    }

    /**
     * Each setter stores its value and returns the same builder for chaining; a field that is
     * never set stays null.
     */
    public static class Builder {
        private String careOf;
        private String city;
        private String countryCode;
        private String postalCode;
        private String streetAddress;

        public Builder careOf(String careOf) {
            this.careOf = careOf;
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

        public Builder postalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder streetAddress(String streetAddress) {
            this.streetAddress = streetAddress;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several.
         */
        public AddressUpdateFields build() {
            return new AddressUpdateFields(this);
        }
    }
}
