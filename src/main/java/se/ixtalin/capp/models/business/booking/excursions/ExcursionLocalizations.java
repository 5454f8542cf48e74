/*
 * Holds the display strings for a screen that lists excursions, with separate headings and texts
 * for booked and bookable ones, plus an offline message and a short date format string. An
 * instance is immutable and is built only through the nested Builder. The Builder's chained
 * setters collect values, and its build call copies them across. Every value left unset stays
 * null, so callers reading the getters must cope with null.
 */
package se.ixtalin.capp.models.business.booking.excursions;

public class ExcursionLocalizations {
    private final String title;
    private final String bookedExcursionsTitle;
    private final String bookableExcursionsTitle;
    private final String sectionTitle;
    private final String bookButtonText;
    private final String bookableBookedText;
    private final String bookableSeeMoreInfoText;
    private final String noInternetMessageText;
    /**
     * Kept as plain text; this class neither parses nor checks the pattern.
     */
    private final String shortDateFormat;

    /**
     * Private, so Builder.build is the only way in. Each field is read from the builder once, so
     * the new instance does not follow later setter calls.
     */
    private ExcursionLocalizations(Builder builder) {
        title = builder.title;
        bookedExcursionsTitle = builder.bookedExcursionsTitle;
        bookableExcursionsTitle = builder.bookableExcursionsTitle;
        sectionTitle = builder.sectionTitle;
        bookButtonText = builder.bookButtonText;
        bookableBookedText = builder.bookableBookedText;
        bookableSeeMoreInfoText = builder.bookableSeeMoreInfoText;
        noInternetMessageText = builder.noInternetMessageText;
        shortDateFormat = builder.shortDateFormat;
    }

    public String getTitle() {
        return title;
    }

    public String getBookedExcursionsTitle() {
        return bookedExcursionsTitle;
    }

    public String getBookableExcursionsTitle() {
        return bookableExcursionsTitle;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getBookButtonText() {
        return bookButtonText;
    }

    public String getBookableBookedText() {
        return bookableBookedText;
    }

    public String getBookableSeeMoreInfoText() {
        return bookableSeeMoreInfoText;
    }

    public String getNoInternetMessageText() {
        return noInternetMessageText;
    }

    public String getShortDateFormat() {
        return shortDateFormat;
    }

    /**
     * Setters overwrite any earlier value for the same field and return this builder. For example,
     * a chain of title, then sectionTitle, then build ends with those two set and the other seven
     * null.
     */
    public static final class Builder {
        private String title;
        private String bookedExcursionsTitle;
        private String bookableExcursionsTitle;
        private String sectionTitle;
        private String bookButtonText;
        private String bookableBookedText;
        private String bookableSeeMoreInfoText;
        private String noInternetMessageText;
        private String shortDateFormat;

        public Builder title(String title) {
            this.title = title;

            return this;
        }

        public Builder bookedExcursionsTitle(String bookedExcursionsTitle) {
            this.bookedExcursionsTitle = bookedExcursionsTitle;

            return this;
        }

        public Builder bookableExcursionsTitle(String bookableExcursionsTitle) {
            this.bookableExcursionsTitle = bookableExcursionsTitle;

            return this;
        }

        public Builder sectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;

            return this;
        }

        public Builder bookButtonText(String bookButtonText) {
            this.bookButtonText = bookButtonText;

            return this;
        }

        public Builder bookableBookedText(String bookableBookedText) {
            this.bookableBookedText = bookableBookedText;

            return this;
        }

        public Builder bookableSeeMoreInfoText(String bookableSeeMoreInfoText) {
            this.bookableSeeMoreInfoText = bookableSeeMoreInfoText;

            return this;
        }

        public Builder noInternetMessageText(String noInternetMessageText) {
            this.noInternetMessageText = noInternetMessageText;

            return this;
        }

        public Builder shortDateFormat(String shortDateFormat) {
            this.shortDateFormat = shortDateFormat;

            return this;
        }

        /**
         * May be called repeatedly; each call returns a distinct instance built from whatever the
         * builder holds at that point.
         */
        public ExcursionLocalizations build() {
            return new ExcursionLocalizations(this);
        }
    }
}
