package se.ixtalin.capp.presentation.common.extensions

import se.ixtalin.capi.models.LocalizationsModel
import se.ixtalin.capp.helpers.LocalizationProviderImpl
import se.ixtalin.capp.localization.LocalizationManager

//region Extension functions

/**
 * Converts the [LocalizationManager] to [LocalizationProviderImpl].
 *
 * @return New [LocalizationProviderImpl] based on current localization data.
 */
fun LocalizationManager.toLocalizationProvider(): LocalizationProviderImpl {
    // Each call builds a new provider from the manager's resources, seeded with allLocalizations
    // wrapped in a LocalizationsModel.
    return LocalizationProviderImpl(
        resources
    ).apply {
        setupLocalizations(LocalizationsModel().apply {
            localizations = allLocalizations
        })
    }
}

//endregion
