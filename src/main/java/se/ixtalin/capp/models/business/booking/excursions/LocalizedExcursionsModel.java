/*
 * Holds localized excursion texts and three separate excursion lists (booked, bookable and a
 * general one). It also holds a flag for whether bookable excursions are enabled, plus reservation
 * and resort codes, all set through a chained Builder. build() passes the Builder to the private
 * constructor, which copies each field once. No list is copied, filtered or compared against the
 * others, so nothing here keeps the three lists consistent with one another.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import java.util.List;

public class LocalizedExcursionsModel {
    private final ExcursionLocalizations excursionLocalizations;
    private final List<ExcursionModel> bookedExcursions;
    private final List<ExcursionModel> bookableExcursions;
    private final List<ExcursionModel> excursions;
    /**
     * Set only through the Builder. It defaults to false when isBookableExcursionsEnabled(...) is
     * never called, regardless of whether bookableExcursions is empty or null.
     */
    private final boolean isBookableExcursionsEnabled;
    private final String reservationCode;
    private final String resortCode;

    /**
     * Reads the Builder once. Because the list fields hold references, the model and the Builder's
     * caller share the same three list objects.
     */
    private LocalizedExcursionsModel(Builder builder) {
        excursionLocalizations = builder.excursionLocalizations;
        bookedExcursions = builder.bookedExcursions;
        bookableExcursions = builder.bookableExcursions;
        excursions = builder.excursions;
        isBookableExcursionsEnabled = builder.isBookableExcursionsEnabled;
        reservationCode = builder.reservationCode;
        resortCode = builder.resortCode;
    }

    public ExcursionLocalizations getExcursionLocalizations() {
        return excursionLocalizations;
    }

    public List<ExcursionModel> getBookedExcursions() {
        return bookedExcursions;
    }

    public List<ExcursionModel> getBookableExcursions() {
        return bookableExcursions;
    }

    public List<ExcursionModel> getExcursions() {
        return excursions;
    }

    public boolean isBookableExcursionsEnabled() {
        return isBookableExcursionsEnabled;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getResortCode() {
        return resortCode;
    }

    /**
     * Unset list fields stay null rather than empty, so callers of the getters must handle null.
     * build() may be called again after changing a field to get a separate model.
     */
    public static final class Builder {
        private ExcursionLocalizations excursionLocalizations;
        private List<ExcursionModel> bookedExcursions;
        private List<ExcursionModel> bookableExcursions;
        private List<ExcursionModel> excursions;
        private boolean isBookableExcursionsEnabled;
        private String reservationCode;
        private String resortCode;

        public Builder excursionLocalizations(ExcursionLocalizations excursionLocalizations) {
            this.excursionLocalizations = excursionLocalizations;
            return this;
        }

        public Builder bookedExcursions(List<ExcursionModel> bookedExcursions) {
            this.bookedExcursions = bookedExcursions;
            return this;
        }

        public Builder bookableExcursions(List<ExcursionModel> bookableExcursions) {
            this.bookableExcursions = bookableExcursions;
            return this;
        }

        public Builder excursions(List<ExcursionModel> excursions) {
            this.excursions = excursions;
            return this;
        }

        /**
         * Unlike the other setters, this one keeps the "is" prefix of the field name.
         */
        public Builder isBookableExcursionsEnabled(boolean isBookableExcursionsEnabled) {
            this.isBookableExcursionsEnabled = isBookableExcursionsEnabled;
            return this;
        }

        public Builder reservationCode(String reservationCode) {
            this.reservationCode = reservationCode;
            return this;
        }

        public Builder resortCode(String resortCode) {
            this.resortCode = resortCode;
            return this;
        }

        public LocalizedExcursionsModel build() {
            return new LocalizedExcursionsModel(this);
        }

    }
}
