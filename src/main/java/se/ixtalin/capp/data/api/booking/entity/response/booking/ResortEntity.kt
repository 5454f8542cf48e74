/*
 * Identifies a resort by code and name, together with its links.
 */
package se.ixtalin.capp.data.api.booking.entity.response.booking

data class ResortEntity(val _links: ResortLinksEntity
                        , val code: String
                        , val name: String)
