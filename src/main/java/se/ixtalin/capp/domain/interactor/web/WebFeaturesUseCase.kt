/*
 * Turns locally stored features into web view settings. perform points the repository at a
 * local-storage strategy, loads the features, and maps the redirect link's href and the
 * leave-warning seconds into a WebFeatures success. It returns an error when load yields null.
 * performBlocking runs the same steps on the IO dispatcher for coroutine callers.
 */
package se.ixtalin.capp.domain.interactor.web

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.model.web.WebFeatures
import se.ixtalin.capp.interactor.usecase.NoArgUseCase
import se.ixtalin.data.repository.FeaturesRepository
import se.ixtalin.data.repository.strategy.LocalStorageStrategy

class WebFeaturesUseCase(
    private val featuresRepository: FeaturesRepository
) : NoArgUseCase<Result<WebFeatures>> {
    override fun perform(): Result<WebFeatures> {
        // The strategy has to be set before load, and it stays set on the shared repository after
        // this call returns.
        featuresRepository.setStrategy(LocalStorageStrategy())
        val loadedFeatures = featuresRepository.load()
        loadedFeatures?.let {
            // The redirect URL is null when the loaded features carry no redirect link.
            val redirectUrl = it.webViewRedirectLink?.href
            val leaveWarningSeconds = it.webViewFeatureModel.leaveWarningSeconds
            val webFeatures = WebFeatures(
                redirectUrl = redirectUrl,
                leaveWarningSeconds = leaveWarningSeconds
            )
            return Result.Success(webFeatures)
        }

        // This is reached only when load returned null.
        return Result.Error("Empty Features!")
    }

    suspend fun performBlocking(): Result<WebFeatures> {
        // perform does blocking repository work, so it is moved off the caller's dispatcher.
        return withContext(Dispatchers.IO) {
           perform()
        }
    }
}
