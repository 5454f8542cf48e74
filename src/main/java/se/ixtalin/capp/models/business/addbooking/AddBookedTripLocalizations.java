/*
 * Immutable holder for eleven display strings (title, header texts, field hints, two button labels
 * and three error messages), created only through the nested Builder. Callers chain Builder
 * setters in any order and finish with build(), which copies the builder's current values into a
 * new instance that then only exposes them through getters. Nothing is validated, so any string
 * left unset is null in the built object.
 */
package se.ixtalin.capp.models.business.addbooking;

public class AddBookedTripLocalizations {
    private final String title;
    private final String header;
    private final String headerDescription;
    private final String bookingReferenceHint;
    private final String nameHint;
    private final String surnameHint;
    private final String nextButtonText;
    private final String getBookingButtonText;
    private final String emptyFieldError;
    private final String generalError;
    private final String noInternetConnection;

    /**
     * Private so that Builder.build() is the only way to create an instance; each field is copied
     * from the builder once, so later calls on the same builder do not change an object that was
     * already built.
     */
    private AddBookedTripLocalizations(Builder builder) {
        title = builder.title;
        header = builder.header;
        headerDescription = builder.headerDescription;
        bookingReferenceHint = builder.bookingReferenceHint;
        nameHint = builder.nameHint;
        surnameHint = builder.surnameHint;
        nextButtonText = builder.nextButtonText;
        getBookingButtonText = builder.getBookingButtonText;
        emptyFieldError = builder.emptyFieldError;
        generalError = builder.generalError;
        noInternetConnection = builder.noInternetConnection;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public String getHeaderDescription() {
        return headerDescription;
    }

    public String getBookingReferenceHint() {
        return bookingReferenceHint;
    }

    public String getNameHint() {
        return nameHint;
    }

    public String getSurnameHint() {
        return surnameHint;
    }

    public String getNextButtonText() {
        return nextButtonText;
    }

    /**
     * The doubled "get" comes from the field name getBookingButtonText; this is a plain getter for
     * that label.
     */
    public String getGetBookingButtonText() {
        return getBookingButtonText;
    }

    public String getEmptyFieldError() {
        return emptyFieldError;
    }

    public String getGeneralError() {
        return generalError;
    }

    public String getNoInternetConnection() {
        return noInternetConnection;
    }


    /**
     * Mutable and unsynchronized; each setter overwrites the previous value, so calling the same
     * setter twice keeps only the last string, and a null argument is stored as null.
     */
    public static class Builder {
        private String title;
        private String header;
        private String headerDescription;
        private String bookingReferenceHint;
        private String nameHint;
        private String surnameHint;
        private String nextButtonText;
        private String getBookingButtonText;
        private String emptyFieldError;
        private String generalError;
        private String noInternetConnection;


        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder header(String header) {
            this.header = header;
            return this;
        }

        public Builder headerDescription(String headerDescription) {
            this.headerDescription = headerDescription;
            return this;
        }

        public Builder bookingReferenceHint(String bookingReferenceHint) {
            this.bookingReferenceHint = bookingReferenceHint;
            return this;
        }

        public Builder nameHint(String nameHint) {
            this.nameHint = nameHint;
            return this;
        }

        public Builder surnameHint(String surnameHint) {
            this.surnameHint = surnameHint;
            return this;
        }

        public Builder nextButtonText(String nextButtonText) {
            this.nextButtonText = nextButtonText;
            return this;
        }

        /**
         * Despite its getter-like name, this is a setter that stores the label text and returns
         * the builder for chaining.
         */
        public Builder getBookingButtonText(String getBookingButtonText) {
            this.getBookingButtonText = getBookingButtonText;
            return this;
        }

        public Builder emptyFieldError(String emptyFieldError) {
            this.emptyFieldError = emptyFieldError;
            return this;
        }

        public Builder generalError(String generalError) {
            this.generalError = generalError;
            return this;
        }

        public Builder noInternetConnection(String noInternetConnection) {
            this.noInternetConnection = noInternetConnection;
            return this;
        }

        /**
         * Requires no field to be set. The builder stays usable afterwards: setting title "A",
         * building, then setting title "B" and building again yields two objects whose titles are
         * "A" and "B".
         */
        public AddBookedTripLocalizations build() {
            return new AddBookedTripLocalizations(this);
        }
    }
}
