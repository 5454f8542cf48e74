/*
 * Holds an item's display text and type, plus an optional icon string.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class ItemEntity(val iconBase64: String?
                      , val text: String
                      , val type: String)
