/*
 * Immutable pair of an int field type and a string value that can be passed through an Android
 * Parcel. writeToParcel writes the type then the value, and the Parcel constructor reads them back
 * in the same order, so the two must change together. CREATOR is the hook Android uses to rebuild
 * instances and arrays.
 */
package se.ixtalin.capp.models.ui.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileFieldValue implements FieldValue<Integer, String>, Parcelable
{

    private final int type;
    private final String value;

    public ProfileFieldValue(int type, String value)
    {
        this.type = type;
        this.value = value;
    }

    /**
     * Boxes the primitive type to satisfy FieldValue<Integer, String>.
     */
    @Override
    public Integer getType()
    {
        return type;
    }

    @Override
    public String getValue()
    {
        return value;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected ProfileFieldValue(Parcel in)
    {
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<ProfileFieldValue> CREATOR = new Parcelable.Creator<ProfileFieldValue>()
    {
        @Override
        public ProfileFieldValue createFromParcel(Parcel source)
        {
            return new ProfileFieldValue(source);
        }

        @Override
        public ProfileFieldValue[] newArray(int size)
        {
            return new ProfileFieldValue[size];
        }
    };
}
