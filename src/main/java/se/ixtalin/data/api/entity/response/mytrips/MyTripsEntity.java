package se.ixtalin.data.api.entity.response.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;

/**
 * My trips response holding only its links. It can be passed through a Parcel.
 */
public class MyTripsEntity implements ConsistencyInterface, Parcelable {

    // Data
    @Expose
    @SerializedName("_links")
    private MyTripsLinks links;

    /**
     * Add booking.
     *
     * @return Add booking link or null if not found
     */
    public Link getAddBookingLink() {
        return links != null ? links.getAddBookingLink() : null;
    }

    /**
     * Book trip.
     *
     * @return Book trip link or null if not found
     */
    public Link getBookTripLink() {
        return links != null ? links.getBookTripLink() : null;
    }

    /**
     * Native book trip.
     *
     * @return Native book trip link or null if not found
     */
    public Link getNativeBookTripLink() {
        return links != null ? links.getNativeBookTripLink() : null;
    }

    /**
     * Privacy policy.
     *
     * @return Privacy policy link or null if not found
     */
    public Link getPrivacyPolicyLink() {
        return links != null ? links.getPrivacyPolicyLink() : null;
    }

    /**
     * Validate booking.
     *
     * @return Validate booking link or null if not found
     */
    public Link getValidateBookingLink() {
        return links != null ? links.getValidateBookingLink() : null;
    }

    @Override
    public boolean isValid() {
        // Validity rests only on the links object, which requires just the add booking and book
        // trip links.
        return links != null && links.isValid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the object's type along with it and also accepts null, so a missing
        // links object survives the round trip.
        dest.writeValue(links);
    }

    public MyTripsEntity() {
    }

    protected MyTripsEntity(Parcel in) {
        // Must mirror writeValue above. The class loader lets the Parcel find MyTripsLinks when
        // rebuilding it.
        links = (MyTripsLinks) in.readValue(MyTripsLinks.class.getClassLoader());
    }

    public static final Creator<MyTripsEntity> CREATOR = new Creator<MyTripsEntity>() {
        @Override
        public MyTripsEntity createFromParcel(Parcel source) {
            return new MyTripsEntity(source);
        }

        @Override
        public MyTripsEntity[] newArray(int size) {
            return new MyTripsEntity[size];
        }
    };
}
