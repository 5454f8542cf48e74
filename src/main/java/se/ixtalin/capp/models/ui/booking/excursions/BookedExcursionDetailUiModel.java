/*
 * Immutable model for the booked excursion detail and confirmation screens, created only through
 * the nested Builder. Besides the booked excursion and passenger names, it holds screen texts, a
 * service phone, a long date format, the last unpaid date, an upcoming-trip flag and two coloured
 * icon models. Two derived getters fill text templates: getArrivalText picks the before- or
 * after-arrival text by the flag and inserts the phone, and getDuePaymentTextFormatted formats the
 * last unpaid date with DateUtil and inserts it into the due payment text. Builder setters each
 * store one value and return the builder; unset values stay null or false, except the passenger
 * name list, which starts empty.
 */
package se.ixtalin.capp.models.ui.booking.excursions;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capp.models.ui.common.ColoredDrawableResUiModel;
import se.ixtalin.capp.util.DateUtil;

public class BookedExcursionDetailUiModel {

    /**
     * Literal tokens matched by String.replace; a template must contain exactly this text, braces
     * and case included, for substitution to happen.
     */
    private static final String PLACEHOLDER_PHONE = "{{serviceCenterPhone}}";
    /**
     * Matched with a capital D, so a template holding a lowercase date token is returned
     * unchanged.
     */
    private static final String PLACEHOLDER_DATE = "{{Date}}";

    private final BookedExcursionUiModel bookedExcursionUiModel;
    /**
     * Kept as the same list object the builder held; it is an empty list when the builder setter
     * was never called.
     */
    private final List<String> bookedPassengersNames;

    private final String screenTitleDetails;
    private final String screenTitleSuccess;
    private final String bookingDateTitle;
    private final String bookingPassengersTitle;
    private final String confirmationTitle;
    private final String confirmationSubTitle;
    private final String confirmationText;
    private final String bookMoreText;
    /**
     * Stored as given; this class does not choose between singular and plural forms.
     */
    private final String pluralBookingPassengers;
    /**
     * Substituted into the arrival text by getArrivalText; it must be non-null when that getter
     * runs, since String.replace rejects a null replacement.
     */
    private final String servicePhone;
    /**
     * getArrivalText uses only one of these two, chosen by isUpcomingTrip, and the one chosen must
     * be non-null.
     */
    private final String beforeArrivalText;
    private final String afterArrivalText;

    /**
     * Template for getDuePaymentTextFormatted; it is read only when the formatted date is
     * non-null.
     */
    private final String duePaymentText;
    private final String longDateFormat;
    private final Date lastUnpaidDate;
    private final boolean isUpcomingTrip;
    private final ColoredDrawableResUiModel dateIconResUiModel;
    private final ColoredDrawableResUiModel passengersIconResUiModel;

    /**
     * Private so instances come only from Builder.build; every field is copied from the builder
     * once, so later builder calls do not change a built model.
     */
    private BookedExcursionDetailUiModel(Builder builder) {
        bookedExcursionUiModel = builder.bookedExcursionUiModel;
        bookedPassengersNames = builder.bookedPassengersNames;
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
        lastUnpaidDate = builder.lastUnpaidDate;
        isUpcomingTrip = builder.isUpcomingTrip;
        dateIconResUiModel = builder.dateIconResUiModel;
        passengersIconResUiModel = builder.passengersIconResUiModel;
    }

    public BookedExcursionUiModel getBookedExcursionUiModel() {
        return bookedExcursionUiModel;
    }

