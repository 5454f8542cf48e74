/*
 * Holds the two onboarding button texts, skip and get started, exactly as given to the
 * constructor. The getters read them back under names that differ from the fields.
 */
package se.ixtalin.capp.models.business.onboarding;

public class UserOnboardingLocalization {
    private final String skipButton;
    private final String getStartedText;

    public UserOnboardingLocalization(String skipButton, String getStartedText) {
        this.skipButton = skipButton;
        this.getStartedText = getStartedText;
    }

    public String getSkipButtonText() {
        return skipButton;
    }

    public String getGetStaredButtonText() {
        return getStartedText;
    }
}
