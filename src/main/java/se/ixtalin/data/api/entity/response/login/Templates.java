/*
 * Holds the email and password field templates of a create-member form and carries them through an
 * Android Parcel. Both are optional, and isValid fails only when a present template fails its own
 * check. Template's check always passes, so in practice every Templates instance is valid.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class Templates implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("email")
    private Template emailTemplate;
    @Expose
    @SerializedName("password")
    private Template passwordTemplate;

    public Template getEmailTemplate() { return emailTemplate; }

    public Template getPasswordTemplate() { return passwordTemplate; }

    @Override
    public boolean isValid() { return (emailTemplate == null || emailTemplate.isValid()) && (passwordTemplate == null || passwordTemplate.isValid()); }

    /**
     * Reads email before password, matching the write order; readValue restores each as a Template
     * through its CREATOR, or as null when a null was written.
     */
    protected Templates(Parcel in) {
        emailTemplate = (Template) in.readValue(Template.class.getClassLoader());
        passwordTemplate = (Template) in.readValue(Template.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(emailTemplate);
        dest.writeValue(passwordTemplate);
    }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<Templates> CREATOR = new Parcelable.Creator<Templates>() {
        @Override
        public Templates createFromParcel(Parcel in) { return new Templates(in); }
        @Override
        public Templates[] newArray(int size) { return new Templates[size]; }
    };
}
