/*
 * Lets an ExtentUiModel travel through an Android Parcel using Parceler's wrapper scheme.
 * writeToParcel and createFromParcel each start a fresh IdentityCollection. The static write and
 * read methods then walk the model: first an identity key, then the northwest and southeast
 * Locations through Location$$Parcelable, sharing the same collection. Because the key is written
 * before the content, an instance met twice in one parcel is written in full once and rebuilt as
 * one shared object.
 */
package se.ixtalin.capp.models.ui.booking.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import se.ixtalin.capp.models.business.booking.Location$$Parcelable;

public class ExtentUiModel$$Parcelable implements Parcelable, ParcelWrapper<se.ixtalin.capp.models.ui.booking.common.ExtentUiModel> {

    private se.ixtalin.capp.models.ui.booking.common.ExtentUiModel extentUiModel;

    public ExtentUiModel$$Parcelable(se.ixtalin.capp.models.ui.booking.common.ExtentUiModel model) {
        extentUiModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ExtentUiModel$$Parcelable.write(extentUiModel, parcel, flags, new IdentityCollection());
    }

    /**
     * Example: if the model is already in identityMap under key 3, only 3 is written, and the
     * reader returns the instance it built earlier for 3. Otherwise put assigns a new key, and the
     * two corners follow in this order because read takes them back in the same order.
     */
    public static void write(se.ixtalin.capp.models.ui.booking.common.ExtentUiModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            Location$$Parcelable.write(model.getNorthwest(), parcel, flags, identityMap);
            Location$$Parcelable.write(model.getSoutheast(), parcel, flags, identityMap);
        }
    }

    @Override
    public se.ixtalin.capp.models.ui.booking.common.ExtentUiModel getParcel() {
        return extentUiModel;
    }

    public static se.ixtalin.capp.models.ui.booking.common.ExtentUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved key means the model with that identity is still being built, because its
        // constructor needs its corners first. A reference back to it cannot be satisfied, so
        // reading stops with an exception.
        if (identityMap.containsKey(identity) && identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (identityMap.containsKey(identity)) {
            return (se.ixtalin.capp.models.ui.booking.common.ExtentUiModel) identityMap.get(identity);
        } else {
            // Java evaluates constructor arguments left to right, so the first Location read
            // becomes northwest, which matches the write order. The model is stored under both the
            // reserved key and the written identity so that later references resolve to it.
            int reservedKey = identityMap.reserve();
            se.ixtalin.capp.models.ui.booking.common.ExtentUiModel model = new se.ixtalin.capp.models.ui.booking.common.ExtentUiModel(Location$$Parcelable.read(parcel, identityMap), Location$$Parcelable.read(parcel, identityMap));
            identityMap.put(reservedKey, model);
            identityMap.put(identity, model);
            return model;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR. describeContents returns zero to
     * declare that no file descriptors are in the parcel.
     */
    public static final Parcelable.Creator<ExtentUiModel$$Parcelable> CREATOR = new Creator<ExtentUiModel$$Parcelable>() {

        @Override
        public ExtentUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ExtentUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ExtentUiModel$$Parcelable[] newArray(int size) {
            return new ExtentUiModel$$Parcelable[size];
        }
    };
}
