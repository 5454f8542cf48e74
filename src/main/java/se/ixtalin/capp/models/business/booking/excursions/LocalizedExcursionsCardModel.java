/*
 * Gathers what an excursions card needs: localized texts, the booked excursions, image and website
 * URLs, a reservation code, a resort code and a check-in date kept as text. These are filled
 * through a chained Builder whose build() hands itself to the private constructor. Any field the
 * Builder never sets arrives as null, because neither the Builder nor the constructor checks
 * anything.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import java.util.List;

public class LocalizedExcursionsCardModel {
    private final ExcursionLocalizations excursionLocalizations;
    private final List<ExcursionModel> bookedExcursions;
    private final String imageUrl;
    private final String websiteUrl;
    private final String reservationCode;
    private final String resortCode;
    /**
     * Kept as a String, so whatever format the caller supplied is passed on unparsed and
     * unchecked.
     */
    private final String checkinDate;

    private LocalizedExcursionsCardModel(Builder builder) {
        excursionLocalizations = builder.excursionLocalizations;
        bookedExcursions = builder.bookedExcursions;
        imageUrl = builder.imageUrl;
        websiteUrl = builder.websiteUrl;
        reservationCode = builder.reservationCode;
        resortCode = builder.resortCode;
        checkinDate = builder.checkinDate;
    }

    public ExcursionLocalizations getExcursionLocalizations() {
        return excursionLocalizations;
    }

    /**
     * Gives back the caller's own list object, so edits made to it after build() show up here.
     */
    public List<ExcursionModel> getBookedExcursions() {
        return bookedExcursions;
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

    /**
     * Each call to build() makes a new card from the fields as they stand. One Builder can
     * therefore produce several cards, for example by changing only imageUrl between two calls.
     */
    public static final class Builder {
        private ExcursionLocalizations excursionLocalizations;
        private List<ExcursionModel> bookedExcursions;
        private String imageUrl;
        private String websiteUrl;
        private String reservationCode;
        private String resortCode;
        private String checkinDate;

        public Builder excursionLocalizations(ExcursionLocalizations excursionLocalizations) {
            this.excursionLocalizations = excursionLocalizations;
            return this;
        }

        /**
         * No copy is made, and an empty or null list is accepted as is.
         */
        public Builder bookedExcursions(List<ExcursionModel> bookedExcursions) {
            this.bookedExcursions = bookedExcursions;
            return this;
        }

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

        public LocalizedExcursionsCardModel build() {
            return new LocalizedExcursionsCardModel(this);
        }
    }
}
