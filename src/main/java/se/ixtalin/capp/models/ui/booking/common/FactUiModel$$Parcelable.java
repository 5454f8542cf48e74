/*
 * Moves a FactUiModel through an Android Parcel using Parceler's wrapper scheme: an identity key
 * first, then title, value, type and description. A model already seen in the same
 * IdentityCollection is written as its key alone and read back as the same instance.
 */
package se.ixtalin.capp.models.ui.booking.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FactUiModel$$Parcelable implements Parcelable, ParcelWrapper<se.ixtalin.capp.models.ui.booking.common.FactUiModel> {

    private se.ixtalin.capp.models.ui.booking.common.FactUiModel factUiModel;

    public FactUiModel$$Parcelable(se.ixtalin.capp.models.ui.booking.common.FactUiModel model) {
        factUiModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        FactUiModel$$Parcelable.write(factUiModel, parcel, flags, new IdentityCollection());
    }

    public static void write(se.ixtalin.capp.models.ui.booking.common.FactUiModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(model);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(model));
            parcel.writeString(model.getTitle());
            // The boolean is stored as int 1 or 0. read treats only 1 as true, so any other int
            // reads back as false.
            parcel.writeInt(model.isValue() ? 1 : 0);
            parcel.writeString(model.getType());
            parcel.writeString(model.getDescription());
        }
    }

    @Override
    public se.ixtalin.capp.models.ui.booking.common.FactUiModel getParcel() {
        return factUiModel;
    }

    public static se.ixtalin.capp.models.ui.booking.common.FactUiModel read(Parcel parcel, IdentityCollection identityMap) {
        // A known but reserved key marks a model still under construction, which cannot be
        // returned yet, so reading fails. A known, finished key returns the shared instance.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity) && identityMap.isReserved(identity)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else if (identityMap.containsKey(identity)) {
            return (se.ixtalin.capp.models.ui.booking.common.FactUiModel) identityMap.get(identity);
        } else {
            int reservedKey = identityMap.reserve();
            // Fields are read in the same order write sends them: title, value, type, description.
            // Changing one side without the other shifts every later field.
            String title = parcel.readString();
            boolean value = parcel.readInt() == 1;
            String type = parcel.readString();
            String description = parcel.readString();
            // The protected constructor is reachable here because this class is in the same
            // package.
            se.ixtalin.capp.models.ui.booking.common.FactUiModel model = new se.ixtalin.capp.models.ui.booking.common.FactUiModel(title, value, type, description);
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
     * Each createFromParcel call starts a new IdentityCollection, so shared instances are matched
     * only within one parcel.
     */
    public static final Parcelable.Creator<FactUiModel$$Parcelable> CREATOR = new Parcelable.Creator<FactUiModel$$Parcelable>() {

        @Override
        public FactUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FactUiModel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FactUiModel$$Parcelable[] newArray(int size) {
            return new FactUiModel$$Parcelable[size];
        }
    };
}
