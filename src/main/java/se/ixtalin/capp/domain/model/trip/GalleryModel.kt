/*
 * Identifies a gallery only by a hotel code string.
 */
package se.ixtalin.capp.domain.model.trip

data class GalleryModel(val hotelCode: String)
