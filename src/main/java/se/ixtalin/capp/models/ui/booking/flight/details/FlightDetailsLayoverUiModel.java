/*
 * Describes a layover row as a wait split into hours and minutes, plus a text format kept
 * alongside them. It travels through a Parcel as two ints followed by one string. Values go in
 * through the public constructor and are stored as given, with no range check on hours or minutes.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;

public class FlightDetailsLayoverUiModel implements FlightDetailsItem {

    public static final Creator<FlightDetailsLayoverUiModel> CREATOR = new Creator<FlightDetailsLayoverUiModel>() {
        @Override
        public FlightDetailsLayoverUiModel createFromParcel(Parcel in) {
            return new FlightDetailsLayoverUiModel(in);
        }

        @Override
        public FlightDetailsLayoverUiModel[] newArray(int size) {
            return new FlightDetailsLayoverUiModel[size];
        }
    };

    private final int hours;
    private final int minutes;
    private final String layoverInfoFormat;

    /**
     * The format string is stored unchanged; nothing in this class combines it with hours and
     * minutes.
     */
    public FlightDetailsLayoverUiModel(int hours, int minutes, String layoverInfoFormat) {
        this.hours = hours;
        this.minutes = minutes;
        this.layoverInfoFormat = layoverInfoFormat;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getLayoverInfoFormat() {
        return layoverInfoFormat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ints come first and the string last, and the Parcel constructor must read them in
        // this same order.
        dest.writeInt(this.hours);
        dest.writeInt(this.minutes);
        dest.writeString(this.layoverInfoFormat);
    }

    protected FlightDetailsLayoverUiModel(Parcel in) {
        this.hours = in.readInt();
        this.minutes = in.readInt();
        this.layoverInfoFormat = in.readString();
    }
}
