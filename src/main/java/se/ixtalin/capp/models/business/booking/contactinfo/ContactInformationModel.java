/*
 * Groups the contact details for four places tied to a booking: hospital, hotel,
 * ixtaLinContactInformation and booking, each a ContactInformationPlaceModel. An instance is made
 * only through the nested Builder. Its build() hands the builder to the private constructor, and
 * afterwards the getters give read-only access.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

public class ContactInformationModel {

    /**
     * These fields have no setters and are written only in the constructor. A getter returns null
     * for any place the builder was not given.
     */
    private ContactInformationPlaceModel hospital;

    private ContactInformationPlaceModel hotel;

    private ContactInformationPlaceModel ixtaLinContactInformation;

    private ContactInformationPlaceModel booking;

    public ContactInformationPlaceModel getHospital() {
        return hospital;
    }

    public ContactInformationPlaceModel getHotel() {
        return hotel;
    }

    public ContactInformationPlaceModel getIxtaLinContactInformation() {
        return ixtaLinContactInformation;
    }

    public ContactInformationPlaceModel getBooking() { return booking; }

    private ContactInformationModel(Builder builder) {
        hospital = builder.hospital;
        hotel = builder.hotel;
        ixtaLinContactInformation = builder.ixtaLinContactInformation;
        booking = builder.booking;
    }


    /**
     * Each setter keeps the last value passed and returns the builder for chaining. build() may be
     * called repeatedly, and each call produces a new instance that refers to the same place
     * objects.
     */
    public static final class Builder {
        private ContactInformationPlaceModel hospital;
        private ContactInformationPlaceModel hotel;
        private ContactInformationPlaceModel ixtaLinContactInformation;
        private ContactInformationPlaceModel booking;

        public Builder hospital(ContactInformationPlaceModel hospital) {
            this.hospital = hospital;
            return this;
        }

        public Builder hotel(ContactInformationPlaceModel hotel) {
            this.hotel = hotel;
            return this;
        }

        public Builder ixtaLinContactInformation(ContactInformationPlaceModel ixtaLinContactInformation) {
            this.ixtaLinContactInformation = ixtaLinContactInformation;
            return this;
        }

        public Builder booking(ContactInformationPlaceModel booking) {
            this.booking = booking;
            return this;
        }

        public ContactInformationModel build() {
            return new ContactInformationModel(this);
        }
    }
}
