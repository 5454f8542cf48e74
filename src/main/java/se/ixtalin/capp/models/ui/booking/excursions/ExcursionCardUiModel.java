/*
 * Holds the read-only data for one excursion card: two URLs, reservation and resort codes, a
 * check-in date string, and a titled list of booked excursions. Values are collected in the nested
 * Builder and copied field by field into the card when build() is called. After that the card
 * exposes them only through getters.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import java.util.ArrayList;
import java.util.List;

public class ExcursionCardUiModel {

    private final String imageUrl;
    private final String websiteUrl;
    private final String reservationCode;
    private final String resortCode;
    private final String checkinDate;
    private final String bookedExcursionsTitle;
    private final List<BookedExcursionUiModel> bookedExcursions;

    /**
     * Copies each builder field as is. The booked-excursions list is the same object the builder
     * held, not a copy, so later changes to that list show through getBookedExcursions().
     */
    private ExcursionCardUiModel(Builder builder) {
        imageUrl = builder.imageUrl;
        websiteUrl = builder.websiteUrl;
        reservationCode = builder.reservationCode;
        resortCode = builder.resortCode;
        checkinDate = builder.checkinDate;
        bookedExcursionsTitle = builder.bookedExcursionsTitle;
        bookedExcursions = builder.bookedExcursions;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getReservationCode() {
        return reservationCode;
    }

    public String getResortCode() {
        return resortCode;
    }

    public String getCheckinDate() {
        return checkinDate;
    }

    public String getBookedExcursionsTitle() {
        return bookedExcursionsTitle;
    }

    /**
     * Returns the stored list itself. It is empty by default and is null only if null was passed
     * to the builder.
     */
    public List<BookedExcursionUiModel> getBookedExcursions() {
        return bookedExcursions;
    }

    public static final class Builder {
        private String imageUrl;
        private String websiteUrl;
        private String reservationCode;
        private String resortCode;
        private String checkinDate;
        private String bookedExcursionsTitle;
        /**
         * Starts as a new empty ArrayList, so a card built without calling bookedExcursions() has
         * an empty list rather than null. The string fields have no such default and stay null.
         */
        private List<BookedExcursionUiModel> bookedExcursions = new ArrayList<>();

        public Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder websiteUrl(String websiteUrl) {
            this.websiteUrl = websiteUrl;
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

        public Builder checkinDate(String checkinDate) {
            this.checkinDate = checkinDate;
            return this;
        }

        public Builder bookedExcursionsTitle(String bookedExcursionsTitle) {
            this.bookedExcursionsTitle = bookedExcursionsTitle;
            return this;
        }

        public Builder bookedExcursions(List<BookedExcursionUiModel> bookedExcursions) {
            this.bookedExcursions = bookedExcursions;
            return this;
        }

        /**
         * Each call makes a new card from the builder's current values, so one builder can produce
         * several cards that share the same list object.
         */
        public ExcursionCardUiModel build() {
            return new ExcursionCardUiModel(this);
        }
    }

}
