/*
 * Refers to a placeholder image by drawable resource id, as a Placeholder variant.
 */
package se.ixtalin.capp.presentation.model.image

import androidx.annotation.DrawableRes

data class DrawableResPlaceholder(@DrawableRes val resId: Int) : Placeholder()
