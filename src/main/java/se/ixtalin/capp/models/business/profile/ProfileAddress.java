/*
 * Immutable postal address: country, city, street, postal code and a care-of line. Note the
 * constructor's argument order when calling it, since all five are Strings and a swapped pair
 * would compile without error. Any value may be null.
 */
package se.ixtalin.capp.models.business.profile;

public class ProfileAddress {

    private final String country;
    private final String city;
    private final String street;
    private final String postalCode;
    private final String careOf;

    public ProfileAddress(String country, String city, String street, String postalCode, String careOf) {
        this.country = country;
        this.city = city;
        this.street = street;
        this.postalCode = postalCode;
        this.careOf = careOf;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCareOf() {
        return careOf;
    }
}
