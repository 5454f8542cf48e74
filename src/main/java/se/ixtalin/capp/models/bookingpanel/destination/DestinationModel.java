/*
 * Turns destination items from the booking panel form response into Parcelable destination options
 * with a title, codes and an enabled flag. The list factory returns a mutable list, or a new empty
 * list when the input is null. In the Parcel form, a presence byte comes before the code list so
 * that a null list stays null after a round trip. Fields are written and read in the order title,
 * flag and list, enabled.
 */
package se.ixtalin.capp.models.bookingpanel.destination;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;

public class DestinationModel extends BaseBookingPanelModel<String> implements Parcelable {
    private boolean enabled;

    /**
     * Fully qualified because this package has its own DestinationItem class with the same simple
     * name.
     */
    public static DestinationModel getFrom(se.ixtalin.data.api.entity.response.bookingpanel.form.DestinationItem destinationItem) {

        DestinationModel model = new DestinationModel();
        model.title = destinationItem.getTitle();
        model.enabled = destinationItem.enabled();
        // An item without codes leaves the inherited list empty, not null.
        if (destinationItem.getCode() != null) {
            model.code.addAll(destinationItem.getCode());
        }
        return model;
    }

    public static List<DestinationModel> getFrom(@Nullable List<se.ixtalin.data.api.entity.response.bookingpanel.form.DestinationItem> destinationItems) {
        if (destinationItems != null) {
            List<DestinationModel> destinationList = new ArrayList<>(destinationItems.size());
            for (se.ixtalin.data.api.entity.response.bookingpanel.form.DestinationItem destinationItem : destinationItems)
                destinationList.add(DestinationModel.getFrom(destinationItem));

            // Unlike the airport factory, this list stays mutable, so callers may add to or sort
            // it.
            return destinationList;
        }

        return new ArrayList<>();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Public no-arg constructor; title is null and codes start as an empty list.
     */
    public DestinationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // Byte 0 marks a null list and byte 1 marks a list that follows; the Parcel constructor
        // checks for exactly 1.
        if (this.code == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.code);
        }
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    protected DestinationModel(Parcel in) {
        this.title = in.readString();
        if (in.readByte() == 1) {
            this.code = new ArrayList<String>();
            in.readList(this.code, String.class.getClassLoader());
        } else {
            // A null list on the writing side comes back as null, not as an empty list.
            this.code = null;
        }
        this.enabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DestinationModel> CREATOR = new Parcelable.Creator<DestinationModel>() {
        @Override
        public DestinationModel createFromParcel(Parcel source) {
            return new DestinationModel(source);
        }

        @Override
        public DestinationModel[] newArray(int size) {
            return new DestinationModel[size];
        }
    };
}
