/*
 * Parcelable row pairing a passenger name with a seat text, both stored as given. They pass
 * through a Parcel as two strings in a fixed order.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;

public class PassengerSeatUiModel implements FlightDetailsItem {

    public static final Creator<PassengerSeatUiModel> CREATOR = new Creator<PassengerSeatUiModel>() {
        @Override
        public PassengerSeatUiModel createFromParcel(Parcel in) {
            return new PassengerSeatUiModel(in);
        }

        @Override
        public PassengerSeatUiModel[] newArray(int size) {
            return new PassengerSeatUiModel[size];
        }
    };

    private final String passengerName;
    private final String seat;

    public PassengerSeatUiModel(String passengerName, String seat) {
        this.passengerName = passengerName;
        this.seat = seat;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getSeat() {
        return seat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the seat, and the Parcel constructor reads them in that
        // order; reversing one side alone would swap the two values without any error.
        dest.writeString(this.passengerName);
        dest.writeString(this.seat);
    }

    /**
     * readString returns null for a value written as null, so a missing name or seat stays null
     * after the round trip.
     */
    protected PassengerSeatUiModel(Parcel in) {
        this.passengerName = in.readString();
        this.seat = in.readString();
    }
}
