/*
 * Gson fills the booking number, update reason and url of a booking-update push, and Parcelable
 * lets the object be passed between Android components.
 */
package se.ixtalin.capi.models.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PushUpdatedBookingMessageModel implements Parcelable {
    private static final String BOARDING_PASS_UPDATED = "boardingPassesUpdated";

    @SerializedName("bookingNumber")
    private String mBookingNumber;
    @SerializedName("updateReason")
    private String mUpdateReason;
    @SerializedName("url")
    private String mUrl;

    public String getBookingNumber() {
        return mBookingNumber;
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * Exact, case-sensitive match on the reason; a null or missing reason gives false because
     * equals is called on the constant.
     */
    public boolean isBoardingPassesUpdated() {
        return BOARDING_PASS_UPDATED.equals(mUpdateReason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order booking number, reason, url; the Parcel constructor must
        // read them in the same order, or the values land in the wrong fields.
        dest.writeString(this.mBookingNumber);
        dest.writeString(this.mUpdateReason);
        dest.writeString(this.mUrl);
    }

    public PushUpdatedBookingMessageModel() {
    }

    protected PushUpdatedBookingMessageModel(Parcel in) {
        this.mBookingNumber = in.readString();
        this.mUpdateReason = in.readString();
        this.mUrl = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PushUpdatedBookingMessageModel> CREATOR = new Parcelable.Creator<PushUpdatedBookingMessageModel>() {
        @Override
        public PushUpdatedBookingMessageModel createFromParcel(Parcel source) {
            return new PushUpdatedBookingMessageModel(source);
        }

        @Override
        public PushUpdatedBookingMessageModel[] newArray(int size) {
            return new PushUpdatedBookingMessageModel[size];
        }
    };
}
