/*
 * Image link with an optional type string that may be null.
 */
package se.ixtalin.capp.domain.model.trip

data class ImageModel(val href: String, val type: String?)
