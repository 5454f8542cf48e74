/*
 * Converts a resort entity into the domain resort model, mapping name to location and taking the
 * first weather link.
 */
package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.ResortEntity
import se.ixtalin.capp.domain.model.booking.ResortModel
import se.ixtalin.capp.models.business.mapper.Mapper

class ResortMapper : Mapper<ResortEntity, ResortModel> {

    override fun map(entity: ResortEntity): ResortModel =
        ResortModel(
            location = entity.name,
            code = entity.code,
            weatherLink = entity._links.weather.first().href
        )
}
