/*
 * Wraps a single on/off flag for user onboarding, set by the constructor and read through
 * isEnabled.
 */
package se.ixtalin.capp.models.business.onboarding;

public class UserOnboardingFeatures {
    private boolean enabled;

    public UserOnboardingFeatures(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
