/*
 * Immutable latitude and longitude pair. The @ParcelConstructor constructor is the one
 * Location$$Parcelable.read calls with the two doubles.
 */
package se.ixtalin.capp.models.business.booking;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class Location {

    private final double latitude;
    private final double longitude;

    @ParcelConstructor
    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
