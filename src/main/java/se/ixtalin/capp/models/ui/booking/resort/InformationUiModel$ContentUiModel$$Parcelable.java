/*
 * Flattens a ContentUiModel, a single text value, into a Parcel and rebuilds it. This class
 * follows the same identity scheme as the outer wrapper: the first time an instance appears, write
 * stores a new key followed by the text. Each later appearance in the same pass writes only the
 * key. The outer InformationUiModel wrapper calls write and read directly with its own collection,
 * so a content object shared across one pass comes back as one instance.
 */
package se.ixtalin.capp.models.ui.booking.resort;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InformationUiModel$ContentUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<InformationUiModel.ContentUiModel>
{

    /**
     * The wrapped content model, which getParcel returns unchanged.
     */
    private InformationUiModel.ContentUiModel contentUiModel$$0;

    public InformationUiModel$ContentUiModel$$Parcelable(InformationUiModel.ContentUiModel contentUiModel) {
        contentUiModel$$0 = contentUiModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means keys are only meaningful within this
        // one parcel.
        write(contentUiModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(InformationUiModel.ContentUiModel contentUiModel, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int key = identityCollection .getKey(contentUiModel);
        // When the instance was already written, only its key goes out, and no text is repeated.
        if (key != -1) {
            parcel .writeInt(key);
        } else {
            parcel .writeInt(identityCollection .put(contentUiModel));
            // The text is the only field stored, and a null text is passed through to the parcel
            // as null.
            parcel .writeString(contentUiModel.getText());
        }
    }

    @Override
    public InformationUiModel.ContentUiModel getParcel() {
        return contentUiModel$$0;
    }

    public static InformationUiModel.ContentUiModel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel .readInt();
        if (identityCollection .containsKey(identity)) {
            if (identityCollection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // The identity has been seen before, so the earlier rebuilt instance is returned and
            // no second copy is made.
            return (InformationUiModel.ContentUiModel)identityCollection .get(identity);
        } else {
            // The slot is reserved before the text is read; this matches the order the other
            // wrappers use, even though there are no children here.
            int reservation = identityCollection .reserve();
            String stringData = parcel .readString();
            // The text read back goes to the annotated constructor, the one way this class accepts
            // its value.
            InformationUiModel.ContentUiModel contentUiModel = new InformationUiModel.ContentUiModel(stringData);
            identityCollection .put(reservation, contentUiModel);
            identityCollection .put(identity, contentUiModel);
            return contentUiModel;
        }
    }

    /**
     * Returns 0 because there are no file descriptors in the flattened data.
     */
    public int describeContents() {
        return  0;
    }

    public final static Parcelable.Creator<InformationUiModel$ContentUiModel$$Parcelable> CREATOR = new ParcelableCreator();


    private static class ParcelableCreator
        implements Parcelable.Creator<InformationUiModel$ContentUiModel$$Parcelable>
    {


        @Override
        public InformationUiModel$ContentUiModel$$Parcelable createFromParcel(Parcel parcel) {
            // Starts a fresh collection, since a standalone parcel shares no keys with any other.
            return new InformationUiModel$ContentUiModel$$Parcelable(InformationUiModel$ContentUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public InformationUiModel$ContentUiModel$$Parcelable[] newArray(int size) {
            return new InformationUiModel$ContentUiModel$$Parcelable[size] ;
        }

    }

}
