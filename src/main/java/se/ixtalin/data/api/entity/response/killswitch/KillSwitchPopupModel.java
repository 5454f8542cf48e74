/*
 * Text, update link and blocker flag for one kill-switch popup. Instances come from Gson, the
 * field constructor, or a Parcel, and writeToParcel and the Parcel constructor must use the same
 * field order. isValid needs an id and popup text, and accepts an update URL only if it is absent
 * or well formed.
 */
package se.ixtalin.data.api.entity.response.killswitch;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class KillSwitchPopupModel implements ConsistencyInterface, Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("header")
    private String header;

    @SerializedName("popupText")
    private String popupText;

    @SerializedName("dismissButtonText")
    private String dismissButtonText;

    @SerializedName("updateButtonText")
    private String updateButtonText;

    @SerializedName("updateUrl")
    private String updateUrl;

    /**
     * Being a primitive, it stays false when the JSON omits the key.
     */
    @SerializedName("blocker")
    private boolean blocker;

    public KillSwitchPopupModel(String id, String header, String popupText, String dismissButtonText, String updateButtonText, String updateUrl, boolean blocker) {
        this.id = id;
        this.header = header;
        this.popupText = popupText;
        this.dismissButtonText = dismissButtonText;
        this.updateButtonText = updateButtonText;
        this.updateUrl = updateUrl;
        this.blocker = blocker;
    }

    public String getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    public String getPopupText() {
        return popupText;
    }

    public String getDismissButtonText() {
        return dismissButtonText;
    }

    public String getUpdateButtonText() {
        return updateButtonText;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public boolean isBlocker() {
        return blocker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(header);
        out.writeString(popupText);
        out.writeString(dismissButtonText);
        out.writeString(updateButtonText);
        out.writeString(updateUrl);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        out.writeByte((byte) (blocker ? 1 : 0));
    }

    /**
     * Reads in the same order that writeToParcel writes; reordering either side moves strings into
     * the wrong fields.
     */
    public KillSwitchPopupModel(Parcel in) {
        id = in.readString();
        header = in.readString();
        popupText = in.readString();
        dismissButtonText = in.readString();
        updateButtonText = in.readString();
        updateUrl = in.readString();
        // Any non-zero byte reads back as true.
        blocker = in.readByte() != 0;
    }

    public static final Creator<KillSwitchPopupModel> CREATOR = new Creator<KillSwitchPopupModel>() {
        @Override
        public KillSwitchPopupModel createFromParcel(Parcel in) {
            return new KillSwitchPopupModel(in);
        }

        @Override
        public KillSwitchPopupModel[] newArray(int size) {
            return new KillSwitchPopupModel[size];
        }
    };

    @Override
    public boolean isValid() {
        // The header and button texts are not checked, so a valid popup may still have them null.
        if (id == null
                || popupText == null
                || (updateUrl != null && !URLUtil.isValidUrl(updateUrl))) {
            return false;
        }

        return true;
    }
}
