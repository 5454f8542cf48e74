package se.ixtalin.capp.presentation.common.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View

//region internal extension functions

/**
 * Extension function for [View] class.
 * Allows to toggle the [View] visibility with single simple call.
 *
 * @param show True - for showing view and False for hiding.
 */
internal fun View.show(show: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Extension function for [String] class.
 * Decode Base64 string into [Bitmap].
 */
internal fun String.base64ToBitmap() =
    Base64.decode(this, 0).let {
        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw IllegalArgumentException,
        // and bytes that are not a decodable image give a null Bitmap.
        BitmapFactory.decodeByteArray(it, 0, it.size)
    }

/**
 * Helper function used to create empty [String].
 *
 * @return Empty [String].
 */
internal fun emptyString(): String {
    return ""
}

/**
 * Helper function used to create [String] with one space.
 *
 * @return [String] with one space.
 */
internal fun blankString(): String {
    return " "
}

//endregion
