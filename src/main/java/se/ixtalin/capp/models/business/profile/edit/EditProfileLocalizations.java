/*
 * Read-only bundle of the 32 text strings the edit-profile screen uses: titles, input hints,
 * dialog texts, button labels, error texts and a birth date format string. Instances come only
 * from the nested Builder, whose fluent setters each store one string and return the builder.
 * build() then passes the builder to the private constructor, which copies every value across.
 * Only screenTitle is taken up front, as the Builder constructor argument; every other string
 * stays null unless its setter was called, and nothing checks for null or empty text.
 */
package se.ixtalin.capp.models.business.profile.edit;

public class EditProfileLocalizations {

    /**
     * Fields mirror the Builder's fields one for one and are written only in the constructor; no
     * method here changes them afterwards.
     */
    private String infoTitle;
    private String infoMessage;
    private String screenTitle;
    /**
     * There is one hint per EditProfileForm input except gender, which has no hint string here.
     * Several hint names differ from the form field names: streetHint for streetAddress,
     * postCodeHint for postalCode and countryHint for countryCode.
     */
    private String firstNameHint;
    private String lastNameHint;
    private String emailHint;
    private String birthDateHint;
    private String careOfHint;
    private String streetHint;
    private String postCodeHint;
    private String cityHint;
    private String countryHint;
    private String phoneNumberHint;
    private String birthdayDialogTitle;
    private String birthdayDialogPositiveButton;
    private String doneButtonText;
    /**
     * Held as plain text like the others; nothing in this class parses or checks it as a date
     * pattern.
     */
    private String birthDateFormat;
    /**
     * The email warning, invalid fields and offline warning groups each keep a title, a message
     * and button text as separate strings, all set independently through the Builder.
     */
    private String emailWarningTitle;
    private String emailWarningMessage;
    private String emailWarningContinueButtonText;
    private String emailWarningCancelButtonText;
    private String invalidFieldsTitle;
    private String invalidFieldsMessage;
    private String invalidFieldsButtonCloseText;
    private String offlineMessage;
    private String errorPlaceHolder;
    private String retryText;
    private String updateFailedMessage;
    private String emptyFieldError;
    private String offlineWarningDialogTitle;
    private String offlineWarningDialogMessage;
    private String offlineWarningDialogPositiveButton;

    /**
     * Private, so the Builder's build() is the one way to create an instance. Each line copies one
     * builder field into the matching field. Adding a new string means touching five places: the
     * field, this copy line, the getter, the builder field and the builder setter. Leaving out the
     * copy line makes the getter return null even when the setter was called.
     */
    private EditProfileLocalizations(Builder builder) {
        infoTitle = builder.infoTitle;
        infoMessage = builder.infoMessage;
        screenTitle = builder.screenTitle;
        firstNameHint = builder.firstNameHint;
        lastNameHint = builder.lastNameHint;
        emailHint = builder.emailHint;
        birthDateHint = builder.birthDateHint;
        careOfHint = builder.careOfHint;
        streetHint = builder.streetHint;
        postCodeHint = builder.postCodeHint;
        cityHint = builder.cityHint;
        countryHint = builder.countryHint;
        phoneNumberHint = builder.phoneNumberHint;
        birthdayDialogTitle = builder.birthdayDialogTitle;
        birthdayDialogPositiveButton = builder.birthdayDialogPositiveButton;
        doneButtonText = builder.doneButtonText;
        birthDateFormat = builder.birthDateFormat;
        emailWarningTitle = builder.emailWarningTitle;
        emailWarningMessage = builder.emailWarningMessage;
        emailWarningContinueButtonText = builder.emailWarningContinueButtonText;
        emailWarningCancelButtonText = builder.emailWarningCancelButtonText;
        invalidFieldsTitle = builder.invalidFieldsTitle;
        invalidFieldsMessage = builder.invalidFieldsMessage;
        invalidFieldsButtonCloseText = builder.invalidFieldsButtonCloseText;
        offlineMessage = builder.offlineMessage;
        errorPlaceHolder = builder.errorPlaceHolder;
        retryText = builder.retryText;
        updateFailedMessage = builder.updateFailedMessage;
        emptyFieldError = builder.emptyFieldError;
        offlineWarningDialogTitle = builder.offlineWarningDialogTitle;
        offlineWarningDialogMessage = builder.offlineWarningDialogMessage;
        offlineWarningDialogPositiveButton = builder.offlineWarningDialogPositiveButton;
    }

