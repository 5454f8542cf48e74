/*
 * Holds the link arrays of the create-member response (privacy policy, terms and conditions, email
 * and password) and carries them through an Android Parcel. Each getter exposes only the first
 * element of its array. Every link is optional: isValid fails only when a present first link fails
 * its own check, so an object with all four arrays missing is valid.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class CreateMemberLinks implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("tc:privacyPolicy")
    private List<Link> privacyPolicyLinks;
    @Expose
    @SerializedName("tc:termsAndConditions")
    private List<Link> termsAndConditionsLinks;
    @Expose
    @SerializedName("email")
    private List<Link> emailLinks;
    @Expose
    @SerializedName("password")
    private List<Link> passwordLinks;

    public Link getPrivacyPolicyLink() { return LinksWrapper.getFirstItem(privacyPolicyLinks); }

    public Link getTermsAndConditionsLink() { return LinksWrapper.getFirstItem(termsAndConditionsLinks); }

    public Link getEmailLink() { return LinksWrapper.getFirstItem(emailLinks); }

    public Link getPasswordLink() { return LinksWrapper.getFirstItem(passwordLinks); }

    @Override
    public boolean isValid() {
        return (getPrivacyPolicyLink() == null || getPrivacyPolicyLink().isValid()) &&
                (getTermsAndConditionsLink() == null || getTermsAndConditionsLink().isValid()) &&
                (getEmailLink() == null || getEmailLink().isValid()) &&
                (getPasswordLink() == null || getPasswordLink().isValid());
    }

    /**
     * Reads the four fields in the same order writeToParcel writes them. Each field begins with a
     * presence byte: 0x01 means a list follows, and any other value means null. Changing the order
     * or count on one side without the other shifts every later read.
     */
    protected CreateMemberLinks(Parcel in) {
        // Example: a null privacy list writes only 0x00, so the next byte read here is the
        // terms-and-conditions flag.
        if (in.readByte() == 0x01) {
            privacyPolicyLinks = new ArrayList<Link>();
            // readList fills the new list in place, using Link's class loader to rebuild each
            // element.
            in.readList(privacyPolicyLinks, Link.class.getClassLoader());
        } else { privacyPolicyLinks = null; }
        if (in.readByte() == 0x01) {
            termsAndConditionsLinks = new ArrayList<Link>();
            in.readList(termsAndConditionsLinks, Link.class.getClassLoader());
        } else { termsAndConditionsLinks = null; }
        if (in.readByte() == 0x01) {
            emailLinks = new ArrayList<Link>();
            in.readList(emailLinks, Link.class.getClassLoader());
        } else { emailLinks = null; }
        if (in.readByte() == 0x01) {
            passwordLinks = new ArrayList<Link>();
            in.readList(passwordLinks, Link.class.getClassLoader());
        } else { passwordLinks = null; }
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list writes only its flag byte. A present list writes the flag 0x01, then its
        // size and elements through writeList, and this holds for an empty list too.
        if (privacyPolicyLinks == null) { dest.writeByte((byte) (0x00)); }
        else { dest.writeByte((byte) (0x01)); dest.writeList(privacyPolicyLinks); }
        if (termsAndConditionsLinks == null) { dest.writeByte((byte) (0x00)); }
        else { dest.writeByte((byte) (0x01)); dest.writeList(termsAndConditionsLinks); }
        if (emailLinks == null) { dest.writeByte((byte) (0x00)); }
        else { dest.writeByte((byte) (0x01)); dest.writeList(emailLinks); }
        if (passwordLinks == null) { dest.writeByte((byte) (0x00)); }
        else { dest.writeByte((byte) (0x01)); dest.writeList(passwordLinks); }
    }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<CreateMemberLinks> CREATOR = new Parcelable.Creator<CreateMemberLinks>() {
        @Override
        public CreateMemberLinks createFromParcel(Parcel in) { return new CreateMemberLinks(in); }
        @Override
        public CreateMemberLinks[] newArray(int size) { return new CreateMemberLinks[size]; }
    };
}
