/*
 * Wraps a LinkUiModel so it can be written into and restored from an Android Parcel. writeToParcel
 * calls the static write, and CREATOR calls the static read, each with a fresh IdentityCollection.
 * The first time write sees an instance, it writes a new id followed by href, an int flag for
 * htmlType, and title. A repeated instance is written as its id alone. read must consume these
 * values in exactly the order write emits them.
 */
package se.ixtalin.capp.models.ui.common;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<LinkUiModel>
{
    private LinkUiModel linkUiModel$$0;

    public LinkUiModel$$Parcelable(LinkUiModel linkUiModel$$2) {
        linkUiModel$$0 = linkUiModel$$2;
    }

    public static final Parcelable.Creator<LinkUiModel$$Parcelable> CREATOR = new Creator<LinkUiModel$$Parcelable>() {


        public LinkUiModel$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new LinkUiModel$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public LinkUiModel$$Parcelable[] newArray(int size) {
            return new LinkUiModel$$Parcelable[size];
        }
    };

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(linkUiModel$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(LinkUiModel linkUiModel$$1, Parcel parcel$$3, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(linkUiModel$$1);
        // A key other than -1 means this exact instance was already written in the same pass, so
        // only its id is written as a back-reference.
        if (identity$$1 != -1) {
            parcel$$3.writeInt(identity$$1);
        } else {
            parcel$$3.writeInt(identityMap$$1.put(linkUiModel$$1));
            parcel$$3.writeString(linkUiModel$$1.getHref());
            
            // Stores the boolean as an int, 1 for true and 0 for false. read maps only 1 back to
            // true.
            parcel$$3.writeInt((linkUiModel$$1.isHtmlType()) ? 1 : 0);
            
            parcel$$3.writeString(linkUiModel$$1.getTitle());
        }
    }


    public LinkUiModel getParcel() {
        return linkUiModel$$0;
    }

    public static LinkUiModel read(Parcel parcel$$4, IdentityCollection identityMap$$3) {
        LinkUiModel linkUiModel$$3;
        int identity$$3 = parcel$$4.readInt();
        // A known id is either a finished instance, which is returned as-is, or a reserved slot
        // whose object is still being built. A reserved slot signals an instance loop and aborts
        // with an exception.
        if (identityMap$$3.containsKey(identity$$3)) {
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkUiModel) identityMap$$3.get(identity$$3);
        }
        // Reserves a slot before reading the fields, so a nested read reaching this entry
        // mid-construction hits the reserved check above instead of looping.
        int reservation$$0 = identityMap$$3.reserve();

        String href$$2 = parcel$$4.readString();
        boolean boolean$$0 = parcel$$4.readInt() == 1;
        String title$$2 = parcel$$4.readString();

        linkUiModel$$3 = new LinkUiModel(href$$2, boolean$$0, title$$2);
        // Registers the new object under both the reservation and the id read from the parcel, so
        // later back-references to that id return this same instance.
        identityMap$$3.put(reservation$$0, linkUiModel$$3);
        identityMap$$3.put(identity$$3, linkUiModel$$3);
        LinkUiModel linkUiModel$$2 = linkUiModel$$3;
        return linkUiModel$$2;
    }

    public int describeContents() {
        // Returns 0, the Parcelable value meaning the contents include no special objects such as
        // file descriptors.
        return 0;
    }
}
