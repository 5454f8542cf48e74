/*
 * Holds the createMember entry of the _forms block and lets it travel through an Android Parcel.
 * isValid requires the template to be present and valid. Parceling writes the template with
 * writeValue and reads it back with readValue, which store a type marker, so a null template comes
 * back as null.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class CreateMemberForm implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("createMember")
    private CreateMemberTemplate createMemberTemplate;

    public CreateMemberTemplate getCreateMemberTemplate() { return createMemberTemplate; }

    @Override
    public boolean isValid() { return createMemberTemplate != null && createMemberTemplate.isValid(); }

    protected CreateMemberForm(Parcel in) {
        // Must read exactly what writeToParcel writes, in the same order; readValue uses the
        // template's class loader to find its CREATOR.
        createMemberTemplate = (CreateMemberTemplate) in.readValue(CreateMemberTemplate.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeValue(createMemberTemplate); }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<CreateMemberForm> CREATOR = new Parcelable.Creator<CreateMemberForm>() {
        @Override
        public CreateMemberForm createFromParcel(Parcel in) { return new CreateMemberForm(in); }
        @Override
        public CreateMemberForm[] newArray(int size) { return new CreateMemberForm[size]; }
    };
}
