/*
 * Holds a single required key string; equality compares only that key.
 */
package se.ixtalin.capp.data.api.booking.entity.response.trip

data class LegalEntity(val key: String)
