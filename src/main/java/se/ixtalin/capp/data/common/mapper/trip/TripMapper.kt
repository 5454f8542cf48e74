/*
 * Builds a TripModel from the entity's self link and its intervals. Each interval is converted by
 * toIntervalModel with the injected LocalizationProvider, which is only used to localize tab
 * titles further down.
 */
package se.ixtalin.capp.data.common.mapper.trip

import se.ixtalin.capp.data.api.booking.entity.response.trip.TripEntity
import se.ixtalin.capp.domain.model.trip.TripModel
import se.ixtalin.capp.interactor.base.LocalizationProvider
import se.ixtalin.capp.models.business.mapper.Mapper

class TripMapper(private val localizationProvider: LocalizationProvider) : Mapper<TripEntity, TripModel> {

    override fun map(entity: TripEntity): TripModel = TripModel(
        entity._links.self.href,
        entity.intervals.map { it.toIntervalModel(localizationProvider) }
    )
}
