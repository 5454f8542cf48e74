/*
 * Parcelable analytics event with action, category and label, built by copying each field of the
 * domain analytics model unchanged.
 */
package se.ixtalin.capp.presentation.model.analytics

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import se.ixtalin.capp.domain.model.analytics.AnalyticsModel

@Parcelize
data class Analytics(
        val action: String,
        val category: String,
        val label: String
) : Parcelable

internal fun AnalyticsModel.toAnalytics() = Analytics(
        action = action,
        category = category,
        label = label
)
