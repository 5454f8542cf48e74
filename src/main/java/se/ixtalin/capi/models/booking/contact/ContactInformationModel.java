/*
 * Bundles a booking's contact details by place: hotel, hospital, the booking itself and
 * ixtaLinContactInformation. Each is a ContactInformationPlaceModel, and any of them is null when
 * the JSON leaves it out.
 */
package se.ixtalin.capi.models.booking.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInformationModel implements Serializable {

    private static final long serialVersionUID = 6587262886674354463L;

    @SerializedName("hotel")
    public ContactInformationPlaceModel hotel;

    @SerializedName("hospital")
    public ContactInformationPlaceModel hospital;

    @SerializedName("booking")
    public ContactInformationPlaceModel booking;

    @SerializedName("ixtaLinContactInformation")
    public ContactInformationPlaceModel ixtaLinContactInformation;

}
