/*
 * Describes one trip tab, with its title, ordered card data and analytics.
 */
package se.ixtalin.capp.presentation.model.trip

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import se.ixtalin.capp.presentation.model.analytics.Analytics
import se.ixtalin.capp.presentation.model.trip.card.base.CardData

@Parcelize
data class Tab(
    val title: String,
    val cards: List<CardData>,
    val analytics: Analytics
) : Parcelable
