/*
 * Groups an expand button's title with style and color resource ids, which lint checks.
 */
package se.ixtalin.capp.presentation.model.trip.card.base.expand

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

data class ExpandButtonDataState(
    val title: String,
    @StyleRes val style: Int,
    @ColorRes val color: Int
)
