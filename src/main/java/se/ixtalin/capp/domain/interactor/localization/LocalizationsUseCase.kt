/*
 * Loads localizations from local storage into a shared provider and records whether that load
 * succeeded. Lookups run on the IO dispatcher and call perform first when no load has yet
 * succeeded, so loading can happen lazily on first use.
 */
package se.ixtalin.capp.domain.interactor.localization

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.interactor.usecase.NoArgUseCase
import se.ixtalin.data.repository.LocalizationRepository
import se.ixtalin.data.repository.strategy.LocalStorageStrategy

class LocalizationsUseCase(
        private val localizationRepository: LocalizationRepository,
        private val localizationProvider: LocalizationProvider
) : NoArgUseCase<Result<LocalizationProvider>> {

    /**
     * Set only after a successful load; it stays false after an IOException, so the next lookup
     * tries again.
     */
    private var isLocalizationsInitialized: Boolean = false

    override fun perform(): Result<LocalizationProvider> {
        return try {
            // The strategy is set before load so that the data is read from local storage.
            localizationRepository.setStrategy(LocalStorageStrategy())
            localizationProvider.setupLocalizations(localizationRepository.load())
            isLocalizationsInitialized = true
            Result.Success(localizationProvider)
        } catch(e: IOException) {
            Result.Error("Failed to load localizations", e)
        }
    }

    suspend fun performBlocking() = withContext(Dispatchers.IO) {
        perform()
    }

    suspend fun getLocalizationBlocking(key: String?) = withContext(Dispatchers.IO) {
        checkLocalizationsSetup()
        localizationProvider.getLocalization(key)
    }

    suspend fun getLocalization(key: Int) = withContext(Dispatchers.IO) {
        checkLocalizationsSetup()
        localizationProvider.getLocalization(key)
    }

    private fun checkLocalizationsSetup() {
        if (!isLocalizationsInitialized)
            // The result is ignored, so after a failed load the lookup still queries the provider
            // as it stands.
            perform()
    }
}
