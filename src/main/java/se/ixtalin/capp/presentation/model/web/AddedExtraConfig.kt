/*
 * Parcelable settings pairing a message key, an optional button key and an immediatePayment flag.
 */
package se.ixtalin.capp.presentation.model.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddedExtraConfig(
    val messageKey: String,
    val buttonKey: String?,
    val immediatePayment: Boolean
) : Parcelable
