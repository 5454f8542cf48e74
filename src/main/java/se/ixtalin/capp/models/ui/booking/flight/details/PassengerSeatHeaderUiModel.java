/*
 * Parcelable row holding a single title string. Its Parcel layout is that one string, written by
 * writeToParcel and read back by the protected constructor.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;

public class PassengerSeatHeaderUiModel implements FlightDetailsItem {

    public static final Creator<PassengerSeatHeaderUiModel> CREATOR = new Creator<PassengerSeatHeaderUiModel>() {
        @Override
        public PassengerSeatHeaderUiModel createFromParcel(Parcel in) {
            return new PassengerSeatHeaderUiModel(in);
        }

        @Override
        public PassengerSeatHeaderUiModel[] newArray(int size) {
            return new PassengerSeatHeaderUiModel[size];
        }
    };

    private final String title;

    public PassengerSeatHeaderUiModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    /**
     * Reads the one string writeToParcel writes; a title written as null comes back as null.
     */
    protected PassengerSeatHeaderUiModel(Parcel in) {
        this.title = in.readString();
    }
}
