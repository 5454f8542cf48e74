package se.ixtalin.data.api.entity.response.myaccount.profile.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

/**
 * Top-level form fields. Each carries its own order and its enabled and required flags.
 */
public class Fields implements ConsistencyInterface {

    // Data
    @Expose
    @SerializedName("firstName")
    private ProfileFormFieldOrdered firstName;
    @Expose
    @SerializedName("lastName")
    private ProfileFormFieldOrdered lastName;
    @Expose
    @SerializedName("email")
    private ProfileFormFieldOrdered email;
    @Expose
    @SerializedName("birthDate")
    private ProfileFormFieldOrdered birthDate;
    @Expose
    @SerializedName("address")
    private Address address;
    @Expose
    @SerializedName("mobile")
    private ProfileFormFieldOrdered mobile;
    @Expose
    @SerializedName("gender")
    private ProfileFormFieldOrdered gender;

    /**
     * Get first name.
     *
     * @return First name or null if not found
     */
    public ProfileFormFieldOrdered getFirstName() {
        return firstName;
    }

    /**
     * Get last name.
     *
     * @return Last name or null if not found
     */
    public ProfileFormFieldOrdered getLastName() {
        return lastName;
    }

    /**
     * Get email.
     *
     * @return Email or null if not found
     */
    public ProfileFormFieldOrdered getEmail() {
        return email;
    }

    /**
     * Get birth date.
     *
     * @return Birth date or null if not found
     */
    public ProfileFormFieldOrdered getBirthDate() {
        return birthDate;
    }

    /**
     * Get address.
     *
     * @return Address or null if not found
     */
    public Address getAddress() {
        return address;
    }

    /**
     * Get mobile.
     *
     * @return Mobile or null if not found
     */
    public ProfileFormFieldOrdered getMobile() {
        return mobile;
    }

    /**
     * Get gender.
     *
     * @return Gender or null if not available
     */
    public ProfileFormFieldOrdered getGender() {
        return gender;
    }

    @Override
    public boolean isValid() {
        // Only first name, last name, email and birth date must be present. Address, mobile and
        // gender may be null on a valid form. The enabled and required flags are not checked, so a
        // present but disabled field still counts.
        return firstName != null && lastName != null && email != null && birthDate != null;
    }
}
