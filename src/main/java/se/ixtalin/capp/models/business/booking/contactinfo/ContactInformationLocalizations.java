/*
 * Holds the fixed set of display strings for a contact-information screen. These are a title and a
 * card title, labels for email, SMS and phone, headers for the hotel, hospital, Tc representative
 * and booking sections, and labels for address, open hours, map and map view. Values are gathered
 * on the nested Builder through chained setters. build() then passes the builder to the private
 * constructor, which freezes them into final fields. Getters are the only way to read them, and
 * Builder plus build() is the only way to get an instance.
 */
package se.ixtalin.capp.models.business.booking.contactinfo;

public class ContactInformationLocalizations {

    /**
     * Every field is final and assigned once in the constructor, so a built instance never
     * changes. A field whose builder setter was never called stays null.
     */
    private final String title;
    private final String cardTitle;
    private final String email;
    private final String sms;
    private final String phone;
    private final String sectionHeaderHotel;
    private final String sectionHeaderHospital;
    private final String sectionHeaderTcRepresentative;
    private final String sectionHeaderBooking;
    private final String address;
    private final String openHoursFormat;
    private final String map;
    private final String viewOnMap;

    /**
     * Copies the builder's values one field at a time. Strings are immutable and the builder
     * itself is not kept, so calling setters on the same builder after build() leaves instances
     * already built untouched.
     */
    private ContactInformationLocalizations(Builder builder) {
        title = builder.title;
        cardTitle = builder.cardTitle;
        email = builder.email;
        sms = builder.sms;
        phone = builder.phone;
        sectionHeaderHotel = builder.sectionHeaderHotel;
        sectionHeaderHospital = builder.sectionHeaderHospital;
        sectionHeaderTcRepresentative = builder.sectionHeaderTcRepresentative;
        sectionHeaderBooking = builder.sectionHeaderBooking;
        address = builder.address;
        openHoursFormat = builder.openHoursFormat;
        map = builder.map;
        viewOnMap = builder.viewOnMap;
    }

    public String getTitle() {
        return title;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public String getEmail() {
        return email;
    }

    public String getSms() {
        return sms;
    }

    public String getPhone() {
        return phone;
    }

    public String getSectionHeaderHotel() {
        return sectionHeaderHotel;
    }

    public String getSectionHeaderHospital() {
        return sectionHeaderHospital;
    }

    public String getSectionHeaderTcRepresentative() {
        return sectionHeaderTcRepresentative;
    }

    public String getSectionHeaderBooking() {
        return sectionHeaderBooking;
    }

    public String getAddress() {
        return address;
    }

    public String getOpenHoursFormat() {
        return openHoursFormat;
    }

    public String getMap() {
        return map;
    }

    public String getViewOnMap() {
        return viewOnMap;
    }

    /**
     * Mutable collector for the thirteen strings. Nothing is required or validated, so build() on
     * a fresh builder yields an instance whose getters all return null.
     */
    public static final class Builder {
        private String title;
        private String cardTitle;
        private String email;
        private String sms;
        private String phone;
        private String sectionHeaderHotel;
        private String sectionHeaderHospital;
        private String sectionHeaderTcRepresentative;
        private String sectionHeaderBooking;
        private String address;
        private String openHoursFormat;
        private String map;
        private String viewOnMap;

        /**
         * Like every setter here, it stores its argument, null included, and returns this same
         * builder so calls can be chained. Calling one twice keeps the last value.
         */
        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder cardTitle(String cardTitle) {
            this.cardTitle = cardTitle;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder sms(String sms) {
            this.sms = sms;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder sectionHeaderHotel(String sectionHeaderHotel) {
            this.sectionHeaderHotel = sectionHeaderHotel;
            return this;
        }

        public Builder sectionHeaderHospital(String sectionHeaderHospital) {
            this.sectionHeaderHospital = sectionHeaderHospital;
            return this;
        }

        public Builder sectionHeaderTcRepresentative(String sectionHeaderTcRepresentative) {
            this.sectionHeaderTcRepresentative = sectionHeaderTcRepresentative;
            return this;
        }

        public Builder sectionHeaderBooking(String sectionHeaderBooking) {
            this.sectionHeaderBooking = sectionHeaderBooking;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder openHoursFormat(String openHoursFormat) {
            this.openHoursFormat = openHoursFormat;
            return this;
        }

        public Builder map(String map) {
            this.map = map;
            return this;
        }

        public Builder viewOnMap(String viewOnMap) {
            this.viewOnMap = viewOnMap;
            return this;
        }

        /**
         * Can be called more than once, and each call returns a new, separate instance holding the
         * builder's current values. For example, after title("A") then build(), and then
         * title("B") then build(), the first object still returns "A" and the second returns "B".
         */
        public ContactInformationLocalizations build() {
            return new ContactInformationLocalizations(this);
        }
    }

}
