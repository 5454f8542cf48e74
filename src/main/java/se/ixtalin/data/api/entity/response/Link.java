/*
 * A hyperlink entity with href, type and optional title, read from JSON and passed between Android
 * components as a Parcelable. Validity needs only href and type, while equality and hashing cover
 * all three fields.
 */
package se.ixtalin.data.api.entity.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link implements Parcelable, ConsistencyInterface {

    @Expose
    @SerializedName("href")
    private String mHref;

    @Expose
    @SerializedName("type")
    private String mType;

    @Expose
    @SerializedName("title")
    private String mTitle;

    public Link(String href, String type) {
        mHref = href;
        mType = type;
    }

    public Link(String href, String type, String title) {
        mHref = href;
        mType = type;
        mTitle = title;
    }

    public String getHref() {
        return mHref;
    }

    public String getType() {
        return mType;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a missing href or type makes the link
        // invalid; the title is never checked.
        return !TextUtils.isEmpty(mHref) && !TextUtils.isEmpty(mType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Link link = (Link) o;

        // Null-safe comparison per field: two nulls count as equal, a null against a value does
        // not.
        if (mHref != null ? !mHref.equals(link.mHref) : link.mHref != null) return false;
        if (mTitle != null ? !mTitle.equals(link.mTitle) : link.mTitle != null) return false;
        return mType != null ? mType.equals(link.mType) : link.mType == null;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31, a null contributing 0; e.g. all
        // fields null gives 0, and only a title with hash h gives 31*(31*0+0)+h = h.
        int result = mHref != null ? mHref.hashCode() : 0;
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        return result;
    }

    /**
     * Reads strings in the same order writeToParcel writes them (href, type, title); changing one
     * order without the other would swap fields.
     */
    protected Link(Parcel in) {
        mHref = in.readString();
        mType = in.readString();
        mTitle = in.readString();
    }

    /**
     * Required by the Parcelable contract so Android can rebuild Link instances and arrays from a
     * Parcel.
     */
    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mHref);
        dest.writeString(mType);
        dest.writeString(mTitle);
    }
}
