/*
 * Holds the display strings for the screens that show a booked excursion and confirm a booking.
 * These cover titles for both screens, section headings, confirmation texts, arrival and payment
 * texts, a service phone string and two date format strings. Like the other localization classes
 * in this package, it is immutable, is built only through its nested Builder, and exposes each
 * value through a plain getter. Any value never passed to the builder stays null.
 */
package se.ixtalin.capp.models.business.booking.excursions;

public class BookedExcursionLocalizations {
    private final String screenTitleDetails;
    private final String screenTitleSuccess;
    private final String bookingDateTitle;
    private final String bookingPassengersTitle;
    private final String confirmationTitle;
    private final String confirmationSubTitle;
    private final String confirmationText;
    private final String bookMoreText;
    /**
     * Stored as one string; this class takes no count and does not choose between singular and
     * plural forms.
     */
    private final String pluralBookingPassengers;
    private final String servicePhone;

    /**
     * The two arrival texts are separate values with separate getters. Nothing in this class
     * chooses between them, so the caller decides which one applies.
     */
    private final String beforeArrivalText;
    private final String afterArrivalText;

    /**
     * Stored on its own like the other strings; it has no link to any amount or date held in this
     * class.
     */
    private final String duePaymentText;

    /**
     * Both format strings are kept as plain text with no parsing or checking here, so a malformed
     * pattern only shows up where a caller applies it.
     */
    private final String longDateFormat;
    private final String fullDateFormat;

    /**
     * Private, so instances come only from Builder.build. Each of the fifteen fields is copied
     * once, so later changes to the builder are not seen by this object.
     */
    private BookedExcursionLocalizations(Builder builder) {
        screenTitleDetails = builder.screenTitleDetails;
        screenTitleSuccess = builder.screenTitleSuccess;
        bookingDateTitle = builder.bookingDateTitle;
        bookingPassengersTitle = builder.bookingPassengersTitle;
        confirmationTitle = builder.confirmationTitle;
        confirmationSubTitle = builder.confirmationSubTitle;
        confirmationText = builder.confirmationText;
        bookMoreText = builder.bookMoreText;
        pluralBookingPassengers = builder.pluralBookingPassengers;
        servicePhone = builder.servicePhone;
        beforeArrivalText = builder.beforeArrivalText;
        afterArrivalText = builder.afterArrivalText;
        duePaymentText = builder.duePaymentText;
        longDateFormat = builder.longDateFormat;
        fullDateFormat = builder.fullDateFormat;
    }

    public String getScreenTitleDetails() {
        return screenTitleDetails;
    }

    public String getScreenTitleSuccess() {
        return screenTitleSuccess;
    }

    public String getBookingDateTitle() {
        return bookingDateTitle;
    }

    public String getBookingPassengersTitle() {
        return bookingPassengersTitle;
    }

    public String getConfirmationTitle() {
        return confirmationTitle;
    }

    public String getConfirmationSubTitle() {
        return confirmationSubTitle;
    }

    public String getConfirmationText() {
        return confirmationText;
    }

    public String getBookMoreText() {
        return bookMoreText;
    }

    public String getPluralBookingPassengers() {
        return pluralBookingPassengers;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getBeforeArrivalText() {
        return beforeArrivalText;
    }

    public String getAfterArrivalText() {
        return afterArrivalText;
    }

    public String getDuePaymentText() {
        return duePaymentText;
    }

    public String getLongDateFormat() {
        return longDateFormat;
    }

    public String getFullDateFormat() {
        return fullDateFormat;
    }

    /**
     * Mutable and independent of any built instance. Every setter stores its argument, overwriting
     * any earlier value for that field, and returns this builder so calls chain. Fields never set
     * remain null in the built object.
     */
    public static final class Builder {
        private String screenTitleDetails;
        private String screenTitleSuccess;
        private String bookingDateTitle;
        private String bookingPassengersTitle;
        private String confirmationTitle;
        private String confirmationSubTitle;
        private String confirmationText;
        private String bookMoreText;
        private String pluralBookingPassengers;
        private String servicePhone;
        private String beforeArrivalText;
        private String afterArrivalText;
        private String duePaymentText;
        private String longDateFormat;
        private String fullDateFormat;

        public Builder screenTitleDetails(String screenTitleDetails) {
            this.screenTitleDetails = screenTitleDetails;

            return this;
        }

        public Builder screenTitleSuccess(String screenTitleSuccess) {
            this.screenTitleSuccess = screenTitleSuccess;

            return this;
        }

        public Builder bookingDateTitle(String bookingDateTitle) {
            this.bookingDateTitle = bookingDateTitle;

            return this;
        }

        public Builder bookingPassengersTitle(String bookingPassengersTitle) {
            this.bookingPassengersTitle = bookingPassengersTitle;

            return this;
        }

        public Builder confirmationTitle(String confirmationTitle) {
            this.confirmationTitle = confirmationTitle;

            return this;
        }

        public Builder confirmationSubTitle(String confirmationSubTitle) {
            this.confirmationSubTitle = confirmationSubTitle;

            return this;
        }

        public Builder confirmationText(String confirmationText) {
            this.confirmationText = confirmationText;

            return this;
        }

        public Builder bookMoreText(String bookMoreText) {
            this.bookMoreText = bookMoreText;

            return this;
        }

        public Builder pluralBookingPassengers(String pluralBookingPassengers) {
            this.pluralBookingPassengers = pluralBookingPassengers;

            return this;
        }

        public Builder servicePhone(String servicePhone) {
            this.servicePhone = servicePhone;

            return this;
        }

        public Builder beforeArrivalText(String beforeArrivalText) {
            this.beforeArrivalText = beforeArrivalText;

            return this;
        }

        public Builder afterArrivalText(String afterArrivalText) {
            this.afterArrivalText = afterArrivalText;

            return this;
        }

        public Builder duePaymentText(String duePaymentText) {
            this.duePaymentText = duePaymentText;

            return this;
        }

        public Builder longDateFormat(String longDateFormat) {
            this.longDateFormat = longDateFormat;

            return this;
        }

        public Builder fullDateFormat(String fullDateFormat) {
            this.fullDateFormat = fullDateFormat;

            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several objects that differ only in the fields changed between calls.
         */
        public BookedExcursionLocalizations build() {
            return new BookedExcursionLocalizations(this);
        }
    }
}
