/*
 * Describes one place to contact: its Location, an address, extra information and a list of
 * ContactModel entries, each a typed value with hours and a description. TransferModel and
 * ContactInformationModel both use it for their contact details.
 */
package se.ixtalin.capi.models.booking.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import se.ixtalin.capi.models.booking.common.Location;

public class ContactInformationPlaceModel implements Serializable {

    private static final String TAG = ContactInformationPlaceModel.class.getSimpleName();

    private static final long serialVersionUID = -1145873369711914849L;

    @SerializedName("location")
    public Location location;

    @SerializedName("contacts")
    public List<ContactModel> contactModels;

    @SerializedName("extraInformation")
    public String extraInformation;

    @SerializedName("address")
    public String address;
}
