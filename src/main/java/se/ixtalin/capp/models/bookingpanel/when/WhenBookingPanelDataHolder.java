/*
 * Bundles the state of the booking panel's date step: the available and selected days and the
 * available and selected flexible options, kept as four final lists. The public constructor stores
 * the lists as given without copying them, and the getters return them directly. Parcelling writes
 * each list behind a presence byte so that a null field survives the round trip. isValid reports
 * whether all four lists are present, letting callers reject an incomplete holder.
 */
package se.ixtalin.capp.models.bookingpanel.when;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public class WhenBookingPanelDataHolder implements Parcelable, ConsistencyInterface {

    /**
     * Final references: the lists can be changed in place but not replaced.
     */
    private final List<DayDataModel> availableDays;
    private final List<DayDataModel> selectedDays;
    private final List<FlexibleDataModel> availableFlexibleItems;
    private final List<FlexibleDataModel> selectedFlexibleItems;

    /**
     * The NonNull annotations only document the contract; nothing here checks it, so a null passed
     * in is stored and later makes isValid return false.
     */
    public WhenBookingPanelDataHolder(@NonNull List<DayDataModel> availableDays,
                                      @NonNull List<DayDataModel> selectedDays,
                                      @NonNull List<FlexibleDataModel> availableFlexibleItems,
                                      @NonNull List<FlexibleDataModel> selectedFlexibleItems) {
        this.availableDays = availableDays;
        this.selectedDays = selectedDays;
        this.availableFlexibleItems = availableFlexibleItems;
        this.selectedFlexibleItems = selectedFlexibleItems;
    }

    public List<DayDataModel> getAvailableDays() {
        return availableDays;
    }

    public List<DayDataModel> getSelectedDays() {
        return selectedDays;
    }

    public List<FlexibleDataModel> getAvailableFlexibleItems() {
        return availableFlexibleItems;
    }

    public List<FlexibleDataModel> getSelectedFlexibleItems() {
        return selectedFlexibleItems;
    }

    /**
     * Reads the four lists in the order writeToParcel writes them: available days, selected days,
     * available flexible items, selected flexible items; any change to this order feeds one list's
     * bytes into another.
     */
    protected WhenBookingPanelDataHolder(Parcel in) {
        if (in.readByte() == 0x01) {
            availableDays = new ArrayList<DayDataModel>();
            // The DayDataModel class loader lets readList find the Parcelable CREATOR for each
            // day.
            in.readList(availableDays, DayDataModel.class.getClassLoader());
        } else {
            availableDays = null;
        }
        if (in.readByte() == 0x01) {
            selectedDays = new ArrayList<DayDataModel>();
            in.readList(selectedDays, DayDataModel.class.getClassLoader());
        } else {
            selectedDays = null;
        }
        if (in.readByte() == 0x01) {
            availableFlexibleItems = new ArrayList<FlexibleDataModel>();
            in.readList(availableFlexibleItems, FlexibleDataModel.class.getClassLoader());
        } else {
            availableFlexibleItems = null;
        }
        if (in.readByte() == 0x01) {
            selectedFlexibleItems = new ArrayList<FlexibleDataModel>();
            in.readList(selectedFlexibleItems, FlexibleDataModel.class.getClassLoader());
        } else {
            selectedFlexibleItems = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte stands for a null list and tells the constructor to skip readList for that
        // field.
        if (availableDays == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(availableDays);
        }
        if (selectedDays == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(selectedDays);
        }
        if (availableFlexibleItems == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(availableFlexibleItems);
        }
        if (selectedFlexibleItems == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(selectedFlexibleItems);
        }
    }

    @Override
    public boolean isValid() {
        // False if any list is null, for example one that was null at construction and was carried
        // through a parcel.
        return availableDays != null
                && selectedDays != null
                && availableFlexibleItems != null
                && selectedFlexibleItems != null;
    }

    public static final Creator<WhenBookingPanelDataHolder> CREATOR = new Creator<WhenBookingPanelDataHolder>() {
        @Override
        public WhenBookingPanelDataHolder createFromParcel(Parcel in) {
            return new WhenBookingPanelDataHolder(in);
        }

        @Override
        public WhenBookingPanelDataHolder[] newArray(int size) {
            return new WhenBookingPanelDataHolder[size];
        }
    };
}