    /**
     * Getters only return the stored reference; a string whose builder setter was never called
     * comes back as null, so callers must be ready for that.
     */
    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoMessage() {
        return infoMessage;
    }

    public String getScreenTitle() {
        return screenTitle;
    }

    public String getFirstNameHint() {
        return firstNameHint;
    }

    public String getLastNameHint() {
        return lastNameHint;
    }

    public String getEmailHint() {
        return emailHint;
    }

    public String getBirthDateHint() {
        return birthDateHint;
    }

    public String getCareOfHint() {
        return careOfHint;
    }

    public String getStreetHint() {
        return streetHint;
    }

    public String getPostCodeHint() {
        return postCodeHint;
    }

    public String getCityHint() {
        return cityHint;
    }

    public String getCountryHint() {
        return countryHint;
    }

    public String getPhoneNumberHint() {
        return phoneNumberHint;
    }

    public String getBirthdayDialogTitle() {
        return birthdayDialogTitle;
    }

    public String getBirthdayDialogPositiveButton() {
        return birthdayDialogPositiveButton;
    }

    public String getDoneButtonText() {
        return doneButtonText;
    }

    public String getBirthDateFormat() {
        return birthDateFormat;
    }

    public String getEmailWarningTitle() {
        return emailWarningTitle;
    }

    public String getEmailWarningMessage() {
        return emailWarningMessage;
    }

    public String getEmailWarningContinueButtonText() {
        return emailWarningContinueButtonText;
    }

    public String getEmailWarningCancelButtonText() {
        return emailWarningCancelButtonText;
    }

    public String getInvalidFieldsTitle() {
        return invalidFieldsTitle;
    }

    public String getInvalidFieldsMessage() {
        return invalidFieldsMessage;
    }

    /**
     * The getter ends in Text while the matching builder setter is named invalidFieldsButtonClose,
     * so the two names do not line up when searching.
     */
    public String getInvalidFieldsButtonCloseText() {
        return invalidFieldsButtonCloseText;
    }

    public String getOfflineMessage() {
        return offlineMessage;
    }

    public String getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public String getRetryText() {
        return retryText;
    }

    public String getUpdateFailedMessage() {
        return updateFailedMessage;
    }

    public String getEmptyFieldError() {
        return emptyFieldError;
    }

    public String getOfflineWarningDialogTitle() {
        return offlineWarningDialogTitle;
    }

    public String getOfflineWarningDialogMessage() {
        return offlineWarningDialogMessage;
    }

    public String getOfflineWarningDialogPositiveButton() {
        return offlineWarningDialogPositiveButton;
    }

    /**
     * Collects values before an instance exists. A builder can be reused, and each build() call
     * makes a new object with the values set so far. Later setter calls on the builder do not
     * alter an object already built, because the constructor has copied the values.
     */
    public static final class Builder {
        /**
         * Same 32 fields as the outer class, all null at start except screenTitle, which the
         * constructor assigns.
         */
        private String infoTitle;
        private String infoMessage;
        private String screenTitle;
        private String firstNameHint;
        private String lastNameHint;
        private String emailHint;
        private String birthDateHint;
        private String careOfHint;
        private String streetHint;
        private String postCodeHint;
        private String cityHint;
        private String countryHint;
        private String phoneNumberHint;
        private String birthdayDialogTitle;
        private String birthdayDialogPositiveButton;
        private String doneButtonText;
        private String birthDateFormat;
        private String emailWarningTitle;
        private String emailWarningMessage;
        private String emailWarningContinueButtonText;
        private String emailWarningCancelButtonText;
        private String invalidFieldsTitle;
        private String invalidFieldsMessage;
        private String invalidFieldsButtonCloseText;
        private String offlineMessage;
        private String errorPlaceHolder;
        private String retryText;
        private String updateFailedMessage;
        private String emptyFieldError;
        private String offlineWarningDialogTitle;
        private String offlineWarningDialogMessage;
        private String offlineWarningDialogPositiveButton;

