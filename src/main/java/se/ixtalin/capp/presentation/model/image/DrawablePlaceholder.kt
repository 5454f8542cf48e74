/*
 * Wraps a ready Drawable instance as a Placeholder variant.
 */
package se.ixtalin.capp.presentation.model.image

import android.graphics.drawable.Drawable

data class DrawablePlaceholder(val drawable: Drawable) : Placeholder()
