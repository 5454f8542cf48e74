/*
 * Flattens an InformationUiModel into an Android Parcel and rebuilds it from one. writeToParcel
 * and CREATOR each start a fresh IdentityCollection. The static write and read methods pass that
 * collection on to the content and image writers, so an instance met twice in one pass is stored
 * once and later written as its key. Fields go out as header, content, tile image, then main
 * image, and read must take them back in that same order.
 */
package se.ixtalin.capp.models.ui.booking.resort;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InformationUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<InformationUiModel>
{

    /**
     * The wrapped model, set by the constructor and handed back unchanged by getParcel.
     */
    private InformationUiModel informationUiModel$$0;

    public InformationUiModel$$Parcelable(InformationUiModel informationUiModel) {
        informationUiModel$$0 = informationUiModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(informationUiModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(InformationUiModel informationUiModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A value of -1 means this instance has not been written yet in the current pass; any
        // other value is the key it got the first time.
        int key = identityCollection .getKey(informationUiModel);
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            // The key goes out before the fields so that read can check it first. If tileImage and
            // mainImage are one object, the main image is written as nothing but the tile image's
            // key, and read then returns that single instance for both.
            parcel .writeInt(identityCollection .put(informationUiModel));
            parcel .writeString(informationUiModel.getHeader());
            InformationUiModel$ContentUiModel$$Parcelable.write(informationUiModel.getContent(), parcel, flags, identityCollection);
            InformationUiModel$ImageUiLinkModel$$Parcelable.write(informationUiModel.getTileImage(), parcel, flags, identityCollection);
            InformationUiModel$ImageUiLinkModel$$Parcelable.write(informationUiModel.getMainImage(), parcel, flags, identityCollection);
        }
    }

    @Override
    public InformationUiModel getParcel() {
        return informationUiModel$$0;
    }

    public static InformationUiModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                // A reserved identity belongs to an object that is still being built higher up
                // this same read, so there is no finished instance to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((InformationUiModel) identityCollection .get(identity));
        } else {
            // Reserving a slot before the children are read marks this object as in progress, and
            // the isReserved check above depends on that.
            int reservation = identityCollection .reserve();
            String stringData = parcel .readString();
            se.ixtalin.capp.models.ui.booking.resort.InformationUiModel.ContentUiModel contentUiModel = InformationUiModel$ContentUiModel$$Parcelable.read(parcel, identityCollection);
            se.ixtalin.capp.models.ui.booking.resort.InformationUiModel.ImageUiLinkModel tileImage = InformationUiModel$ImageUiLinkModel$$Parcelable.read(parcel, identityCollection);
            se.ixtalin.capp.models.ui.booking.resort.InformationUiModel.ImageUiLinkModel mainImage = InformationUiModel$ImageUiLinkModel$$Parcelable.read(parcel, identityCollection);
            // Built through the protected four-argument constructor, so the Builder is not
            // involved.
            InformationUiModel informationUiModel = new InformationUiModel(stringData, contentUiModel, tileImage, mainImage);
            // Both the reserved slot and the identity read from the parcel now point to the
            // finished object, so later references through either key resolve to it.
            identityCollection .put(reservation, informationUiModel);
            identityCollection .put(identity, informationUiModel);
            return informationUiModel;
        }
    }

    /**
     * Returns 0 because the flattened form holds no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Android's unmarshalling looks up a public static field named CREATOR, so this field must
     * keep its name and modifiers.
     */
    public final static Parcelable.Creator<InformationUiModel$$Parcelable> CREATOR = new ParcelableCreator();


    private static class ParcelableCreator
        implements Parcelable.Creator<InformationUiModel$$Parcelable>
    {


        @Override
        public InformationUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new InformationUiModel$$Parcelable(InformationUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InformationUiModel$$Parcelable[] newArray(int size) {
            return new InformationUiModel$$Parcelable[size] ;
        }

    }

}
