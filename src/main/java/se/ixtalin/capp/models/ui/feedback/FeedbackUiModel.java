/*
 * Holds every text, style, resource id and switch that a feedback screen needs, assembled through
 * the nested Builder. Callers set whichever values they have on a Builder, call build(), and read
 * the result through getters. A setter that is never called leaves its field null, 0 or false.
 * Every field is final except anonymousFeedback, which setAnonymousFeedback can change after
 * construction. The booking contact list passes through Util.nullSafe on the way in, and its
 * getter is declared @NonNull.
 */
package se.ixtalin.capp.models.ui.feedback;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import java.util.List;

import se.ixtalin.capp.models.ui.booking.contact.ContactInfoUiModel;
import se.ixtalin.capp.util.Util;

public class FeedbackUiModel {

    private final String title;
    private final String subTitle;
    private final String feedbackPlaceholder;
    /**
     * Texts for the anonymous-feedback switch; these are separate from the anonymous placeholder
     * title further down.
     */
    private final String switchDescAnonDesc;
    private final String switchDescAnonTitle;
    /**
     * A style resource id, which is 0 when the builder's switchTextStyle was never called, because
     * int fields default to 0.
     */
    @StyleRes
    private final int switchTextStyle;
    private final String emailTitle;
    private final String emailPlaceholder;
    private final String submitText;
    /**
     * The policy text, the visible link text and the link target are kept as three separate
     * strings. isPrivacyPolicyEnabled is its own flag and is not derived from any of them.
     */
    private final String privacyPolicyText;
    private final String privacyPolicyLinkText;
    private final String privacyPolicyLink;
    @StyleRes
    private final int privacyPolicyTextStyle;
    private final String contactTitle;
    private final String contactSubtitle;
    private final String contactLink;
    /**
     * Drawable resource id for the contact image, which is 0 if it was never set on the builder.
     */
    @DrawableRes
    private final int contactImageRes;
    /**
     * Holds a string resource id rather than the message itself, so it has to be resolved against
     * resources before it can be shown.
     */
    @StringRes
    private final int emptyFeedbackErrorRes;
    private final String email;
    /**
     * The flags are copied exactly as given. Nothing here checks them against the matching text
     * fields, so a flag can be true while its texts are null.
     */
    private final boolean isPrivacyPolicyEnabled;
    private final boolean isContactSupportCardEnabled;
    private final boolean isContactDestinationCardEnabled;
    /**
     * The only non-final field, so one model instance can change its anonymous choice after
     * build() without being rebuilt.
     */
    private boolean anonymousFeedback;
    private final String placeholderAnonymousTitle;
    private final String placeholderPrivacyPolicy;
    private final String noInternetMessage;
    private final String bookingReservationCode;
    private final List<ContactInfoUiModel> bookingContactInfo;

