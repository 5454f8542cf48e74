/*
 * Groups the texts of a feedback screen into one read-only object: titles, placeholders, anonymity
 * switch texts, email texts, submit, privacy policy, contact and no-connection messages. The
 * constructor is private, so instances come only from Builder: callers chain its setters and call
 * build(), which copies every field across. Any text not set on the Builder is null in the model,
 * and no getter substitutes a default, so callers reading these values have to cope with null.
 */
package se.ixtalin.capp.models.business.feedback;

@SuppressWarnings("unused")
public class FeedbackLocalizationsModel {
    private final String title;
    private final String subTitle;
    private final String feedbackPlaceholder;
    private final String switchDescAnonTitle;
    private final String switchDescAnonDesc;
    private final String emailTitle;
    private final String emailPlaceholder;
    private final String submitText;
    private final String privacyPolicyText;
    private final String contactTitle;
    private final String contactSubtitle;
    private String noInternetConnectionText;

    /**
     * Private so that the Builder is the only way in. The copy happens once, so reusing the
     * Builder after build() leaves earlier models unchanged.
     */
    private FeedbackLocalizationsModel(Builder builder) {
        title = builder.title;
        subTitle = builder.subTitle;
        feedbackPlaceholder = builder.feedbackPlaceholder;
        switchDescAnonTitle = builder.switchDescAnonTitle;
        switchDescAnonDesc = builder.switchDescAnonDesc;
        emailTitle = builder.emailTitle;
        emailPlaceholder = builder.emailPlaceholder;
        submitText = builder.submitText;
        privacyPolicyText = builder.privacyPolicyText;
        contactTitle = builder.contactTitle;
        contactSubtitle = builder.contactSubtitle;
        noInternetConnectionText = builder.noInternetConnectionText;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getFeedbackPlaceholder() {
        return feedbackPlaceholder;
    }

    public String getSwitchDescAnonTitle() {
        return switchDescAnonTitle;
    }

    public String getSwitchDescAnonDesc() {
        return switchDescAnonDesc;
    }

    public String getEmailTitle() {
        return emailTitle;
    }

    public String getEmailPlaceholder() {
        return emailPlaceholder;
    }

    public String getSubmitText() {
        return submitText;
    }

    public String getPrivacyPolicyText() {
        return privacyPolicyText;
    }

    public String getContactTitle() { return contactTitle; }

    public String getContactSubtitle() { return contactSubtitle; }

    /**
     * The model has no setter for this text, so like the others it can only be supplied through
     * Builder.noInternetConnectionText.
     */
    public String getNoInternetConnectionText() {
        return noInternetConnectionText;
    }

    /**
     * Each setter stores its value and returns the same Builder for chaining. Setters may be
     * called in any order and any number of times, with the last call winning, and none checks for
     * null or empty text.
     */
    public static final class Builder {
        private String title;
        private String subTitle;
        private String feedbackPlaceholder;
        private String switchDescAnonTitle;
        private String switchDescAnonDesc;
        private String emailTitle;
        private String emailPlaceholder;
        private String submitText;
        private String privacyPolicyText;
        private String contactTitle;
        private String contactSubtitle;
        private String noInternetConnectionText;

        public Builder title(String val) {
            title = val;
            return this;
        }

        public Builder subTitle(String val) {
            subTitle = val;
            return this;
        }

        public Builder feedbackPlaceholder(String val) {
            feedbackPlaceholder = val;
            return this;
        }

        public Builder switchDescAnonTitle(String val) {
            switchDescAnonTitle = val;
            return this;
        }

        public Builder switchDescAnonDesc(String val) {
            switchDescAnonDesc = val;
            return this;
        }

        public Builder emailTitle(String val) {
            emailTitle = val;
            return this;
        }

        public Builder emailPlaceholder(String val) {
            emailPlaceholder = val;
            return this;
        }

        public Builder submitText(String val) {
            submitText = val;
            return this;
        }

        public Builder privacyPolicyText(String val) {
            privacyPolicyText = val;
            return this;
        }

        public Builder contactTitle(String contactTitle) {
            this.contactTitle = contactTitle;
            return this;
        }

        public Builder contactSubtitle(String contactSubtitle) {
            this.contactSubtitle = contactSubtitle;
            return this;
        }

        public Builder noInternetConnectionText(String noInternetConnectionText) {
            this.noInternetConnectionText = noInternetConnectionText;
            return this;
        }

        /**
         * Produces a new model on each call from the Builder's current values; calling it twice
         * yields two separate instances with equal content.
         */
        public FeedbackLocalizationsModel build() {
            return new FeedbackLocalizationsModel(this);
        }
    }
}
