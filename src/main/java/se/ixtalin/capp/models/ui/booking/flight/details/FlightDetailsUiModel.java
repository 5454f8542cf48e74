/*
 * Top-level model for a flight details screen: a title plus an ordered list of mixed
 * FlightDetailsItem rows, passed whole through a Parcel.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FlightDetailsUiModel implements Parcelable {

    public static final Creator<FlightDetailsUiModel> CREATOR = new Creator<FlightDetailsUiModel>() {
        @Override
        public FlightDetailsUiModel createFromParcel(Parcel in) {
            return new FlightDetailsUiModel(in);
        }

        @Override
        public FlightDetailsUiModel[] newArray(int size) {
            return new FlightDetailsUiModel[size];
        }
    };

    private final String screenTitle;
    private final List<FlightDetailsItem> details;

    /**
     * The list is kept by reference, so getDetails returns the items in the order given here.
     */
    public FlightDetailsUiModel(String screenTitle, List<FlightDetailsItem> details) {
        this.screenTitle = screenTitle;
        this.details = details;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public List<FlightDetailsItem> getDetails() {
        return details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenTitle);
        // writeList stores each element's class along with its data, which lets different row
        // types share one list.
        dest.writeList(this.details);
    }

    protected FlightDetailsUiModel(Parcel in) {
        this.screenTitle = in.readString();
        this.details = new ArrayList<>();
        // Fills a fresh ArrayList in the written order. The class loader lets each element's
        // stored class and its CREATOR be found.
        in.readList(this.details, FlightDetailsItem.class.getClassLoader());
    }
}
