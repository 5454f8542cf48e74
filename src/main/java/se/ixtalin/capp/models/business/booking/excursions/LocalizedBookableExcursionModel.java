/*
 * Bundles localized texts, a post URL, excursion and resort identifiers, the main passenger's name
 * and a list of periods into one value object that is assembled through a chained Builder. Each
 * Builder setter stores one field and returns the same Builder. build() then hands the Builder to
 * the private constructor, which copies each field across. No field is checked, so any value left
 * unset on the Builder reaches the model as null.
 */
package se.ixtalin.capp.models.business.booking.excursions;

import java.util.List;

public class LocalizedBookableExcursionModel {
    private final BookExcursionLocalizations bookExcursionLocalizations;
    private final String postExcursionUrl;
    private final String excursionTitle;
    private final String excursionTypeCode;
    private final String resortName;
    private final String resortCode;
    private final String mainPassengerFirstName;
    private final String mainPassengerLastName;
    private final List<ExcursionPeriod> excursionPeriods;

    /**
     * Private, so instances only come from Builder.build(). It reads the Builder's fields at that
     * moment, so later setter calls on the same Builder do not change a model that is already
     * built.
     */
    private LocalizedBookableExcursionModel(Builder builder) {
        bookExcursionLocalizations = builder.bookExcursionLocalizations;
        postExcursionUrl = builder.postExcursionUrl;
        excursionTitle = builder.excursionTitle;
        excursionTypeCode = builder.excursionTypeCode;
        resortName = builder.resortName;
        resortCode = builder.resortCode;
        mainPassengerFirstName = builder.mainPassengerFirstName;
        mainPassengerLastName = builder.mainPassengerLastName;
        excursionPeriods = builder.excursionPeriods;
    }


    public BookExcursionLocalizations getBookExcursionLocalizations() {
        return bookExcursionLocalizations;
    }

    public String getPostExcursionUrl() {
        return postExcursionUrl;
    }

    public String getExcursionTitle() {
        return excursionTitle;
    }

    public String getExcursionTypeCode() {
        return excursionTypeCode;
    }

    public String getResortName() {
        return resortName;
    }

    public String getResortCode() {
        return resortCode;
    }

    public String getMainPassengerFirstName() {
        return mainPassengerFirstName;
    }

    public String getMainPassengerLastName() {
        return mainPassengerLastName;
    }

    /**
     * Returns the same list object that was passed to the Builder, not a copy. Changes the caller
     * makes to that list after building appear here, and changes made through this getter reach
     * the caller's list.
     */
    public List<ExcursionPeriod> getExcursionPeriods() {
        return excursionPeriods;
    }

    /**
     * Holds values until build() is called. One Builder can call build() several times, and each
     * call makes a fresh model from the fields as they stand. For example, setting only resortName
     * between two calls yields two models that differ only there.
     */
    public static final class Builder {
        private BookExcursionLocalizations bookExcursionLocalizations;
        private String postExcursionUrl;
        private String excursionTitle;
        private String excursionTypeCode;
        private String resortName;
        private String resortCode;
        private String mainPassengerFirstName;
        private String mainPassengerLastName;
        private List<ExcursionPeriod> excursionPeriods;

        public Builder bookExcursionLocalizations(BookExcursionLocalizations bookExcursionLocalizations) {
            this.bookExcursionLocalizations = bookExcursionLocalizations;
            return this;
        }

        public Builder postExcursionUrl(String postExcursionUrl) {
            this.postExcursionUrl = postExcursionUrl;
            return this;
        }

        public Builder excursionTitle(String excursionTitle) {
            this.excursionTitle = excursionTitle;
            return this;
        }

        public Builder excursionTypeCode(String excursionTypeCode) {
            this.excursionTypeCode = excursionTypeCode;
            return this;
        }

        public Builder resortName(String resortName) {
            this.resortName = resortName;
            return this;
        }

        public Builder resortCode(String resortCode) {
            this.resortCode = resortCode;
            return this;
        }

        public Builder mainPassengerFirstName(String mainPassengerFirstName) {
            this.mainPassengerFirstName = mainPassengerFirstName;
            return this;
        }

        public Builder mainPassengerLastName(String mainPassengerLastName) {
            this.mainPassengerLastName = mainPassengerLastName;
            return this;
        }

        /**
         * Stores the reference as given, and a null or empty list is accepted without checks.
         */
        public Builder excursionPeriods(List<ExcursionPeriod> excursionPeriods) {
            this.excursionPeriods = excursionPeriods;
            return this;
        }

        public LocalizedBookableExcursionModel build() {
            return new LocalizedBookableExcursionModel(this);
        }
    }
}
