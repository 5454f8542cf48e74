/*
 * Converts a remote features model into the flags the feedback screen reads, combining one
 * rate-app flag with three feedback flags. A null input yields a default-constructed
 * FeedbackFeatures rather than null.
 */
package se.ixtalin.capp.models.business.mapper.feedback;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.models.business.feedback.FeedbackFeatures;
import se.ixtalin.capp.models.business.mapper.AbstractFeaturesMapper;

public class FeedbackFeaturesMapper extends AbstractFeaturesMapper<FeaturesModel, FeedbackFeatures> {
    @Override
    public FeedbackFeatures map(FeaturesModel featuresModel) {
        if (featuresModel == null) {
            return new FeedbackFeatures();
        }
        // The arguments are positional, in this order: rate-app privacy policy, profile, contact
        // support, contact destination.
        return new FeedbackFeatures(
                featuresModel.getRateAppFeaturesModel().isRateAppFeedbackPrivacyPolicyEnabled(),
                featuresModel.getFeedbackFeaturesModel().isProfileEnabled(),
                featuresModel.getFeedbackFeaturesModel().isContactSupportEnabled(),
                featuresModel.getFeedbackFeaturesModel().isContactDestinationEnabled());
    }
}
