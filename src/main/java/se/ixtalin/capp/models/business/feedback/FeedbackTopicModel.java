/*
 * Describes one feedback topic: three optional string resource ids for title, subtitle and hint,
 * plus a source, a screen prefix, a booking reference and a flag for showing contact details.
 * Resource ids use 0 as "not set", and each has method compares against it, so a topic built with
 * only a source has no title, subtitle or hint. Instances come from the source-only constructor,
 * from the Builder, or from the package-private constructor that Parceler uses when restoring from
 * a parcel.
 */
package se.ixtalin.capp.models.business.feedback;

import androidx.annotation.StringRes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@SuppressWarnings({"WeakerAccess", "unused"})
@Parcel(Parcel.Serialization.BEAN)
public class FeedbackTopicModel {

    // Android does not assign 0 as a resource id, so it serves as the marker for an absent text.
    private static final int NO_RESOURCE = 0;

    @StringRes
    private int titleRes;
    @StringRes
    private int subTitleRes;
    @StringRes
    private int feedbackHintTextRes;

    private String bookingReference;
    private String screenPrefix;
    private String source;
    private boolean showContactDetails;

    // Annotated so Parceler uses this constructor on restore. Its parameter order is title,
    // subtitle, hint, screen prefix, source, booking reference, flag, and both Builder.build() and
    // the parcel reader pass arguments in that order.
    @ParcelConstructor
    FeedbackTopicModel(@StringRes int titleRes,
                       @StringRes int subTitleRes,
                       @StringRes int feedbackHintTextRes,
                       String screenPrefix,
                       String source,
                       String bookingReference,
                       boolean showContactDetails) {
        this.titleRes = titleRes;
        this.subTitleRes = subTitleRes;
        this.feedbackHintTextRes = feedbackHintTextRes;
        this.bookingReference = bookingReference;
        this.screenPrefix = screenPrefix;
        this.source = source;
        this.showContactDetails = showContactDetails;
    }

    // Leaves the resource ids at 0, the screen prefix and booking reference null, and the flag
    // false.
    public FeedbackTopicModel(String source) {
        this.source = source;
    }

    public boolean hasTitle() {
        return titleRes != NO_RESOURCE;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    public boolean hasSubTitle() {
        return subTitleRes != NO_RESOURCE;
    }

    @StringRes
    public int getSubTitleRes() {
        return subTitleRes;
    }

    public boolean hasFeedbackHint() {
        return feedbackHintTextRes != NO_RESOURCE;
    }

    @StringRes
    public int getFeedbackHintTextRes() {
        return feedbackHintTextRes;
    }

    public String getSource() {
        return source;
    }

    public String getScreenPrefix() {
        return screenPrefix;
    }

    // This getter lacks a get or is prefix, so the annotation names the bean property explicitly
    // for Parceler's BEAN serialization.
    @ParcelProperty("showContactDetails")
    public boolean showContactDetails() {
        return showContactDetails;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    // Unset ints stay 0 and so read as absent through the has methods. build() passes values by
    // position, so its argument order must track the constructor's.
    public static class Builder {

        private int titleRes;
        private int subTitleRes;
        private int feedbackHintTextRes;
        private String source;
        private String screenPrefix;
        private boolean showContactDetails;
        private String bookingReference;

        public Builder titleRes(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder subTitleRes(@StringRes int subTitleRes) {
            this.subTitleRes = subTitleRes;
            return this;
        }

        public Builder feedbackHintTextRes(@StringRes int feedbackHintTextRes) {
            this.feedbackHintTextRes = feedbackHintTextRes;
            return this;
        }

        public Builder source(String source) {
            this.source = source;
            return this;
        }

        public Builder screenPrefix(String screenPrefix) {
            this.screenPrefix = screenPrefix;
            return this;
        }

        public Builder showContactDetails(boolean showContactDetails) {
            this.showContactDetails = showContactDetails;
            return this;
        }

        public Builder bookingReference(String bookingReference) {
            this.bookingReference = bookingReference;
            return this;
        }

        public FeedbackTopicModel build() {
            return new FeedbackTopicModel(
                    titleRes, subTitleRes, feedbackHintTextRes, screenPrefix, source,
                    bookingReference, showContactDetails
            );
        }
    }

}
