/*
 * Converts a FeaturesModel into a WebFeaturesConfig of redirect href and leave-warning seconds.
 */
package se.ixtalin.capp.presentation.common.extensions

import se.ixtalin.capi.models.features.FeaturesModel
import se.ixtalin.capp.presentation.model.web.WebFeaturesConfig

//region internal extension functions

internal fun FeaturesModel.toWebFeaturesConfig(): WebFeaturesConfig {
    // When webViewRedirectLink is null, the href passed on is null.
    return WebFeaturesConfig(
        webViewRedirectLink?.href,
        webViewFeatureModel.leaveWarningSeconds
    )
}

//endregion
