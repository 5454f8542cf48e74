/*
 * Wraps the template object of a create-member form and carries it through an Android Parcel. It
 * is valid only when the templates object is present and valid. writeToParcel and the Parcel
 * constructor handle the single field with writeValue and readValue, which record a type tag, so a
 * null templates value comes back as null.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class CreateMemberTemplate implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("template")
    private Templates templates;

    public Templates getTemplates() { return templates; }

    @Override
    public boolean isValid() { return templates != null && templates.isValid(); }

    protected CreateMemberTemplate(Parcel in) {
        templates = (Templates) in.readValue(Templates.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeValue(templates); }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<CreateMemberTemplate> CREATOR = new Parcelable.Creator<CreateMemberTemplate>() {
        @Override
        public CreateMemberTemplate createFromParcel(Parcel in) { return new CreateMemberTemplate(in); }
        @Override
        public CreateMemberTemplate[] newArray(int size) { return new CreateMemberTemplate[size]; }
    };
}
