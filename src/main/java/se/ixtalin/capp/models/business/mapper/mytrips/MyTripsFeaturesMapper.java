/*
 * Copies the My Trips feature flags, the number of days before a trip at which the context
 * switches, and the debug label from the app-wide features model into a MyTripsFeatures object.
 */
package se.ixtalin.capp.models.business.mapper.mytrips;

import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.features.MyTripsFeaturesModel;
import se.ixtalin.capp.models.business.mapper.AbstractFeaturesMapper;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;

public class MyTripsFeaturesMapper extends AbstractFeaturesMapper<FeaturesModel, MyTripsFeatures> {

    @Override
    public MyTripsFeatures map(final FeaturesModel source) {
        if (source == null) {
            return null;
        } else {
            // Assumes the features model always carries a My Trips part; only the outer source is
            // checked for null.
            final MyTripsFeaturesModel mtModel = source.getMyTripsFeaturesModel();
            // Arguments are positional, so their order must match the MyTripsFeatures constructor.
            return new MyTripsFeatures(mtModel.isPrivacyPolicyEnabled(),
                    mtModel.isHistoryTripsEnabled(),
                    mtModel.isWishlistEnabled(),
                    mtModel.isUrbanAirshipMessageCenterEnabled(),
                    mtModel.showCreateAccountShortcutEnabled(),
                    mtModel.isAddTripWithoutLoginEnabled(),
                    mtModel.contextSwitchAtNumDaysBefore(),
                    source.getMyTripsDebugLabel());
        }
    }
}
