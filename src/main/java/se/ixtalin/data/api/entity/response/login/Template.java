/*
 * Describes one create-member input field, with its type, whether it is required and a regular
 * expression, and carries these through an Android Parcel. isValid accepts every instance, so the
 * containers that call it never reject a template.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class Template implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("isRequired")
    private boolean isRequired;
    @Expose
    @SerializedName("regExp")
    private String regExp;

    public String getType() { return type; }

    public boolean getIsRequired() { return isRequired; }

    public String getRegExp() { return regExp; }

    @Override
    public boolean isValid() { return true; }

    protected Template(Parcel in) {
        type = in.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true. Fields must be
        // read in the written order: type, flag, regExp.
        isRequired = in.readByte() != 0x00;
        regExp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeByte((byte) (isRequired ? 0x01 : 0x00));
        dest.writeString(regExp);
    }
    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<Template> CREATOR = new Parcelable.Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) { return new Template(in); }
        @Override
        public Template[] newArray(int size) { return new Template[size]; }
    };
}
