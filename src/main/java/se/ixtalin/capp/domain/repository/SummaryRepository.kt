/*
 * Declares a single lookup that returns a booking summary for a link, wrapped in Result.
 */
package se.ixtalin.capp.domain.repository

import se.ixtalin.capp.domain.model.booking.summary.SummaryModel
import se.ixtalin.capp.domain.model.common.Result

interface SummaryRepository {

    fun getSummary(link: String): Result<SummaryModel>
}
