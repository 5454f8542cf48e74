/*
 * Converts a summary entity into a domain summary model by mapping each item with toItemModel,
 * keeping the items' order.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.SummaryEntity
import se.ixtalin.capp.domain.model.booking.summary.SummaryModel
import se.ixtalin.capp.models.business.mapper.Mapper

class SummaryMapper : Mapper<SummaryEntity, SummaryModel> {

    override fun map(entity: SummaryEntity): SummaryModel =
        SummaryModel(
            items = entity.items.map { it.toItemModel() }
        )

}