    public List<String> getBookedPassengersNames() {
        return bookedPassengersNames;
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

    public Date getLastUnpaidDate() {
        return lastUnpaidDate;
    }

    public boolean isUpcomingTrip() {
        return isUpcomingTrip;
    }

    public ColoredDrawableResUiModel getDateIconResUiModel() {
        return dateIconResUiModel;
    }

    public ColoredDrawableResUiModel getPassengersIconResUiModel() {
        return passengersIconResUiModel;
    }

    /**
     * Example: with isUpcomingTrip true, a before-arrival text 'Call {{serviceCenterPhone}}' and
     * phone '123' give 'Call 123'. replace changes every occurrence, and a text without the token
     * comes back unchanged.
     */
    public String getArrivalText() {
        return (isUpcomingTrip() ? beforeArrivalText : afterArrivalText).replace(PLACEHOLDER_PHONE, servicePhone);
    }

    /**
     * Delegates to DateUtil.fromDate with the stored date and pattern; the result is marked
     * nullable, and getDuePaymentTextFormatted depends on that null.
     */
    @Nullable
    public String getLastUnpaidDateFormatted() {
        return DateUtil.fromDate(lastUnpaidDate, longDateFormat);
    }

    @Nullable
    public String getDuePaymentTextFormatted() {
        // The date is formatted once here, so the null check and the substitution use the same
        // string.
        String lastUnpaidDateFormatted = getLastUnpaidDateFormatted();
        // A null formatted date yields null rather than a text still holding the placeholder.
        // Example: a formatted date X and the text 'Pay by {{Date}}' give 'Pay by X'.
        return lastUnpaidDateFormatted != null
                ? duePaymentText.replace(PLACEHOLDER_DATE, lastUnpaidDateFormatted)
                : null;
    }

    public static final class Builder {
        private BookedExcursionUiModel bookedExcursionUiModel;
        /**
         * Starts empty, so a model built without bookedPassengersNames still holds a non-null
         * list; passing null to the setter overrides this.
         */
        private List<String> bookedPassengersNames = new ArrayList<>();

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
        private Date lastUnpaidDate;
        /**
         * Defaults to false, so a builder that never sets it makes getArrivalText use
         * afterArrivalText.
         */
        private boolean isUpcomingTrip;

        private ColoredDrawableResUiModel dateIconResUiModel;
        private ColoredDrawableResUiModel passengersIconResUiModel;

        public Builder() {
        }

        public Builder bookedExcursionUiModel(BookedExcursionUiModel val) {
            bookedExcursionUiModel = val;
            return this;
        }

        public Builder bookedPassengersNames(List<String> val) {
            bookedPassengersNames = val;
            return this;
        }

        public Builder screenTitleDetails(String val) {
            screenTitleDetails = val;
            return this;
        }

        public Builder screenTitleSuccess(String val) {
            screenTitleSuccess = val;
            return this;
        }

        public Builder bookingDateTitle(String val) {
            bookingDateTitle = val;
            return this;
        }

        public Builder bookingPassengersTitle(String val) {
            bookingPassengersTitle = val;
            return this;
        }

        public Builder confirmationTitle(String val) {
            confirmationTitle = val;
            return this;
        }

        public Builder confirmationSubTitle(String val) {
            confirmationSubTitle = val;
            return this;
        }

        public Builder confirmationText(String val) {
            confirmationText = val;
            return this;
        }

        public Builder bookMoreText(String val) {
            bookMoreText = val;
            return this;
        }

        public Builder pluralBookingPassengers(String val) {
            pluralBookingPassengers = val;
            return this;
        }

        public Builder servicePhone(String val) {
            servicePhone = val;
            return this;
        }

        public Builder beforeArrivalText(String val) {
            beforeArrivalText = val;
            return this;
        }

        public Builder afterArrivalText(String val) {
            afterArrivalText = val;
            return this;
        }

        public Builder duePaymentText(String val) {
            duePaymentText = val;
            return this;
        }

        public Builder longDateFormat(String val) {
            longDateFormat = val;
            return this;
        }

        public Builder lastUnpaidDate(Date val) {
            lastUnpaidDate = val;
            return this;
        }

        public Builder isUpcomingTrip(boolean val) {
            isUpcomingTrip = val;
            return this;
        }

        public Builder dateIconResUiModel(ColoredDrawableResUiModel val) {
            dateIconResUiModel = val;
            return this;
        }

        public Builder passengersIconResUiModel(ColoredDrawableResUiModel val) {
            passengersIconResUiModel = val;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new model from the builder's current
         * values, and models built from the same builder share the passenger name list unless it
         * is replaced in between.
         */
        public BookedExcursionDetailUiModel build() {
            return new BookedExcursionDetailUiModel(this);
        }
    }
}
