/*
 * Holds the five link arrays of the trips response as Gson reads them, and each getter exposes
 * only the list's first Link via LinksWrapper.getFirstItem. isValid requires just two of those
 * links, and the class also implements Parcelable so MyTripsEntity can pass it through a Parcel;
 * writeToParcel and the Parcel constructor must agree on one fixed order of null flags and lists.
 */
package se.ixtalin.data.api.entity.response.mytrips;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.LinksWrapper;

public class MyTripsLinks implements ConsistencyInterface, Parcelable {

    // Data
    @Expose
    @SerializedName("tc:add-booking")
    private List<Link> addBookingLinks;
    @Expose
    @SerializedName("tc:book-trip-link")
    private List<Link> bookTripLinks;
    @Expose
    @SerializedName("tc:native-book-trip-link")
    private List<Link> nativeBookTripLinks;
    @Expose
    @SerializedName("tc:privacy-policy-link")
    private List<Link> privacyPolicyLinks;
    @Expose
    @SerializedName("tc:validate-booking")
    private List<Link> validateBookingLinks;

    /**
     * Add booking.
     *
     * @return Add booking or null if not found
     */
    public Link getAddBookingLink() {
        // A null list, as when the JSON omits the key, is passed straight to
        // LinksWrapper.getFirstItem; the same holds for the four getters below.
        return LinksWrapper.getFirstItem(addBookingLinks);
    }

    /**
     * Book trip link.
     *
     * @return Book trip link or null if not found
     */
    public Link getBookTripLink() {
        return LinksWrapper.getFirstItem(bookTripLinks);
    }

    /**
     * Native book trip.
     *
     * @return Native book trip link or null if not found
     */
    public Link getNativeBookTripLink() {
        return LinksWrapper.getFirstItem(nativeBookTripLinks);
    }

    /**
     * Privacy policy link.
     *
     * @return Privacy policy link or null if not found
     */
    public Link getPrivacyPolicyLink() {
        return LinksWrapper.getFirstItem(privacyPolicyLinks);
    }

    /**
     * Validate booking link.
     *
     * @return Validate booking link or null if not found
     */
    public Link getValidateBookingLink() {
        return LinksWrapper.getFirstItem(validateBookingLinks);
    }

    /**
     * Each getter is called twice here; a missing or invalid privacy policy, native book trip or
     * validate booking link never makes the result false.
     */
    @Override
    public boolean isValid() {
        // Only add booking and book trip links are required
        return getAddBookingLink() != null && getAddBookingLink().isValid()
                && getBookTripLink() != null && getBookTripLink().isValid();
    }

    /**
     * Zero means the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every list becomes a flag byte, 0 for null and 1 for present, then the list itself; lists go
     * out as add booking, book trip, privacy policy, validate booking, native book trip, not in
     * field order, and the constructor reads them back in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (addBookingLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(addBookingLinks);
        }
        if (bookTripLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(bookTripLinks);
        }
        if (privacyPolicyLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(privacyPolicyLinks);
        }
        if (validateBookingLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(validateBookingLinks);
        }
        if (nativeBookTripLinks == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(nativeBookTripLinks);
        }
    }

    /**
     * Mirrors writeToParcel step by step: a flag of 1 makes a new ArrayList filled by readList
     * with Link's class loader, any other byte leaves the field null, so null stays null and an
     * empty list stays empty after the round trip.
     */
    protected MyTripsLinks(Parcel in) {
        if (in.readByte() == 1) {
            addBookingLinks = new ArrayList<Link>();
            in.readList(addBookingLinks, Link.class.getClassLoader());
        } else {
            addBookingLinks = null;
        }
        if (in.readByte() == 1) {
            bookTripLinks = new ArrayList<Link>();
            in.readList(bookTripLinks, Link.class.getClassLoader());
        } else {
            bookTripLinks = null;
        }
        if (in.readByte() == 1) {
            privacyPolicyLinks = new ArrayList<Link>();
            in.readList(privacyPolicyLinks, Link.class.getClassLoader());
        } else {
            privacyPolicyLinks = null;
        }
        if (in.readByte() == 1) {
            validateBookingLinks = new ArrayList<Link>();
            in.readList(validateBookingLinks, Link.class.getClassLoader());
        } else {
            validateBookingLinks = null;
        }
        if (in.readByte() == 1) {
            nativeBookTripLinks = new ArrayList<Link>();
            in.readList(nativeBookTripLinks, Link.class.getClassLoader());
        } else {
            nativeBookTripLinks = null;
        }
    }

    /**
     * Android looks up this CREATOR to rebuild instances, for example when MyTripsEntity reads its
     * links back with readValue.
     */
    public static final Creator<MyTripsLinks> CREATOR = new Creator<MyTripsLinks>() {
        @Override
        public MyTripsLinks createFromParcel(Parcel source) {
            return new MyTripsLinks(source);
        }

        @Override
        public MyTripsLinks[] newArray(int size) {
            return new MyTripsLinks[size];
        }
    };
}
