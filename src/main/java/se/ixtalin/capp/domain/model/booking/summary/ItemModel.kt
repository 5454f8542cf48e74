/*
 * Pairs a display text with an icon string that may be null.
 */
package se.ixtalin.capp.domain.model.booking.summary

data class ItemModel(val iconBase64: String?, val text: String)
