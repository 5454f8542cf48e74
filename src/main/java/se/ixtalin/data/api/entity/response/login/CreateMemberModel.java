/*
 * Combines the create-member links and the optional form block of a response and carries both
 * through an Android Parcel. isValid needs the links to exist and be valid, while forms may be
 * missing but must be valid when present. The regex getters walk forms, createMember and template
 * in turn, and they return null as soon as any step is missing.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class CreateMemberModel implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("_links")
    private CreateMemberLinks links;
    @Expose
    @SerializedName("_forms")
    private CreateMemberForm forms;

    public CreateMemberLinks getLinks() { return links; }

    public CreateMemberForm getForms() { return forms; }

    @Override
    public boolean isValid() { return links != null && links.isValid() && (forms == null || forms.isValid()); }

    /**
     * Guards the first three steps of the path, so the getters below do not dereference a null on
     * the way to getTemplates.
     */
    private boolean isTemplates() {return forms != null && forms.getCreateMemberTemplate() != null &&
            forms.getCreateMemberTemplate().getTemplates() != null;}
    @Nullable
    public String getEmailRegExp() {
        // Example: a form whose template block lacks an email entry passes isTemplates, and the
        // null email template then yields null rather than a NullPointerException. A present
        // template with no regExp also yields null.
        return isTemplates() && forms.getCreateMemberTemplate().getTemplates().getEmailTemplate() != null ? forms.getCreateMemberTemplate().getTemplates().getEmailTemplate().getRegExp() : null;
    }

    @Nullable
    public String getPasswordRegExp() {
        return isTemplates() && forms.getCreateMemberTemplate().getTemplates().getPasswordTemplate() != null ? forms.getCreateMemberTemplate().getTemplates().getPasswordTemplate().getRegExp() : null;
    }

    protected CreateMemberModel(Parcel in) {
        links = (CreateMemberLinks) in.readValue(CreateMemberLinks.class.getClassLoader());
        forms = (CreateMemberForm) in.readValue(CreateMemberForm.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(links);
        dest.writeValue(forms);
    }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<CreateMemberModel> CREATOR = new Parcelable.Creator<CreateMemberModel>() {
        @Override
        public CreateMemberModel createFromParcel(Parcel in) { return new CreateMemberModel(in); }
        @Override
        public CreateMemberModel[] newArray(int size) { return new CreateMemberModel[size]; }
    };
}
