/*
 * Holds the texts for one flight row in a flight details list as five immutable strings that can
 * travel through an Android Parcel: departure place and time, landing place and time, and airline
 * text. New instances come from the Builder, which collects the values through chained setters.
 * Rebuilt instances come from CREATOR reading a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because Parcel entries carry no names.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;

public class FlightDetailsFlightUiModel implements FlightDetailsItem {

    /**
     * Android finds this static field by name to rebuild instances; createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Creator<FlightDetailsFlightUiModel> CREATOR = new Creator<FlightDetailsFlightUiModel>() {
        @Override
        public FlightDetailsFlightUiModel createFromParcel(Parcel in) {
            return new FlightDetailsFlightUiModel(in);
        }

        @Override
        public FlightDetailsFlightUiModel[] newArray(int size) {
            return new FlightDetailsFlightUiModel[size];
        }
    };

    private final String departureLocation;
    private final String departureTime;
    private final String landingLocation;
    private final String landingTime;
    private final String airlinesText;

    /**
     * Private, so apart from the Parcel path every instance comes from Builder.build(); any value
     * never set on the builder arrives here as null.
     */
    private FlightDetailsFlightUiModel(String departureLocation, String departureTime, String landingLocation,
                                       String landingTime, String airlinesText) {
        this.departureLocation = departureLocation;
        this.departureTime = departureTime;
        this.landingLocation = landingLocation;
        this.landingTime = landingTime;
        this.airlinesText = airlinesText;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getLandingLocation() {
        return landingLocation;
    }

    public String getLandingTime() {
        return landingTime;
    }

    public String getAirlinesText() {
        return airlinesText;
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fixed order matters: a null string is written as null and read back as null.
        dest.writeString(this.departureLocation);
        dest.writeString(this.departureTime);
        dest.writeString(this.landingLocation);
        dest.writeString(this.landingTime);
        dest.writeString(this.airlinesText);
    }

    /**
     * Reads in exactly the write order; swapping two reads would silently put, say, the landing
     * time into departureTime.
     */
    protected FlightDetailsFlightUiModel(Parcel in) {
        this.departureLocation = in.readString();
        this.departureTime = in.readString();
        this.landingLocation = in.readString();
        this.landingTime = in.readString();
        this.airlinesText = in.readString();
    }

    /**
     * Each setter stores its value and returns this so calls chain; build() can be called again
     * and makes a new model from the current values.
     */
    public static class Builder {

        private String departureLocation;
        private String departureTime;
        private String landingLocation;
        private String landingTime;
        private String airlinesText;

        public Builder departureLocation(String departureLocation) {
            this.departureLocation = departureLocation;
            return this;
        }


        public Builder departureTime(String departureTime) {
            this.departureTime = departureTime;
            return this;
        }

        public Builder landingLocation(String landingLocation) {
            this.landingLocation = landingLocation;
            return this;
        }

        public Builder landingTime(String landingTime) {
            this.landingTime = landingTime;
            return this;
        }

        public Builder airlinesText(String airlinesText) {
            this.airlinesText = airlinesText;
            return this;
        }

        public FlightDetailsFlightUiModel build() {
            return new FlightDetailsFlightUiModel(departureLocation, departureTime, landingLocation, landingTime, airlinesText);
        }
    }
}
