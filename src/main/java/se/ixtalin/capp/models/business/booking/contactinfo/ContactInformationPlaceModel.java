/*
 * Describes one contact place: a list of ContactModel entries, an address string, a Location and
 * optional extra text. It is assembled through the nested Builder, whose build() passes itself to
 * the private constructor. The values are read back through getters only.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.booking.Location;

public class ContactInformationPlaceModel {

    /**
     * The list reference is stored exactly as given to the builder, so later changes to that list
     * show through getContactModels(). A builder that never received a list leaves this null.
     */
    private List<ContactModel> contactModels;

    private String address;

    private Location location;

    /**
     * Only this field is marked nullable. The others carry no annotation, yet each is also null
     * when its setter was never called.
     */
    @Nullable
    private String extraInformation;

    public List<ContactModel> getContactModels() {
        return contactModels;
    }

    public String getAddress() {
        return address;
    }

    public Location getLocation() {
        return location;
    }

    @Nullable
    public String getExtraInformation() {
        return extraInformation;
    }

    private ContactInformationPlaceModel(Builder builder) {
        contactModels = builder.contactModels;
        address = builder.address;
        location = builder.location;
        extraInformation = builder.extraInformation;
    }


    public static final class Builder {
        private List<ContactModel> contactModels;
        private String address;
        private Location location;
        private String extraInformation;


        public Builder contactModels(List<ContactModel> contactModels) {
            this.contactModels = contactModels;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        /**
         * Accepts null, which fits the nullable field it fills.
         */
        public Builder extraInformation(String extraInformation) {
            this.extraInformation = extraInformation;
            return this;
        }

        public ContactInformationPlaceModel build() {
            return new ContactInformationPlaceModel(this);
        }
    }
}
