/*
 * Turns a SummaryConfig into summary details. The summary is fetched from the config's URL, then
 * localizations are loaded, and both are mapped together. A failure in either step returns its
 * Result.Error unchanged.
 */
package se.ixtalin.capp.domain.interactor.booking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import se.ixtalin.capp.domain.interactor.localization.LocalizationsUseCase
import se.ixtalin.capp.domain.model.booking.summary.SummaryConfig
import se.ixtalin.capp.domain.model.booking.summary.SummaryDetailsModel
import se.ixtalin.capp.domain.model.booking.summary.SummaryModel
import se.ixtalin.capp.domain.model.booking.summary.toSummaryDetails
import se.ixtalin.capp.domain.model.common.Result
import se.ixtalin.capp.domain.repository.SummaryRepository
import se.ixtalin.capp.interactor.usecase.ArgUseCase

class SummaryUseCase(
	private val summaryRepository: SummaryRepository,
	private val localizationsUseCase: LocalizationsUseCase
) : ArgUseCase<Result<SummaryDetailsModel>, SummaryConfig> {

	override fun perform(config: SummaryConfig): Result<SummaryDetailsModel> {
		return when (val summaryResult = summaryRepository.getSummary(config.url)) {
			is Result.Success -> retrieveSummaryDetails(summaryResult.value, config.reservationCode)
			is Result.Error -> summaryResult
		}
	}

	private fun retrieveSummaryDetails(summary: SummaryModel, reservationCode: String): Result<SummaryDetailsModel> {
		// Localizations are loaded only once a summary has been fetched. The reservation code
		// passed on comes from the config, not from the summary.
		return when (val locs = localizationsUseCase.perform()) {
			is Result.Success -> Result.Success(summary.toSummaryDetails(locs.value, reservationCode))
			is Result.Error -> locs
		}
	}

	suspend fun performBlocking(config: SummaryConfig): Result<SummaryDetailsModel> {
		// Runs perform on the IO dispatcher for suspending callers.
		return withContext(Dispatchers.IO) {
			perform(config)
		}
	}

}
