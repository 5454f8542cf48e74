/*
 * Holds the texts and values for the add-booking screen as an immutable object filled through its
 * nested Builder. A caller sets any subset of fields on a Builder with chained calls, then calls
 * build, which hands the Builder to the private constructor. That constructor copies each field
 * once, and the getters then only read those copies. Nothing is checked along the way: a field
 * that was never set stays null, and its getter returns null.
 */
package se.ixtalin.capp.models.ui.addbooking;

public class AddBookedTripUiModel {
    /**
     * All fields are final and are set only in the constructor, so a built model never changes,
     * even if its Builder is reused afterwards.
     */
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
    private final String userName;
    private final String userSurname;
    private final String validateBookingHref;
    private final String analyticsWrongBookingNumberEvent;
    private final String nextButtonContentDescription;
    private final String addBookingButtonContentDescription;

    /**
     * Private, so a Builder is the only way to create an instance. Each field is read from the
     * Builder at this moment, so a value set on the same Builder later does not reach this object.
     */
    private AddBookedTripUiModel(Builder builder) {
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
        userName = builder.userName;
        userSurname = builder.userSurname;
        validateBookingHref = builder.validateBookingHref;
        analyticsWrongBookingNumberEvent = builder.analyticsWrongBookingNumberEvent;
        nextButtonContentDescription = builder.nextButtonContentDescription;
        addBookingButtonContentDescription = builder.addBookingButtonContentDescription;
    }

    /**
     * Getters return the stored references directly. Since every field is a String and Strings
     * cannot change, callers cannot alter the model through them.
     */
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

    public String getUserName() {
        return userName;
    }

    public String getUserSurname() {
        return userSurname;
    }

    public String getValidateBookingHref() {
        return validateBookingHref;
    }

    public String getAnalyticsWrongBookingNumberEvent() {
        return analyticsWrongBookingNumberEvent;
    }

    public String getNextButtonContentDescription() {
        return nextButtonContentDescription;
    }

    public String getAddBookingButtonContentDescription() {
        return addBookingButtonContentDescription;
    }

    /**
     * Mutable collector of the values. Every setter stores its argument as is, including null, and
     * returns this Builder so calls can be chained in any order. Calling a setter twice keeps the
     * last value.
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
        private String userName;
        private String userSurname;
        private String validateBookingHref;
        private String analyticsWrongBookingNumberEvent;
        private String nextButtonContentDescription;
        private String addBookingButtonContentDescription;

        /**
         * Although it is declared first, it has no ordering role; like the other setters it may be
         * called at any point before build.
         */
        public Builder analyticsWrongBookingNumberEvent(final String analyticsWrongBookingNumberEvent) {
            this.analyticsWrongBookingNumberEvent = analyticsWrongBookingNumberEvent;
            return this;
        }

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
         * Despite its name, this is a setter: it stores the button text and returns the Builder,
         * like the other methods here.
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

        public Builder userName(String userName) {

            this.userName = userName;
            return this;
        }

        public Builder userSurname(String userSurname) {

            this.userSurname = userSurname;
            return this;
        }

        public Builder validateBookingHref(String validateBookingHref) {

            this.validateBookingHref = validateBookingHref;
            return this;
        }

        public Builder nextButtonContentDescription(String nextButtonContentDescription) {
            this.nextButtonContentDescription = nextButtonContentDescription;
            return this;
        }

        public Builder addBookingButtonContentDescription(String addBookingButtonContentDescription) {
            this.addBookingButtonContentDescription = addBookingButtonContentDescription;
            return this;
        }

        /**
         * Can be called more than once. Each call makes a new, separate model from the Builder's
         * current values, so one Builder can produce several models that differ only in the fields
         * changed between calls.
         */
        public AddBookedTripUiModel build() {

            return new AddBookedTripUiModel(this);
        }
    }
}
