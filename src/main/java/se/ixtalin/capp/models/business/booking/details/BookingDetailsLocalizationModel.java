/*
 * Carries the display strings for a booking-details screen. These are the titles for the details
 * and booking-extras sections, the booking reference and ticket labels, and a main-passenger
 * label. They also include singular and plural forms for fellow passengers and for passengers,
 * plus a details label. The nested Builder gathers them through chained setters, and build()
 * passes it to the private constructor, which copies every value into a final field. After that
 * the strings are only read back through getters, and there is no other way to create an instance.
 */
package se.ixtalin.capp.models.business.booking.details;

public class BookingDetailsLocalizationModel {

    /**
     * All ten fields are final and set once in the constructor, so a built object never changes. A
     * label whose setter was never called is null.
     */
    private final String detailsTitle;
    private final String detailsBookingExtrasTitle;
    private final String bookingReferenceLable;
    private final String bookingTicketTitle;
    private final String bookingMainPassengerLabel;
    /**
     * Singular and plural forms are separate strings, and no method here picks between them; each
     * is returned as given.
     */
    private final String bookingFellowPassengerSingularLabel;
    private final String bookingFellowPassengersPluralLabel;
    private final String bookingPassengerSingularLabel;
    private final String bookingPassengersPluralLabel;
    private final String bookingDetailsLabel;

    /**
     * Reads the builder's private fields directly, which works because Builder is nested in this
     * class. The builder is not kept, so later setter calls on it leave this object untouched.
     */
    private BookingDetailsLocalizationModel(Builder builder) {
        detailsTitle = builder.detailsTitle;
        detailsBookingExtrasTitle = builder.detailsBookingExtrasTitle;
        bookingReferenceLable = builder.bookingReferenceLable;
        bookingTicketTitle = builder.bookingTicketTitle;
        bookingMainPassengerLabel = builder.bookingMainPassengerLabel;
        bookingFellowPassengerSingularLabel = builder.bookingFellowPassengerSingularLabel;
        bookingFellowPassengersPluralLabel = builder.bookingFellowPassengersPluralLabel;
        bookingPassengerSingularLabel = builder.bookingPassengerSingularLabel;
        bookingPassengersPluralLabel = builder.bookingPassengersPluralLabel;
        bookingDetailsLabel = builder.bookingDetailsLabel;
    }

    public String getDetailsTitle() {
        return detailsTitle;
    }

    public String getDetailsBookingExtrasTitle() {
        return detailsBookingExtrasTitle;
    }

    public String getBookingReferenceLable() {
        return bookingReferenceLable;
    }

    public String getBookingTicketTitle() {
        return bookingTicketTitle;
    }

    public String getBookingMainPassengerLabel() {
        return bookingMainPassengerLabel;
    }

    public String getBookingFellowPassengerSingularLabel() {
        return bookingFellowPassengerSingularLabel;
    }

    public String getBookingFellowPassengersPluralLabel() {
        return bookingFellowPassengersPluralLabel;
    }

    public String getBookingPassengerSingularLabel() {
        return bookingPassengerSingularLabel;
    }

    public String getBookingPassengersPluralLabel() {
        return bookingPassengersPluralLabel;
    }

    public String getBookingDetailsLabel() {
        return bookingDetailsLabel;
    }

    /**
     * Nothing is required or checked, so build() on an untouched builder gives an object whose ten
     * getters all return null.
     */
    public static final class Builder {
        private String detailsTitle;
        private String detailsBookingExtrasTitle;
        private String bookingReferenceLable;
        private String bookingTicketTitle;
        private String bookingMainPassengerLabel;
        private String bookingFellowPassengerSingularLabel;
        private String bookingFellowPassengersPluralLabel;
        private String bookingPassengerSingularLabel;
        private String bookingPassengersPluralLabel;
        private String bookingDetailsLabel;

        /**
         * Like every setter here, it accepts null, overwrites any earlier value and returns the
         * same builder so calls chain. For example: new
         * Builder().detailsTitle("A").bookingTicketTitle("B").build().
         */
        public Builder detailsTitle(String detailsTitle) {
            this.detailsTitle = detailsTitle;
            return this;
        }

        public Builder detailsBookingExtrasTitle(String detailsBookingExtrasTitle) {
            this.detailsBookingExtrasTitle = detailsBookingExtrasTitle;
            return this;
        }

        public Builder bookingReferenceLable(String bookingReferenceLable) {
            this.bookingReferenceLable = bookingReferenceLable;
            return this;
        }

        public Builder bookingTicketTitle(String bookingTicketTitle) {
            this.bookingTicketTitle = bookingTicketTitle;
            return this;
        }

        public Builder bookingMainPassengerLabel(String bookingMainPassengerLabel) {
            this.bookingMainPassengerLabel = bookingMainPassengerLabel;
            return this;
        }

        public Builder bookingFellowPassengerSingularLabel(String bookingFellowPassengerSingularLabel) {
            this.bookingFellowPassengerSingularLabel = bookingFellowPassengerSingularLabel;
            return this;
        }

        public Builder bookingFellowPassengersPluralLabel(String bookingFellowPassengersPluralLabel) {
            this.bookingFellowPassengersPluralLabel = bookingFellowPassengersPluralLabel;
            return this;
        }

        public Builder bookingPassengerSingularLabel(String bookingPassengerSingularLabel) {
            this.bookingPassengerSingularLabel = bookingPassengerSingularLabel;
            return this;
        }

        public Builder bookingPassengersPluralLabel(String bookingPassengersPluralLabel) {
            this.bookingPassengersPluralLabel = bookingPassengersPluralLabel;
            return this;
        }

        public Builder bookingDetailsLabel(String bookingDetailsLabel) {
            this.bookingDetailsLabel = bookingDetailsLabel;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values. One builder can
         * therefore produce several objects that differ only in what was changed between calls.
         */
        public BookingDetailsLocalizationModel build() {
            return new BookingDetailsLocalizationModel(this);
        }
    }
}
