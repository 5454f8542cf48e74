/*
 * Turns airport items from the booking panel form response into Parcelable airport options holding
 * a title, an enabled flag and codes. Instances are built only by the getFrom factories or from a
 * Parcel. The list factory returns an unmodifiable list. Equality and hashing use the title and
 * codes but ignore enabled. The Parcel form writes title, enabled byte, then codes, and the Parcel
 * constructor reads them back in that order.
 */
package se.ixtalin.capp.models.bookingpanel.airport;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;
import se.ixtalin.data.api.entity.response.bookingpanel.form.AirportItem;

public class AirportModel extends BaseBookingPanelModel<String> implements Parcelable {
    private boolean enabled;

    /**
     * Private, so the getFrom factories and the Parcel constructor are the only ways to get an
     * instance.
     */
    private AirportModel() {
    }

    public static AirportModel getFrom(AirportItem pAirportItem) {
        AirportModel localAirportModel = new AirportModel();

        localAirportModel.title = pAirportItem.getTitle();
        localAirportModel.enabled = pAirportItem.enabled();

        if (pAirportItem.getCode() != null) {
            // Copies the codes into this model's own list; when the item has no codes the list
            // stays empty rather than null.
            localAirportModel.code.addAll(pAirportItem.getCode());
        }

        return localAirportModel;
    }

    @NonNull
    public static List<AirportModel> getFrom(@Nullable List<AirportItem> pAirports) {
        if (pAirports != null) {
            List<AirportModel> localModels = new ArrayList<>(pAirports.size());
            for (AirportItem localAirport : pAirports) {
                localModels.add(getFrom(localAirport));
            }
            // Callers get a read-only list: add or remove throws UnsupportedOperationException. A
            // null input gives an empty list.
            return Collections.unmodifiableList(localModels);
        }
        return Collections.emptyList();
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;

        final AirportModel that = (AirportModel) pO;

        // enabled is left out, so two airports that differ only in enabled are equal and share a
        // hash code.
        if (title != null ? !title.equals(that.getTitle()) : that.getTitle() != null) return false;
        return code != null ? code.equals(that.getCode()) : that.getCode() == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        return result;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes: title, enabled as a byte (non-zero
     * means true), then the code list.
     */
    protected AirportModel(Parcel pIn) {
        title = pIn.readString();
        enabled = pIn.readByte() != 0;
        code = new ArrayList<>();
        pIn.readList(code,String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel pDest, int pI) {
        pDest.writeString(title);
        pDest.writeByte((byte) (enabled ? 1 : 0));
        pDest.writeList(code);
    }

    public static final Parcelable.Creator<AirportModel> CREATOR = new Parcelable.Creator<AirportModel>() {
        @Override
        public AirportModel createFromParcel(Parcel pIn) {
            return new AirportModel(pIn);
        }

        @Override
        public AirportModel[] newArray(int pSize) {
            return new AirportModel[pSize];
        }
    };
}
