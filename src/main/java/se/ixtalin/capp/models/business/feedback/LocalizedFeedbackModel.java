/*
 * Bundles what the feedback feature needs into one read-only object: the link model, the localized
 * texts, an email string, three feature switches, the ongoing-booking details and the chosen
 * topic. Only the Builder can create it. build() copies the Builder's current values without
 * checking them, so any part not supplied is null or false. Only the feedback model getter is
 * marked nullable, but the other reference getters can equally return null when their setter was
 * skipped.
 */
package se.ixtalin.capp.models.business.feedback;

import androidx.annotation.Nullable;

import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;

@SuppressWarnings("unused")
public class LocalizedFeedbackModel {

    private final FeedbackModel feedbackModel;
    private final FeedbackLocalizationsModel feedbackLocalizationsModel;
    private final String email;
    private final boolean isPrivacyPolicyEnabled;
    private final boolean isContactSupportCardEnabled;
    private final boolean isContactDestinationCardEnabled;

    /**
     * The three booking fields are set together by Builder.booking, so they either come from one
     * call or all stay at their defaults.
     */
    private final boolean isBookingOngoing;
    private final String bookingReservationCode;
    private final LocalizedContactInformationModel bookingContactInfo;

    private final FeedbackTopicModel topicModel;

    /**
     * Private, so it runs only through Builder.build(). It copies the fields once, and later
     * Builder changes do not reach this instance.
     */
    private LocalizedFeedbackModel(Builder builder) {
        feedbackModel = builder.feedbackModel;
        feedbackLocalizationsModel = builder.feedbackLocalizationsModel;
        email = builder.email;
        isPrivacyPolicyEnabled = builder.isPrivacyPolicyEnabled;
        isContactSupportCardEnabled = builder.isContactSupportCardEnabled;
        isContactDestinationCardEnabled = builder.isContactDestinationCardEnabled;
        isBookingOngoing = builder.isBookingOngoing;
        bookingReservationCode = builder.bookingReservationCode;
        bookingContactInfo = builder.bookingContactInfo;
        topicModel = builder.topicModel;
    }

    @Nullable
    public FeedbackModel getFeedbackModel() {
        return feedbackModel;
    }

    public FeedbackLocalizationsModel getFeedbackLocalizationsModel() {
        return feedbackLocalizationsModel;
    }

    public FeedbackTopicModel getTopicModel() {
        return topicModel;
    }

    public boolean isPrivacyPolicyEnabled() {
        return isPrivacyPolicyEnabled;
    }

    public boolean isContactSupportCardEnabled() { return isContactSupportCardEnabled; }

    public boolean isContactDestinationCardEnabled() { return isContactDestinationCardEnabled; }

    public String getEmail() {
        return email;
    }

    public String getBookingReservationCode() {
        return bookingReservationCode;
    }

    public LocalizedContactInformationModel getBookingContactInfo() {
        return bookingContactInfo;
    }

    public boolean isBookingOngoing() {
        return isBookingOngoing;
    }

    /**
     * Setters return the Builder for chaining and can be called in any order; repeated calls
     * overwrite earlier values.
     */
    public static final class Builder {

        private FeedbackModel feedbackModel;

        private FeedbackLocalizationsModel feedbackLocalizationsModel;
        private String email;
        private boolean isPrivacyPolicyEnabled;
        private boolean isContactSupportCardEnabled;
        private boolean isContactDestinationCardEnabled;

        private boolean isBookingOngoing;
        private String bookingReservationCode;
        private LocalizedContactInformationModel bookingContactInfo;

        private FeedbackTopicModel topicModel;

        public Builder feedbackModel(FeedbackModel feedbackModel) {
            this.feedbackModel = feedbackModel;
            return this;
        }

        public Builder feedbackLocalizationsModel(FeedbackLocalizationsModel feedbackLocalizationsModel) {
            this.feedbackLocalizationsModel = feedbackLocalizationsModel;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder isPrivacyPolicyEnabled(boolean isPrivacyPolicyEnabled) {
            this.isPrivacyPolicyEnabled = isPrivacyPolicyEnabled;
            return this;
        }

        public Builder isContactSupportCardEnabled(boolean isContactSupportCardEnabled) {
            this.isContactSupportCardEnabled = isContactSupportCardEnabled;
            return this;
        }
        public Builder isContactDestinationCardEnabled(boolean isContactDestinationCardEnabled) {
            this.isContactDestinationCardEnabled = isContactDestinationCardEnabled;
            return this;
        }

        /**
         * Takes the reservation code, the ongoing flag and the contact info in one call so they
         * cannot be set apart. A null code or contact info is stored as given.
         */
        public Builder booking(String bookingReservationCode, boolean isBookingOngoing, LocalizedContactInformationModel bookingContactInfo) {
            this.bookingReservationCode = bookingReservationCode;
            this.isBookingOngoing = isBookingOngoing;
            this.bookingContactInfo = bookingContactInfo;
            return this;
        }

        /**
         * Stores the topic that getTopicModel returns later; without this call it stays null.
         */
        public Builder topic(FeedbackTopicModel feedbackTopicModel) {
            this.topicModel = feedbackTopicModel;
            return this;
        }

        /**
         * Each call makes a new instance from the current Builder values, so one Builder can
         * produce several models.
         */
        public LocalizedFeedbackModel build() {
            return new LocalizedFeedbackModel(this);
        }
    }
}
