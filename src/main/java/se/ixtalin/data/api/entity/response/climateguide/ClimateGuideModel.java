/*
 * One month of climate data with its per-destination entries. Gson or the constructor fills it,
 * and getMonthAbbreviation derives a short label from the month name. isValid requires a month
 * name plus at least one valid destination. The Parcel methods round-trip both fields and keep a
 * null list distinct from an empty one.
 */
package se.ixtalin.data.api.entity.response.climateguide;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class ClimateGuideModel implements Parcelable, ConsistencyInterface {
    @Expose
    @SerializedName("month")
    private String mMonth;
    @Expose
    @SerializedName("climateDestinationInfos")
    private List<ClimateDestinationInfo> mDestinationInfo;

    public ClimateGuideModel(String month, List<ClimateDestinationInfo> destinationInfo) {
        mMonth = month;
        mDestinationInfo = destinationInfo;
    }

    public String getMonth() {
        return mMonth;
    }

    /**
     * Takes the first three characters, so "January" gives "Jan"; a name shorter than three
     * characters is returned whole, and null or empty gives "".
     */
    public String getMonthAbbreviation() {
        if (TextUtils.isEmpty(mMonth)) {
            return "";
        }

        // The length check keeps substring(0, 3) from throwing on a one- or two-character name.
        if (mMonth.length() < 3) {
            return mMonth;
        }

        return mMonth.substring(0, 3);
    }

    public List<ClimateDestinationInfo> getDestinationInfo() {
        return mDestinationInfo;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(mMonth)
                && isDestinationInfoValid();
    }

    /**
     * As in ClimateGuideData.isValid, one valid entry suffices; null items and invalid items are
     * ignored.
     */
    private boolean isDestinationInfoValid() {
        if (mDestinationInfo == null
                || mDestinationInfo.isEmpty()) {
            return false;
        }

        for (ClimateDestinationInfo item : mDestinationInfo) {
            if (item != null && item.isValid()) {
                return true;
            }
        }

        return false;
    }

    protected ClimateGuideModel(Parcel in) {
        mMonth = in.readString();
        // A marker byte comes before the list: 0x01 means a list follows, and any other value
        // restores null.
        if (in.readByte() == 0x01) {
            mDestinationInfo = new ArrayList<ClimateDestinationInfo>();
            // readList fills the new list in place, using the ClimateDestinationInfo class loader
            // to rebuild its elements.
            in.readList(mDestinationInfo, ClimateDestinationInfo.class.getClassLoader());
        } else {
            mDestinationInfo = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMonth);
        // The marker lets a missing list come back as null rather than as an empty list; it must
        // match what the Parcel constructor reads.
        if (mDestinationInfo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mDestinationInfo);
        }
    }

    @SuppressWarnings("unused")
    public static final Creator<ClimateGuideModel> CREATOR = new Creator<ClimateGuideModel>() {
        @Override
        public ClimateGuideModel createFromParcel(Parcel in) {
            return new ClimateGuideModel(in);
        }

        @Override
        public ClimateGuideModel[] newArray(int size) {
            return new ClimateGuideModel[size];
        }
    };
}
