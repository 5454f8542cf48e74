/*
 * Holds four feature flags that only the four-argument constructor sets. The no-argument
 * constructor leaves all of them false, and there are no setters to change them afterwards.
 */
package se.ixtalin.capp.models.business.feedback;

public class FeedbackFeatures {

    private boolean privacyPolicy;
    private boolean profileEnabled;
    private boolean contactSupport;
    private boolean contactDestination;

    public FeedbackFeatures() {
    }

    public FeedbackFeatures(boolean privacyPolicy, boolean profileEnabled, boolean contactSupport, boolean contactDestination) {
        this.privacyPolicy = privacyPolicy;
        this.profileEnabled = profileEnabled;
        this.contactSupport = contactSupport;
        this.contactDestination = contactDestination;
    }

    public boolean isPrivacyPolicy() {
        return privacyPolicy;
    }

    public boolean isProfileEnabled() {
        return profileEnabled;
    }

    /**
     * The last two getters add an Enabled suffix that their fields lack; the stored values are
     * returned unchanged.
     */
    public boolean isContactSupportEnabled() {
        return contactSupport;
    }

    public boolean isContactDestinationEnabled() {
        return contactDestination;
    }
}
