/*
 * Holds a user's profile data: name parts, email, birth date, phone number, an email preference
 * flag, an optional address, gender and hrefs for privacy policy, logout, image and account
 * editing. Every reference field may be null, while wantEmail is a primitive boolean and always
 * has a value. getFullName is the one method that derives a value, joining the name parts for
 * display.
 */
package se.ixtalin.capp.models.business.profile;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Date;

public class ProfileModel {

    @Nullable
    private String name;
    @Nullable
    private String surname;
    @Nullable
    private String email;
    @Nullable
    private Date birthDate;
    @Nullable
    private String phoneNumber;
    @Nullable
    private String privacyPolicyHref;
    @Nullable
    private String logoutHref;
    @Nullable
    private String imageHref;
    @Nullable
    private String editAccountHref;
    @Nullable
    private String webEditAccountHref;
    private boolean wantEmail;
    @Nullable
    private ProfileAddress address;
    @Nullable
    private String gender;

    /**
     * wantEmail sits sixth among the parameters, between phoneNumber and privacyPolicyHref, so its
     * position differs from the field order; with so many adjacent nullable Strings, a swapped
     * argument still compiles.
     */
    public ProfileModel(
            @Nullable String name,
            @Nullable String surname,
            @Nullable String email,
            @Nullable Date birthDate,
            @Nullable String phoneNumber,
            boolean wantEmail,
            @Nullable String privacyPolicyHref,
            @Nullable String logoutHref,
            @Nullable String imageHref,
            @Nullable String editAccountHref,
            @Nullable String webEditAccountHref,
            @Nullable ProfileAddress address,
            @Nullable String gender) {
        this.name = name;
        this.surname = surname;
        this.email = email;
        this.birthDate = birthDate;
        this.phoneNumber = phoneNumber;
        this.privacyPolicyHref = privacyPolicyHref;
        this.logoutHref = logoutHref;
        this.imageHref = imageHref;
        this.editAccountHref = editAccountHref;
        this.webEditAccountHref = webEditAccountHref;
        this.wantEmail = wantEmail;
        this.address = address;
        this.gender = gender;
    }

    @Nullable
    public String getName() {
        return name;
    }

    /**
     * Get full name of user by merging the name and surname fields
     *
     * @return A readable name generated using the values of name and surname fields. The order
     *          is Name (space) Surname
     */
    public String getFullName() {
        // Builds the result piece by piece and never returns null; with both parts empty or null
        // the result is the empty string.
        StringBuilder builder = new StringBuilder();
        // TextUtils.isEmpty treats both null and a zero-length string as empty, but a
        // whitespace-only value counts as present and is appended.
        if(!TextUtils.isEmpty(name)) {
            builder.append(name);
            // The space is added only when a surname follows, so name X with surname Y gives "X
            // Y", while name X alone gives "X" with no trailing space.
            if(!TextUtils.isEmpty(surname)) {
                builder.append(" ");
            }
        }
        // Checked independently of name, so a null name with surname Y gives just "Y" with no
        // leading space.
        if(!TextUtils.isEmpty(surname)) {
            builder.append(surname);
        }
        return builder.toString();
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public Date getBirthDate() {
        return birthDate;
    }

    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public String getPrivacyPolicyHref() {
        return privacyPolicyHref;
    }

    @Nullable
    public String getLogoutHref() {
        return logoutHref;
    }

    @Nullable
    public String getImageHref() {
        return imageHref;
    }

    @Nullable
    public String getEditAccountHref() {
        return editAccountHref;
    }

    @Nullable
    public String getWebEditAccountHref() {
        return webEditAccountHref;
    }

    public boolean getWantEmail() {
        return wantEmail;
    }

    @Nullable
    public String getSurname() {
        return surname;
    }

    @Nullable
    public ProfileAddress getAddress() { return address; }

    @Nullable
    public String getGender() {
        return gender;
    }
}
