/*
 * Mutable holder for the edit-profile form settings: eleven UserInfoField entries, the country and
 * gender option lists, an address block order, an upcoming-trips flag and a submit link. Every
 * member is a plain field read and written through a getter and setter pair, with no checks,
 * defaults or copying. An instance is filled step by step, and any part not yet set reads as null,
 * 0 or false.
 */
package se.ixtalin.capp.models.business.profile.edit;

import java.util.List;

public class EditProfileForm {
    /**
     * Starts at 0 when never set; it is a single number held beside the per-field order values
     * that each UserInfoField carries.
     */
    private int addressBlockOrder;
    private boolean hasUpcomingTrips;
    /**
     * One UserInfoField per form input, declared together; each starts null, so readers must
     * handle an input the form data never supplied.
     */
    private UserInfoField birthDate, careOf, city, countryCode, email, firstName, gender, lastName,  phoneNumber, postalCode, streetAddress;
    /**
     * Both option lists are kept by reference: the setter stores the caller's list and the getter
     * hands back that same object, so later edits to it show through this form.
     */
    private List<CountryInfo> countries;
    private List<UserInfoOption> genderOptions;
    private String submitFormLink;

    /**
     * Boolean getter named hasUpcomingTrips rather than with an is or get prefix; returns false
     * until the setter is called.
     */
    public boolean hasUpcomingTrips() {
        return this.hasUpcomingTrips;
    }

    public  void setHasUpcomingTrips(boolean hasUpcomingTrips) {
        this.hasUpcomingTrips = hasUpcomingTrips;
    }

    public String getSubmitFormLink() {
        return this.submitFormLink;
    }

    public void setSubmitFormLink(String link) {
        submitFormLink = link;
    }

    public UserInfoField getFirstName() {
        return firstName;
    }

    public void setFirstName(UserInfoField firstName) {
        this.firstName = firstName;
    }

    public UserInfoField getLastName() {
        return lastName;
    }

    public void setLastName(UserInfoField lastName) {
        this.lastName = lastName;
    }

    public UserInfoField getEmail() {
        return email;
    }

    public void setEmail(UserInfoField email) {
        this.email = email;
    }

    public UserInfoField getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(UserInfoField birthDate) {
        this.birthDate = birthDate;
    }

    public UserInfoField getCareOf() {
        return careOf;
    }

    public void setCareOf(UserInfoField careOf) {
        this.careOf = careOf;
    }

    public UserInfoField getCity() {
        return city;
    }

    public void setCity(UserInfoField city) {
        this.city = city;
    }

    public UserInfoField getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(UserInfoField countryCode) {
        this.countryCode = countryCode;
    }

    public UserInfoField getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(UserInfoField postalCode) {
        this.postalCode = postalCode;
    }

    public UserInfoField getStreetAddress() {
        return streetAddress;
    }

    public void setStreetAddress(UserInfoField streetAddress) {
        this.streetAddress = streetAddress;
    }

    public UserInfoField getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(UserInfoField phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public UserInfoField getGender() {
        return gender;
    }

    public void setGender(UserInfoField gender) {
        this.gender = gender;
    }

    public List<UserInfoOption> getGenderOptions() {
        return genderOptions;
    }

    public void setGenderOptions(List<UserInfoOption> genderOptions) {
        this.genderOptions = genderOptions;
    }

    public int getAddressBlockOrder() {
        return addressBlockOrder;
    }

    public void setAddressBlockOrder(int addressBlockOrder) {
        this.addressBlockOrder = addressBlockOrder;
    }

    public List<CountryInfo> getCountries() {
        return countries;
    }

    public void setCountries(List<CountryInfo> countries) {
        this.countries = countries;
    }
}
