/*
 * Declares a single lookup that returns a resort for a link, wrapped in Result.
 */
package se.ixtalin.capp.domain.repository

import se.ixtalin.capp.domain.model.booking.ResortModel
import se.ixtalin.capp.domain.model.common.Result

interface ResortRepository {

    fun getResort(link: String): Result<ResortModel>
}
