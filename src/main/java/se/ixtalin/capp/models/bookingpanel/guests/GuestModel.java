/*
 * Holds one guest group for the booking panel: an adult count and an ordered list of child ages.
 * It is built from API GuestItem responses or from a default adult count, then edited through the
 * change methods and read back through the count methods. The children count is the size of the
 * age list, so adding or removing a child means adding or removing an age. As a Parcelable it
 * writes the adult count and then the age list, and the Parcel constructor must read them back in
 * that same order.
 */
package se.ixtalin.capp.models.bookingpanel.guests;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;
import se.ixtalin.data.api.entity.request.bookingpanel.form.Guests;
import se.ixtalin.data.api.entity.response.bookingpanel.form.Child;
import se.ixtalin.data.api.entity.response.bookingpanel.form.GuestItem;

public class GuestModel extends BaseBookingPanelModel<Guests> implements Parcelable {

    private int adults;
    /**
     * Ages in the order the children were added; index i is the age of child i, and the list
     * length is the children count.
     */
    private List<Integer> childrenAges = new ArrayList<>();

    private GuestModel() {
    }

    protected GuestModel(Parcel in) {
        adults = in.readInt();
        childrenAges = new ArrayList<>();
        in.readList(childrenAges, Integer.class.getClassLoader());
    }

    public static List<GuestModel> getFrom(List<GuestItem> items) {
        // A null list yields an empty result rather than null, so callers can iterate it without a
        // check.
        List<GuestModel> guestModels = new ArrayList<>(items != null ? items.size() : 0);
        if (items != null) {
            for (GuestItem guestItem : items) {
                guestModels.add(getFrom(guestItem));
            }
        }
        return guestModels;
    }

    public static GuestModel getFrom(GuestItem item) {
        GuestModel guestModel = new GuestModel();
        guestModel.adults = item.getAdults();
        // Ages are copied in the response's order; a null children list leaves the model with no
        // children.
        List<Child> children = item.getChildren();
        if (children != null) {
            for (Child child : children) {
                guestModel.childrenAges.add(child.getAge());
            }
        }
        return guestModel;
    }

    public static GuestModel getDefaultModel(int adultsCount) {
        GuestModel guestModel = new GuestModel();
        guestModel.adults = adultsCount;
        return guestModel;
    }

    public int getAdults() {
        return adults;
    }

    public void changeAdultsCount(int adults) {
        this.adults = adults;
    }

    public void changeChildAge(int index, int newAge) {
        // Follows the List.set contract, so an index outside 0 to getChildrenCount() - 1 throws
        // instead of growing the list.
        childrenAges.set(index, newAge);
    }

    /**
     * Changes the count by one child per call: a larger newCount appends one child of
     * defaultChildAge, any other value drops the last child, and dropping from an empty list does
     * nothing.
     */
    public void changeChildrenCount(int newCount, int defaultChildAge) {
        if (newCount > getChildrenCount()) {
            addLastChild(defaultChildAge);
        } else {
            removeLastChild();
        }
    }

    private void removeLastChild() {
        if (childrenAges.size() == 0) {
            return;
        }
        childrenAges.remove(childrenAges.size() - 1);
    }

    private void addLastChild(int defaultAge) {
        childrenAges.add(defaultAge);
    }

    /**
     * Returns the live list, so edits made through it change this model.
     */
    @NonNull
    public List<Integer> getChildrenAges() {
        return childrenAges;
    }

    public int getChildrenCount() {
        return childrenAges.size();
    }

    /**
     * The limit is inclusive: ages 1, 2 and 5 with maxInfantAge 2 give 2 infants.
     */
    public int getInfantCount(int maxInfantAge) {
        int infants = 0;
        for (Integer age : childrenAges) {
            if (age <= maxInfantAge) {
                infants++;
            }
        }
        return infants;
    }

    public int getGuestsCount() {
        // Infants are included among the children, so 2 adults and 3 children of any age give 5.
        return adults + getChildrenCount();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adults);
        dest.writeList(childrenAges);
    }

    public static final Creator<GuestModel> CREATOR = new Creator<GuestModel>() {
        @Override
        public GuestModel createFromParcel(Parcel in) {
            return new GuestModel(in);
        }

        @Override
        public GuestModel[] newArray(int size) {
            return new GuestModel[size];
        }
    };
}
