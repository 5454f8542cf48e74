/*
 * Ties a non-null id string to its AccommodationLinksModel, with equality comparing both.
 */
package se.ixtalin.capp.domain.model.booking

data class AccommodationModel(val id:String, val links: AccommodationLinksModel)
