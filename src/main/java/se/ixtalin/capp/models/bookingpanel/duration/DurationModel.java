/*
 * Turns duration items from the booking panel form response into Parcelable duration options with
 * a title and codes. The list factory returns a mutable list, empty when the input is null.
 * Equality and hashing use only the codes, so durations with the same codes but different titles
 * count as equal. The Parcel form writes the title and then the codes, and the constructor reads
 * them in the same order.
 */
package se.ixtalin.capp.models.bookingpanel.duration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.DurationItem;

public class DurationModel extends BaseBookingPanelModel<String> implements Parcelable {
    public static List<DurationModel> getFrom(List<DurationItem> durationList) {
        // Sizes the list up front to the input length, or zero when the input is null.
        List<DurationModel> durationModels = new ArrayList<>(durationList != null ? durationList.size() : 0);
        if (durationList != null) {
            for (DurationItem duration : durationList) {
                durationModels.add(getFrom(duration));
            }
        }
        return durationModels;
    }

    public static DurationModel getFrom(DurationItem durationItem) {
        DurationModel durationModel = new DurationModel();
        durationModel.title = durationItem.getTitle();
        // An item without codes leaves the list empty rather than null.
        if (durationItem.getCode() != null) {
            durationModel.code.addAll(durationItem.getCode());
        }
        return durationModel;
    }

    private DurationModel() {
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;

        DurationModel that = (DurationModel) pO;

        // The title is ignored; only the code lists are compared.
        return code != null ? code.equals(that.code) : that.code == null;

    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only the codes: this gives 31 plus the list's hash, or 31 when
        // it is null. For example, an empty list hashes to 1, so the result is 32.
        return Arrays.hashCode(new Object[]{code});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeList(this.code);
    }

    /**
     * Always creates a fresh list before reading, so code is never null after unparceling.
     */
    protected DurationModel(Parcel in) {
        this.title = in.readString();
        this.code = new ArrayList<String>();
        in.readList(this.code, String.class.getClassLoader());
    }

    public static final Parcelable.Creator<DurationModel> CREATOR = new Parcelable.Creator<DurationModel>() {
        @Override
        public DurationModel createFromParcel(Parcel source) {
            return new DurationModel(source);
        }

        @Override
        public DurationModel[] newArray(int size) {
            return new DurationModel[size];
        }
    };
}
