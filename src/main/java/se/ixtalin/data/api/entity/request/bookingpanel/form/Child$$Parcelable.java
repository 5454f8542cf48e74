/*
 * Writes and reads a request-side Child to and from an Android Parcel using the same identity-key
 * scheme as the other wrappers, so a Child reached twice through one shared collection is written
 * in full once. Its only field, the age, is stored as a presence marker followed by the value.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Child$$Parcelable implements Parcelable, ParcelWrapper<se.ixtalin.data.api.entity.request.bookingpanel.form.Child> {

    public static final Parcelable.Creator<Child$$Parcelable> CREATOR = new Parcelable.Creator<Child$$Parcelable>() {
        @Override
        public Child$$Parcelable createFromParcel(Parcel parcel) {
            return new Child$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Child$$Parcelable[] newArray(int size) {
            return new Child$$Parcelable[size];
        }
    };

    private se.ixtalin.data.api.entity.request.bookingpanel.form.Child child$$0;

    public Child$$Parcelable(se.ixtalin.data.api.entity.request.bookingpanel.form.Child child$$2) {
        child$$0 = child$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(child$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key. For a Child not seen before, it then writes -1 when the age is
     * null, or 1 followed by the age as an int. For example, age 7 writes the key, 1, 7, and a
     * null age writes the key, -1.
     */
    public static void write(se.ixtalin.data.api.entity.request.bookingpanel.form.Child child$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0.getKey(child$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityCollection$$0.put(child$$1));
            if (child$$1.getAge() == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(child$$1.getAge().intValue());
            }
        }
    }

    @Override
    public se.ixtalin.data.api.entity.request.bookingpanel.form.Child getParcel() {
        return child$$0;
    }

    /**
     * Reads the key and returns the registered Child if the key is already known. A key that is
     * reserved but not yet filled throws. Otherwise it reads the presence marker and, when the
     * marker is not negative, the age. It then builds the Child and registers it under both the
     * reserved slot and the parcel key.
     */
    public static se.ixtalin.data.api.entity.request.bookingpanel.form.Child read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        int int$$0 = parcel$$2.readInt();
        if (identityCollection$$1.containsKey(int$$0)) {
            if (identityCollection$$1.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (se.ixtalin.data.api.entity.request.bookingpanel.form.Child) identityCollection$$1.get(int$$0);
        }
        int identity$$2 = identityCollection$$1.reserve();
        int int$$1 = parcel$$2.readInt();
        java.lang.Integer integer = null;
        if (int$$1 < 0) {
            integer = null;
        } else {
            integer = Integer.valueOf(parcel$$2.readInt());
        }
        se.ixtalin.data.api.entity.request.bookingpanel.form.Child child$$3 = null;
        child$$3 = new se.ixtalin.data.api.entity.request.bookingpanel.form.Child(integer);
        identityCollection$$1.put(identity$$2, child$$3);
        identityCollection$$1.put(int$$0, child$$3);
        return child$$3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
