/*
 * Holds one flexible-date option from the booking panel: whether it is checked and its list of
 * codes, copied from a FlexibleItem by the from factories. It is Parcelable, and its parcel format
 * marks a null code list with a presence byte so that null survives the round trip.
 */
package se.ixtalin.capp.models.bookingpanel.when;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.bookingpanel.form.FlexibleItem;

public class FlexibleDataModel implements Parcelable {
    private boolean checked;
    private List<String> code;

    private FlexibleDataModel() {
    }

    public static FlexibleDataModel from(FlexibleItem flexibleItem) {
        FlexibleDataModel dataModel = new FlexibleDataModel();
        dataModel.setChecked(flexibleItem.checked());
        dataModel.setCode(flexibleItem.getCode());
        return dataModel;
    }

    /**
     * Expects a non-null list because it iterates it directly; the result keeps the input order.
     */
    public static ArrayList<FlexibleDataModel> from(List<FlexibleItem> flexibleItemList) {
        ArrayList<FlexibleDataModel> flexibleDataModels = new ArrayList<>();
        for (FlexibleItem flexibleItem : flexibleItemList) {
            flexibleDataModels.add(from(flexibleItem));
        }
        return flexibleDataModels;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<String> getCode() {
        return code;
    }

    public void setCode(List<String> code) {
        // Stores the given list itself, so later changes to that list show through getCode.
        this.code = code;
    }


    protected FlexibleDataModel(Parcel in) {
        // Any non-zero byte reads as checked, matching the 1 or 0 that writeToParcel writes.
        checked = in.readByte() != 0;
        if (in.readByte() == 0x01) {
            code = new ArrayList<String>();
            in.readList(code, String.class.getClassLoader());
        } else {
            code = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checked ? 0x01 : 0x00));
        // A 0 byte means no list follows; the constructor reads this byte first to decide whether
        // to call readList.
        if (code == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(code);
        }
    }

    public static final Creator<FlexibleDataModel> CREATOR = new Creator<FlexibleDataModel>() {
        @Override
        public FlexibleDataModel createFromParcel(Parcel in) {
            return new FlexibleDataModel(in);
        }

        @Override
        public FlexibleDataModel[] newArray(int size) {
            return new FlexibleDataModel[size];
        }
    };
}