    /**
     * Private, so instances come only from Builder.build(). Each value is read from the builder
     * once, here; later setter calls on that builder do not alter this instance.
     */
    private FeedbackUiModel(Builder builder) {
        title = builder.title;
        subTitle = builder.subTitle;
        feedbackPlaceholder = builder.feedbackPlaceholder;
        switchDescAnonDesc = builder.switchDescAnonDesc;
        switchDescAnonTitle = builder.switchDescAnonTitle;
        switchTextStyle = builder.switchTextStyle;
        emailTitle = builder.emailTitle;
        emailPlaceholder = builder.emailPlaceholder;
        submitText = builder.submitText;
        privacyPolicyText = builder.privacyPolicyText;
        privacyPolicyLinkText = builder.privacyPolicyLinkText;
        privacyPolicyLink = builder.privacyPolicyLink;
        privacyPolicyTextStyle = builder.privacyPolicyTextStyle;
        contactTitle = builder.contactTitle;
        contactSubtitle = builder.contactSubtitle;
        contactLink = builder.contactLink;
        contactImageRes = builder.contactImageRes;
        emptyFeedbackErrorRes = builder.emptyFeedbackErrorRes;
        email = builder.email;
        isPrivacyPolicyEnabled = builder.isPrivacyPolicyEnabled;
        isContactSupportCardEnabled = builder.isContactSupportCardEnabled;
        isContactDestinationCardEnabled = builder.isContactDestinationCardEnabled;
        // Goes through the public setter rather than assigning the field directly. The builder
        // value, which is false unless anonymousFeedback(true) was called, becomes the starting
        // state.
        setAnonymousFeedback(builder.anonymousFeedback);
        placeholderAnonymousTitle = builder.placeholderAnonymousTitle;
        placeholderPrivacyPolicy = builder.placeholderPrivacyPolicy;
        noInternetMessage = builder.noInternetMessage;
        bookingReservationCode = builder.bookingReservationCode;
        // The list is passed through Util.nullSafe rather than stored directly, and
        // getBookingContactInfo declares @NonNull on the result.
        bookingContactInfo = Util.nullSafe(builder.bookingContactInfo);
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

    public String getSwitchDescAnonDesc() {
        return switchDescAnonDesc;
    }

    public String getSwitchDescAnonTitle() {
        return switchDescAnonTitle;
    }

    /**
     * Returns a style resource id, or 0 if none was set.
     */
    public int getSwitchTextStyle() {
        return switchTextStyle;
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

    public String getPrivacyPolicyLinkText() {
        return privacyPolicyLinkText;
    }

    public String getPrivacyPolicyLink() {
        return privacyPolicyLink;
    }

    /**
     * Returns a style resource id, or 0 if none was set.
     */
    public int getPrivacyPolicyTextStyle() {
        return privacyPolicyTextStyle;
    }

    public String getContactTitle() {
        return contactTitle;
    }

    public String getContactSubtitle() {
        return contactSubtitle;
    }

    public String getContactLink() {
        return contactLink;
    }

    /**
     * Returns a drawable resource id, or 0 if none was set.
     */
    public int getContactImageRes() {
        return contactImageRes;
    }

    public String getBookingReservationCode() {
        return bookingReservationCode;
    }

    /**
     * Returns the value produced by Util.nullSafe during construction.
     */
    @NonNull
    public List<ContactInfoUiModel> getBookingContactInfo() {
        return bookingContactInfo;
    }

    public String getEmail() {
        return email;
    }

    public boolean isPrivacyPolicyEnabled() {
        return isPrivacyPolicyEnabled;
    }

    public boolean isContactSupportCardEnabled() {
        return isContactSupportCardEnabled;
    }

    public boolean isContactDestinationCardEnabled() {
        return isContactDestinationCardEnabled;
    }

    /**
     * Reflects the latest setAnonymousFeedback call, or the builder value if no call has been made
     * since construction.
     */
    public boolean isAnonymousFeedback() {
        return anonymousFeedback;
    }

    public String getPlaceholderAnonymousTitle() {
        return placeholderAnonymousTitle;
    }

    public String getPlaceholderPrivacyPolicy() {
        return placeholderPrivacyPolicy;
    }

    /**
     * This is the only mutator on the model. Because the change is made in place, every holder of
     * this instance sees it.
     */
    public void setAnonymousFeedback(boolean anonymousFeedback) {
        this.anonymousFeedback = anonymousFeedback;
    }

    /**
     * Returns an id rather than text, and 0 if emptyFeedbackErrorRes was never set.
     */
    @StringRes
    public int getEmptyFeedbackErrorRes() {
        return emptyFeedbackErrorRes;
    }

    public String getNoInternetMessage() {
        return noInternetMessage;
    }

    /**
     * Mutable, fluent collector of values. Each setter stores one value and returns this so calls
     * can be chained. build() may be called more than once, and each call creates a new model from
     * the values current at that moment.
     */
    public static final class Builder {
        private String title;
        private String subTitle;
        private String feedbackPlaceholder;
        private String switchDescAnonDesc;
        private String switchDescAnonTitle;
        private int switchTextStyle;
        private String emailTitle;
        private String emailPlaceholder;
        private String submitText;
        private String privacyPolicyText;
        private String privacyPolicyLinkText;
        private String privacyPolicyLink;
        private int privacyPolicyTextStyle;
        private String contactTitle;
        private String contactSubtitle;
        private String contactLink;
        @DrawableRes
        private int contactImageRes;
        @StringRes
        private int emptyFeedbackErrorRes;
        private String email;
        private boolean isPrivacyPolicyEnabled;
        private boolean isContactSupportCardEnabled;
        private boolean isContactDestinationCardEnabled;
        private boolean anonymousFeedback;
        private String placeholderAnonymousTitle;
        private String placeholderPrivacyPolicy;
        private String bookingReservationCode;
        private List<ContactInfoUiModel> bookingContactInfo;
        /**
         * Unlike the other builder fields, this one is public, so it can be assigned directly as
         * well as through noInternetMessage(...).
         */
        public String noInternetMessage;

        /**
         * Takes no required arguments; every value is optional, and any left unset keeps the Java
         * default.
         */
        public Builder() {
        }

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

        public Builder switchDescAnonDesc(String val) {
            switchDescAnonDesc = val;
            return this;
        }

        public Builder switchDescAnonTitle(String val) {
            switchDescAnonTitle = val;
            return this;
        }

        public Builder switchTextStyle(int val) {
            switchTextStyle = val;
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

        public Builder privacyPolicyLinkText(String val) {
            privacyPolicyLinkText = val;
            return this;
        }

        public Builder privacyPolicyLink(String val) {
            privacyPolicyLink = val;
            return this;
        }

        public Builder privacyPolicyTextStyle(int val) {
            privacyPolicyTextStyle = val;
            return this;
        }

        public Builder contactTitle(String val) {
            contactTitle = val;
            return this;
        }

        public Builder contactSubtitle(String val) {
            contactSubtitle = val;
            return this;
        }

        public Builder contactLink(String val) {
            contactLink = val;
            return this;
        }

        public Builder contactImageRes(@DrawableRes int val) {
            contactImageRes = val;
            return this;
        }

        public Builder emptyFeedbackErrorRes(@StringRes int val) {
            emptyFeedbackErrorRes = val;
            return this;
        }

        public Builder email(String val) {
            email = val;
            return this;
        }

        public Builder isPrivacyPolicyEnabled(boolean val) {
            isPrivacyPolicyEnabled = val;
            return this;
        }

        public Builder isContactSupportCardEnabled(boolean val) {
            isContactSupportCardEnabled = val;
            return this;
        }

        public Builder isContactDestinationCardEnabled(boolean val) {
            isContactDestinationCardEnabled = val;
            return this;
        }

        public Builder anonymousFeedback(boolean val) {
            anonymousFeedback = val;
            return this;
        }

        public Builder placeholderAnonymousTitle(String val) {
            placeholderAnonymousTitle = val;
            return this;
        }

        public Builder placeholderPrivacyPolicy(String val) {
            placeholderPrivacyPolicy = val;
            return this;
        }

        public Builder bookingReservationCode(String val) {
            bookingReservationCode = val;
            return this;
        }

        /**
         * Stores the list reference as given, with no null check. The list reaches Util.nullSafe
         * only when build() runs.
         */
        public Builder bookingContactInfo(List<ContactInfoUiModel> val) {
            bookingContactInfo = val;
            return this;
        }

        /**
         * The parameter shadows the field, hence the this. qualifier; the other setters avoid this
         * by naming their parameter val.
         */
        public Builder noInternetMessage(String noInternetMessage) {
            this.noInternetMessage = noInternetMessage;
            return this;
        }

        /**
         * Every call creates a separate model. Setter calls made on this builder afterwards do not
         * affect models that were already built.
         */
        public FeedbackUiModel build() {
            return new FeedbackUiModel(this);
        }
    }
}
