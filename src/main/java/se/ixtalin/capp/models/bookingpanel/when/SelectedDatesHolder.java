/*
 * Carries the codes of the selected days and of the selected flexible options between components
 * as a Parcelable. Both lists start empty and are filled through the getters, which return the
 * live lists.
 */
package se.ixtalin.capp.models.bookingpanel.when;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SelectedDatesHolder implements Parcelable {
    private ArrayList<String> selectedDayCodes = new ArrayList<>();
    private ArrayList<String> flexibleCodes = new ArrayList<>();

    public SelectedDatesHolder() {
    }

    protected SelectedDatesHolder(Parcel in) {
        // A 1 byte means a list follows; any other value leaves the field null, which happens when
        // the parcel was written with a null list.
        if (in.readByte() == 0x01) {
            selectedDayCodes = new ArrayList<>();
            in.readList(selectedDayCodes, String.class.getClassLoader());
        } else {
            selectedDayCodes = null;
        }
        if (in.readByte() == 0x01) {
            flexibleCodes = new ArrayList<>();
            in.readList(flexibleCodes, String.class.getClassLoader());
        } else {
            flexibleCodes = null;
        }
    }

    public ArrayList<String> getSelectedDayCodes() {
        return selectedDayCodes;
    }

    public ArrayList<String> getFlexibleCodes() {
        return flexibleCodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is preceded by a presence byte, written in the same order the constructor
        // reads them.
        if (selectedDayCodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(selectedDayCodes);
        }
        if (flexibleCodes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(flexibleCodes);
        }
    }

    public static final Creator<SelectedDatesHolder> CREATOR = new Creator<SelectedDatesHolder>() {
        @Override
        public SelectedDatesHolder createFromParcel(Parcel in) {
            return new SelectedDatesHolder(in);
        }

        @Override
        public SelectedDatesHolder[] newArray(int size) {
            return new SelectedDatesHolder[size];
        }
    };
}
