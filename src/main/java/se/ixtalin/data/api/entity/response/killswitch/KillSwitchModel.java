/*
 * Holds the list of kill-switch popups under the "killSwitch" JSON key. It can be built by Gson,
 * by the public constructor, or from a Parcel through CREATOR. writeToParcel stores the list as a
 * typed list, which the Parcel constructor reads back with the popup CREATOR. isValid judges the
 * whole list by checking each popup.
 */
package se.ixtalin.data.api.entity.response.killswitch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class KillSwitchModel implements ConsistencyInterface, Parcelable {

    /**
     * Starts as an empty list, but Gson (on an explicit JSON null) or the constructor can replace
     * it with null.
     */
    @SerializedName("killSwitch")
    private List<KillSwitchPopupModel> killSwitchPopups = new ArrayList<>(0);

    protected KillSwitchModel(Parcel in) {
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a null list
        // survives the round trip.
        killSwitchPopups = in.createTypedArrayList(KillSwitchPopupModel.CREATOR);
    }

    public static final Creator<KillSwitchModel> CREATOR = new Creator<KillSwitchModel>() {
        @Override
        public KillSwitchModel createFromParcel(Parcel in) {
            return new KillSwitchModel(in);
        }

        @Override
        public KillSwitchModel[] newArray(int size) {
            return new KillSwitchModel[size];
        }
    };

    public KillSwitchModel(List<KillSwitchPopupModel> killSwitchPopups) {
        this.killSwitchPopups = killSwitchPopups;
    }

    /**
     * Every popup must be valid; one invalid popup rejects the whole model. An empty or missing
     * list counts as valid.
     */
    @Override
    public boolean isValid() {
        if (getKillSwitchPopups() == null) {
            return true;
        }
        // The loop stops at the first invalid popup, so [valid, invalid, valid] returns false
        // after checking the second.
        for (KillSwitchPopupModel popupItem : getKillSwitchPopups()) {
            if (!popupItem.isValid()) {
                return false;
            }
        }

        return true;
    }

    public List<KillSwitchPopupModel> getKillSwitchPopups() {
        return killSwitchPopups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(killSwitchPopups);
    }
}
