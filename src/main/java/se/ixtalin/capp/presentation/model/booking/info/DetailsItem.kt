/*
 * Single booking detail row; actionLabel defaults to emptyString() when omitted.
 */
package se.ixtalin.capp.presentation.model.booking.info

import se.ixtalin.capp.presentation.common.extensions.emptyString

data class DetailsItem(val icon: String, val description: String, val actionLabel: String = emptyString())
