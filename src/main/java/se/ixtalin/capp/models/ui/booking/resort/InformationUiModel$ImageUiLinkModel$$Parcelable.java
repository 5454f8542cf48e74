/*
 * Flattens an ImageUiLinkModel, an href paired with a title, into a Parcel and rebuilds it. write
 * records each new instance in the IdentityCollection and emits its key followed by the two
 * strings; a repeat instance emits only its key. read mirrors this: it looks the key up first, and
 * only for a new key reads both strings and builds the object. The outer wrapper calls these
 * methods twice, once for the tile image and once for the main image, in a fixed order.
 */
package se.ixtalin.capp.models.ui.booking.resort;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InformationUiModel$ImageUiLinkModel$$Parcelable
    implements Parcelable, ParcelWrapper<InformationUiModel.ImageUiLinkModel>
{

    /**
     * The wrapped image link, which getParcel returns unchanged.
     */
    private InformationUiModel.ImageUiLinkModel imageUiLinkModel$$0;

    public InformationUiModel$ImageUiLinkModel$$Parcelable(InformationUiModel.ImageUiLinkModel imageUiLinkModel) {
        imageUiLinkModel$$0 = imageUiLinkModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(imageUiLinkModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(InformationUiModel.ImageUiLinkModel imageUiLinkModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(imageUiLinkModel);
        // If this instance is already in the collection, only the key is written, so one link used
        // in two places is stored once.
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityCollection .put(imageUiLinkModel));
            // href is written before title, and read takes them back in the same order; swapping
            // one side alone would silently swap the two values.
            parcel .writeString(imageUiLinkModel.getHref());
            parcel .writeString(imageUiLinkModel.getTitle());
        }
    }

    @Override
    public InformationUiModel.ImageUiLinkModel getParcel() {
        return imageUiLinkModel$$0;
    }

    public static InformationUiModel.ImageUiLinkModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                // A reserved key means the object is still being built in this read, so there is
                // no finished instance to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A repeated key returns the instance built earlier, which keeps shared references
            // shared after the round trip.
            return ((InformationUiModel.ImageUiLinkModel) identityCollection .get(identity));
        } else {
            // The slot is reserved before the strings are read, following the same pattern as the
            // other wrappers.
            int reservation = identityCollection .reserve();
            String href = parcel .readString();
            String title = parcel .readString();
            // Arguments go to the annotated constructor in href, title order, matching the order
            // they were read.
            InformationUiModel.ImageUiLinkModel imageUiLinkModel = new InformationUiModel.ImageUiLinkModel(href, title);
            // Both the reserved slot and the identity from the parcel are mapped to the new
            // object.
            identityCollection .put(reservation, imageUiLinkModel);
            identityCollection .put(identity, imageUiLinkModel);
            return imageUiLinkModel;
        }
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<InformationUiModel$ImageUiLinkModel$$Parcelable> CREATOR = new ParcelableCreator();


    private static class ParcelableCreator
        implements Parcelable.Creator<InformationUiModel$ImageUiLinkModel$$Parcelable>
    {


        @Override
        public InformationUiModel$ImageUiLinkModel$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone unmarshal begins with an empty collection.
            return new InformationUiModel$ImageUiLinkModel$$Parcelable(InformationUiModel$ImageUiLinkModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InformationUiModel$ImageUiLinkModel$$Parcelable[] newArray(int size) {
            return new InformationUiModel$ImageUiLinkModel$$Parcelable[size] ;
        }

    }

}
