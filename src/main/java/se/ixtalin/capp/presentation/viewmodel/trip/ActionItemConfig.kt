/*
 * Describes one speed-dial action (id, icon, label text and four colour resources) and turns it
 * into a SpeedDialActionItem. Colours are kept as resource ids and are only resolved against a
 * Context when the item is built. When a caller gives only id, icon and text, the colours come
 * from fixed app colour resources.
 */
package se.ixtalin.capp.presentation.viewmodel.trip

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import com.leinardi.android.speeddial.SpeedDialActionItem

import se.ixtalin.capp.R

data class ActionItemConfig(
    @IdRes
    val id: Int,
    @DrawableRes
    val drawableId: Int,
    val string: String,
    @ColorRes
    val fabBackgroundId: Int = R.color.tc_color_background_white,
    @ColorRes
    val labelBackgroundId: Int = R.color.tc_color_transparent,
    @ColorRes
    val fabColorId: Int = R.color.tc_djuret_color_black_l3,
    @ColorRes
    val labelColorId: Int = R.color.tc_djuret_color_white
) {
    /**
     * Passes exactly the primary constructor's default colour resources, so a three-argument call
     * builds the same item whichever constructor is chosen.
     */
    constructor(@IdRes id: Int, @DrawableRes drawableId: Int, string: String) : this(
        id,
        drawableId,
        string,
        R.color.tc_color_background_white,
        R.color.tc_color_transparent,
        R.color.tc_djuret_color_black_l3,
        R.color.tc_djuret_color_white
    )

    fun toSpeedDialActionItem(context: Context): SpeedDialActionItem {

        // Each colour id is turned into a colour int through the given context. The label is made
        // clickable, and every item gets the same theme style.
        return SpeedDialActionItem.Builder(id, drawableId)
            .setFabBackgroundColor(ContextCompat.getColor(context, fabBackgroundId))
            .setLabelBackgroundColor(
                ContextCompat.getColor(context, labelBackgroundId)
            )
            .setFabImageTintColor(
                ContextCompat.getColor(context, fabColorId)
            )
            .setLabelColor(ContextCompat.getColor(context, labelColorId))
            .setLabelClickable(true)
            .setLabel(string)
            .setTheme(R.style.TcSneakPeekTheme)
            .create()
    }
}
