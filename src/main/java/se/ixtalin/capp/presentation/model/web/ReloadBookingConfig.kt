/*
 * Parcelable single-URL holder, so it can travel inside an Intent or Bundle.
 */
package se.ixtalin.capp.presentation.model.web

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReloadBookingConfig(
    val url: String
) : Parcelable
