/*
 * Wraps the toBookingSummary extension in the UiMapper interface, so summaries can be converted
 * wherever a UiMapper is injected.
 */
package se.ixtalin.capp.presentation.common.mapper.booking

import se.ixtalin.capp.domain.model.booking.summary.SummaryDetailsModel
import se.ixtalin.capp.models.ui.mapper.UiMapper
import se.ixtalin.capp.presentation.model.booking.info.BookingSummary

class BookingSummaryMapper : UiMapper<SummaryDetailsModel, BookingSummary> {
    override fun map(model: SummaryDetailsModel): BookingSummary {
        return model.toBookingSummary()
    }
}
