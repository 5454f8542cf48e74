/*
 * Writes a Location into an Android Parcel and reads it back for Parceler. write and read share an
 * id scheme kept in an IdentityCollection. The first time an instance is met, its new id is
 * written, then latitude and longitude. A later reference to the same instance is written as the
 * id alone. read consumes values in exactly the order write produces them, so the two methods must
 * change together.
 */
package se.ixtalin.capp.models.business.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{
    /**
     * The instance this wrapper carries; getParcel returns it unchanged.
     */
    private Location location$$0;

    public Location$$Parcelable(Location location$$2) {
        location$$0 = location$$2;
    }

    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Creator<Location$$Parcelable>() {


        public Location$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read starts with a fresh IdentityCollection, so ids only refer back
            // within one parcel.
            return new Location$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size];
        }
    };

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(location$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(Location location$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 means the instance has not been written yet in this pass.
        int identity$$1 = identityMap$$1.getKey(location$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // put assigns the next id, and writing it before the fields lets the reader register
            // the instance under the same id.
            parcel$$3.writeInt(identityMap$$1.put(location$$1));
            parcel$$3.writeDouble(location$$1.getLatitude());
            parcel$$3.writeDouble(location$$1.getLongitude());
        }
    }


    public Location getParcel() {
        return location$$0;
    }

    public static Location read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        Location location$$3;
        int identity$$3 = parcel$$4.readInt();
        // A known id returns the instance already built. An id that is still only reserved means a
        // reference back to an object whose fields are still being read, so reading fails.
        if (identityMap$$3.containsKey(identity$$3)) {
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Location) identityMap$$3.get(identity$$3);
        }
        // Reserving before the fields are read marks this instance as in progress for the loop
        // check above.
        int reservation$$0 = identityMap$$3.reserve();

        double latitude$$2 = parcel$$4.readDouble();
        double longitude$$2 = parcel$$4.readDouble();

        location$$3 = new Location(latitude$$2, longitude$$2);
        // Both the reservation slot and the written id point at the finished instance, so later
        // references resolve to it.
        identityMap$$3.put(reservation$$0, location$$3);
        identityMap$$3.put(identity$$3, location$$3);
        Location location$$2 = location$$3;
        return location$$2;
    }

    public int describeContents() {
        return 0;
    }
}
