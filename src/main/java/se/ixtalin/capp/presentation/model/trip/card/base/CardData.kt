/*
 * Parcelable holder of a card's id, CardType and nullable dataId; as a plain class it compares by
 * identity.
 */
package se.ixtalin.capp.presentation.model.trip.card.base

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import se.ixtalin.capp.domain.model.trip.CardType

@Parcelize
class CardData(
    val id: String,
    val type: CardType,
    val dataId: String?,
) : Parcelable