        /**
         * screenTitle is the one value taken at construction and has no setter of its own, so it
         * cannot be changed later on this builder; a null argument is stored as is.
         */
        public Builder(String screenTitle) {
            this.screenTitle = screenTitle;
        }

        /**
         * Each setter overwrites its field and returns this for chaining, and calling the same
         * setter twice keeps the last value. For example, new
         * Builder("Edit").retryText("Again").retryText("Retry").build() yields "Edit" from
         * getScreenTitle(), "Retry" from getRetryText(), and null from the other 30 getters.
         */
        public Builder infoTitle(String val) {
            infoTitle = val;
            return this;
        }

        public Builder infoMessage(String val) {
            infoMessage = val;
            return this;
        }

        public Builder firstNameHint(String val) {
            firstNameHint = val;
            return this;
        }

        public Builder lastNameHint(String val) {
            lastNameHint = val;
            return this;
        }

        public Builder emailHint(String val) {
            emailHint = val;
            return this;
        }

        public Builder birthDateHint(String val) {
            birthDateHint = val;
            return this;
        }

        public Builder careOfHint(String val) {
            careOfHint = val;
            return this;
        }

        public Builder streetHint(String val) {
            streetHint = val;
            return this;
        }

        public Builder postCodeHint(String val) {
            postCodeHint = val;
            return this;
        }

        public Builder cityHint(String val) {
            cityHint = val;
            return this;
        }

        public Builder countryHint(String val) {
            countryHint = val;
            return this;
        }

        public Builder phoneNumberHint(String val) {
            phoneNumberHint = val;
            return this;
        }

        public Builder birthdayDialogTitle(String val) {
            birthdayDialogTitle = val;
            return this;
        }

        public Builder birthdayDialogPositiveButton(String val) {
            birthdayDialogPositiveButton = val;
            return this;
        }

        public Builder doneButtonText(String val) {
            doneButtonText = val;
            return this;
        }

        public Builder birthDateFormat(String val) {
            birthDateFormat = val;
            return this;
        }

        public Builder emailWarningTitle(String val) {
            emailWarningTitle = val;
            return this;
        }

        public Builder emailWarningMessage(String val) {
            emailWarningMessage = val;
            return this;
        }

        public Builder emailWarningContinueButtonText(String val) {
            emailWarningContinueButtonText = val;
            return this;
        }

        public Builder emailWarningCancelButtonText(String val) {
            emailWarningCancelButtonText = val;
            return this;
        }

        public Builder invalidFieldsTitle(String val) {
            invalidFieldsTitle = val;
            return this;
        }

        public Builder invalidFieldsMessage(String val) {
            invalidFieldsMessage = val;
            return this;
        }

        /**
         * Fills invalidFieldsButtonCloseText even though the method name drops the Text suffix.
         */
        public Builder invalidFieldsButtonClose(String val) {
            invalidFieldsButtonCloseText = val;
            return this;
        }

        public Builder offlineMessage(String val) {
            offlineMessage = val;
            return this;
        }

        public Builder errorPlaceHolder(String val) {
            errorPlaceHolder = val;
            return this;
        }

        public Builder retryText(String val) {
            retryText = val;
            return this;
        }

        public Builder updateFailedMessage(String val) {
            updateFailedMessage = val;
            return this;
        }

        public Builder emptyFieldError(String val) {
            emptyFieldError = val;
            return this;
        }

        /**
         * These three setters name their parameter after the field, hence this. on the left side;
         * they behave the same as the val-style setters above.
         */
        public Builder offlineWarningDialogTitle(String offlineWarningDialogTitle) {
            this.offlineWarningDialogTitle = offlineWarningDialogTitle;
            return this;
        }

        public Builder offlineWarningDialogMessage(String offlineWarningDialogMessage) {
            this.offlineWarningDialogMessage = offlineWarningDialogMessage;
            return this;
        }

        public Builder offlineWarningDialogPositiveButton(String offlineWarningDialogPositiveButton) {
            this.offlineWarningDialogPositiveButton = offlineWarningDialogPositiveButton;
            return this;
        }

        /**
         * Performs no validation: missing strings are not filled with defaults and no exception is
         * thrown, so a builder holding only a screen title still builds.
         */
        public EditProfileLocalizations build() {
            return new EditProfileLocalizations(this);
        }
    }
}
