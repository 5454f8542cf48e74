/*
 * Copies the domain web feature settings field by field into the presentation-layer config object.
 */
package se.ixtalin.capp.presentation.common.mapper.web

import se.ixtalin.capp.domain.model.web.WebFeatures
import se.ixtalin.capp.presentation.model.web.WebFeaturesConfig

internal fun WebFeatures.toWebFeaturesConfig() = WebFeaturesConfig(
    redirectUrl = redirectUrl,
    leaveWarningSeconds = leaveWarningSeconds
)
