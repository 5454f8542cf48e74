/*
 * Holds the header texts for a flight details list as a parcelable model: a title, a label, the
 * flight reference numbers and a list of airline logo URLs. The Builder gathers the values. The
 * private constructor joins the reference-number list once, so the model keeps only the joined
 * string. After a Parcel round trip that string is read back as is, not rebuilt. The write and
 * read order of the four fields must match.
 */
package se.ixtalin.capp.models.ui.booking.flight.details;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.util.Util;

public class FlightDetailsHeaderUiModel implements FlightDetailsItem {

    public static final Creator<FlightDetailsHeaderUiModel> CREATOR = new Creator<FlightDetailsHeaderUiModel>() {
        @Override
        public FlightDetailsHeaderUiModel createFromParcel(Parcel in) {
            return new FlightDetailsHeaderUiModel(in);
        }

        @Override
        public FlightDetailsHeaderUiModel[] newArray(int size) {
            return new FlightDetailsHeaderUiModel[size];
        }
    };

    private final String title;
    private final String flightReferenceNumberText;
    private final String flightReferenceNumber;
    private final List<String> airlinesImgLogoUrls;

    /**
     * Takes a list of numbers but keeps one string. For ["AB1", "CD2"], TextUtils.join gives "AB1,
     * CD2". A list that Util.isEmpty reports as empty gives "" instead.
     */
    private FlightDetailsHeaderUiModel(String title, String flightReferenceNumberText,
                                       List<String> flightReferenceNumbers, List<String> airlinesImgLogoUrls) {
        this.title = title;
        this.flightReferenceNumberText = flightReferenceNumberText;
        this.airlinesImgLogoUrls = airlinesImgLogoUrls;
        final boolean isEmptyFlightReferenceNumbers = Util.isEmpty(flightReferenceNumbers);
        this.flightReferenceNumber = !isEmptyFlightReferenceNumbers ? TextUtils.join(", ", flightReferenceNumbers) : "";
    }

    public String getTitle() {
        return title;
    }

    public String getFlightReferenceNumberText() {
        return flightReferenceNumberText;
    }

    public String getFlightReferenceNumber() {
        return flightReferenceNumber;
    }

    /**
     * Exposed as a Collection. The object is the builder's read-only view, or a new ArrayList
     * after unparceling.
     */
    public Collection<String> getAirlinesImgLogoUrls() {
        return airlinesImgLogoUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.flightReferenceNumberText);
        dest.writeString(this.flightReferenceNumber);
        // Written as a string list so the Parcel constructor can rebuild it with
        // createStringArrayList.
        dest.writeStringList(this.airlinesImgLogoUrls);
    }

    protected FlightDetailsHeaderUiModel(Parcel in) {
        this.title = in.readString();
        this.flightReferenceNumberText = in.readString();
        this.flightReferenceNumber = in.readString();
        // Yields an ArrayList, so the read-only wrapper set by the builder is not kept across a
        // Parcel round trip.
        this.airlinesImgLogoUrls = in.createStringArrayList();
    }

    public static class Builder {
        private String title;
        private String flightReferenceNumberText;
        private List<String> flightReferenceNumbers;
        private List<String> airlinesImgLogoUrls;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder flightReferenceNumberText(String flightReferenceNumberText) {
            this.flightReferenceNumberText = flightReferenceNumberText;
            return this;
        }

        /**
         * Collections.unmodifiableList wraps without copying, so changes the caller makes to this
         * list before build() still affect the joined text.
         */
        public Builder flightReferenceNumbers(@NonNull List<String> flightReferenceNumbers) {
            this.flightReferenceNumbers = Collections.unmodifiableList(flightReferenceNumbers);
            return this;
        }

        /**
         * The model keeps this read-only view, so the list cannot be changed through the getter.
         * Changes the caller makes to the original list still show through.
         */
        public Builder airlinesImgLogoUrls(@NonNull List<String> airlinesImgLogoUrls) {
            this.airlinesImgLogoUrls = Collections.unmodifiableList(airlinesImgLogoUrls);
            return this;
        }

        public FlightDetailsHeaderUiModel build() {
            return new FlightDetailsHeaderUiModel(title, flightReferenceNumberText, flightReferenceNumbers, airlinesImgLogoUrls);
        }
    }
}
