/*
 * Reduces an onboarding features model to a UserOnboardingFeatures flag that is true only when the
 * input is non-null and reports itself enabled, so a null input turns onboarding off.
 */
package se.ixtalin.capp.models.business.mapper.onboarding;

import se.ixtalin.capi.models.features.OnboardingFeaturesModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingFeatures;

public class UserOnboardingFeaturesMapper implements Mapper<OnboardingFeaturesModel, UserOnboardingFeatures> {
    @Override
    public UserOnboardingFeatures map(OnboardingFeaturesModel input) {
        return new UserOnboardingFeatures(input != null && input.isEnabled());
    }
}
