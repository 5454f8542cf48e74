/*
 * Maps the login entry-point links, a required authenticate array and an optional
 * provider-authenticate array, and carries them through an Android Parcel. Getters expose the
 * first element of each array. isValid requires a valid first authenticate link, and it rejects a
 * provider link only when one is present and fails its own check.
 */
package se.ixtalin.data.api.entity.response.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class LoginModel implements ConsistencyInterface, Parcelable {

    @Expose
    @SerializedName("tc:authenticate")
    private List<Link> authenticateLinks;
    @Expose
    @SerializedName("tc:provider-authenticate")
    private List<Link> providerAuthenticateLinks;

    @Nullable
    public Link getAuthenticateLink() { return LinksWrapper.getFirstItem(authenticateLinks); }

    @Nullable
    public Link getProviderAuthenticateLink() { return LinksWrapper.getFirstItem(providerAuthenticateLinks); }

    @Override
    public boolean isValid() {
        return getAuthenticateLink() != null && getAuthenticateLink().isValid()
                // The "tc:provider-authenticate" link is optional.
                && (getProviderAuthenticateLink() == null || getProviderAuthenticateLink().isValid());
    }

    /**
     * Mirrors writeToParcel: for each list a flag byte is read first, where 0x01 means the list
     * follows and any other value means null. The authenticate list comes first and the provider
     * list second, so the two methods must change together.
     */
    protected LoginModel(Parcel in) {
        if (in.readByte() == 0x01) {
            authenticateLinks = new ArrayList<Link>();
            in.readList(authenticateLinks, Link.class.getClassLoader());
        } else {
            authenticateLinks = null;
        }
        if (in.readByte() == 0x01) {
            providerAuthenticateLinks = new ArrayList<Link>();
            in.readList(providerAuthenticateLinks, Link.class.getClassLoader());
        } else {
            providerAuthenticateLinks = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: with authenticateLinks null and one provider link, the parcel holds 0x00, then
        // 0x01, then the provider list's size 1 and its element.
        if (authenticateLinks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(authenticateLinks);
        }
        if (providerAuthenticateLinks == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(providerAuthenticateLinks);
        }
    }

    @Override
    public int describeContents() { return 0; }

    // Parcelable Creator
    public static final Parcelable.Creator<LoginModel> CREATOR = new Parcelable.Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) { return new LoginModel(in); }
        @Override
        public LoginModel[] newArray(int size) { return new LoginModel[size]; }
    };
}
