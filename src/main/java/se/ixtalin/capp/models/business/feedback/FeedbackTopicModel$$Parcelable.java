/*
 * Writes a FeedbackTopicModel into an Android Parcel and reads it back, using Parceler's
 * IdentityCollection so an object met twice in one pass is written once and restored as the same
 * instance. writeToParcel and CREATOR each start a fresh IdentityCollection, while the static
 * write and read accept one that a caller can share. Read order must match write order exactly: an
 * id, three resource ints, three strings, then the flag as an int.
 */
package se.ixtalin.capp.models.business.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeedbackTopicModel$$Parcelable implements Parcelable, ParcelWrapper<FeedbackTopicModel> {

    public static final Parcelable.Creator<FeedbackTopicModel$$Parcelable> CREATOR = new Parcelable.Creator<FeedbackTopicModel$$Parcelable>() {
        @Override
        public FeedbackTopicModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new FeedbackTopicModel$$Parcelable(FeedbackTopicModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public FeedbackTopicModel$$Parcelable[] newArray(int size)
        {
            return new FeedbackTopicModel$$Parcelable[size];
        }
    };
    private FeedbackTopicModel feedbackTopicModel$$0;

    public FeedbackTopicModel$$Parcelable(FeedbackTopicModel feedbackTopicModel$$2) {
        feedbackTopicModel$$0 = feedbackTopicModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(feedbackTopicModel$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FeedbackTopicModel feedbackTopicModel, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // Minus one means this instance has not been written in this pass. Any other value is its
        // earlier id, and only that id is written so the reader can resolve it to the object
        // already restored.
        int mappedValue = identityMap.getKey(feedbackTopicModel);
        if (mappedValue != -1)
        {

            parcel.writeInt(mappedValue);
        }
        else
        {
            // put assigns a fresh id, which is written ahead of the fields so read can tell a new
            // object from a back-reference.
            parcel.writeInt(identityMap.put(feedbackTopicModel));
            parcel.writeInt(feedbackTopicModel.getTitleRes());
            parcel.writeInt(feedbackTopicModel.getSubTitleRes());
            parcel.writeInt(feedbackTopicModel.getFeedbackHintTextRes());
            parcel.writeString(feedbackTopicModel.getScreenPrefix());
            parcel.writeString(feedbackTopicModel.getSource());
            parcel.writeString(feedbackTopicModel.getBookingReference());
            // The flag travels as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(feedbackTopicModel.showContactDetails() ? 1 : 0);
        }
    }

    @Override
    public FeedbackTopicModel getParcel() {
        return feedbackTopicModel$$0;
    }

    public static FeedbackTopicModel read(Parcel parcel, IdentityCollection identityMap)
    {
        int id = parcel.readInt();
        // A known id returns the instance restored earlier, unless it is only reserved. A reserved
        // id means this object is still being built further up the same read, so resolving it
        // would loop.
        if (identityMap.containsKey(id))
        {
            if (identityMap.isReserved(id))
            {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue." +
                        "  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FeedbackTopicModel) identityMap.get(id);
        }

        // Reserving an id marks the object as in progress until construction finishes, which is
        // what the reserved check above detects.
        int reservation = identityMap.reserve();
        // Whatever the local name says, this first int is the title resource: it is passed as the
        // constructor's first argument, matching the first int that write emits.
        int feedbackHintTextRes = parcel.readInt();
        int subTitleRes = parcel.readInt();
        int feedbackHintTextRes1 = parcel.readInt();
        String screenPrefix = parcel.readString();
        String source = parcel.readString();
        String bookingReference = parcel.readString();
        boolean showContactDetails = parcel.readInt() == 1;
        FeedbackTopicModel feedbackTopicModel = new FeedbackTopicModel(
                feedbackHintTextRes, subTitleRes,feedbackHintTextRes1,  screenPrefix, source, bookingReference,showContactDetails
                );
        // Registering under both the reservation and the parcel's id turns later lookups of either
        // into the finished instance.
        identityMap.put(reservation, feedbackTopicModel);
        identityMap.put(id, feedbackTopicModel);
        return feedbackTopicModel;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
