/*
 * Writes an AnalyticsUiModel into an Android Parcel and reads it back for Parceler, using the same
 * id scheme as the other wrappers. The first time an instance is met, write emits a new id
 * followed by action, category and label as strings. A repeat reference is written as the id
 * alone. read takes the strings in that same order and rebuilds the model through its protected
 * constructor, which is reachable because both classes share a package. Parcel string writes carry
 * null, so null fields come back null.
 */
package se.ixtalin.capp.models.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AnalyticsUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<AnalyticsUiModel>
{
    /**
     * The model this wrapper carries; getParcel returns it unchanged.
     */
    private AnalyticsUiModel analyticsUiModel$$0;

    public AnalyticsUiModel$$Parcelable(AnalyticsUiModel analyticsUiModel$$2) {
        analyticsUiModel$$0 = analyticsUiModel$$2;
    }

    public static final Parcelable.Creator<AnalyticsUiModel$$Parcelable> CREATOR = new Creator<AnalyticsUiModel$$Parcelable>() {


        public AnalyticsUiModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            // Each top-level read uses a fresh IdentityCollection, so ids only refer back within
            // one parcel.
            return new AnalyticsUiModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public AnalyticsUiModel$$Parcelable[] newArray(int size) {
            return new AnalyticsUiModel$$Parcelable[size];
        }
    };

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(analyticsUiModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(AnalyticsUiModel analyticsUiModel$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        // -1 means this instance has not been written yet in this pass.
        int identity$$1 = identityMap$$1.getKey(analyticsUiModel$$1);
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            // The id is written before the strings so that read can register the instance under
            // the same id.
            parcel$$3.writeInt(identityMap$$1.put(analyticsUiModel$$1));
            parcel$$3.writeString(analyticsUiModel$$1.getAction());
            parcel$$3.writeString(analyticsUiModel$$1.getCategory());
            parcel$$3.writeString(analyticsUiModel$$1.getLabel());
        }
    }


    public AnalyticsUiModel getParcel() {
        return analyticsUiModel$$0;
    }

    public static AnalyticsUiModel read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        AnalyticsUiModel analyticsUiModel$$3;
        int identity$$3 = parcel$$4.readInt();
        // A known id returns the instance already built. An id still only reserved means a
        // reference back to an object that is still being read, which cannot be resolved, so
        // reading fails.
        if (identityMap$$3.containsKey(identity$$3)) {
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AnalyticsUiModel) identityMap$$3.get(identity$$3);
        }
        // Reserved before the strings are read, so a reference back to this instance during that
        // time is caught by the check above.
        int reservation$$0 = identityMap$$3.reserve();

        String action$$2 = parcel$$4.readString();
        String category$$2 = parcel$$4.readString();
        String label$$2 = parcel$$4.readString();

        analyticsUiModel$$3 = new AnalyticsUiModel(action$$2, category$$2, label$$2);
        // Both the reservation slot and the written id now point at the finished model, so later
        // references resolve to it.
        identityMap$$3.put(reservation$$0, analyticsUiModel$$3);
        identityMap$$3.put(identity$$3, analyticsUiModel$$3);
        AnalyticsUiModel analyticsUiModel$$2 = analyticsUiModel$$3;
        return analyticsUiModel$$2;
    }

    public int describeContents() {
        return 0;
    }
}
