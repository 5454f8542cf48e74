/*
 * Bundles one image load's nullable URL, optional placeholder, fallback image and TcImageLoader
 * callback.
 */
package se.ixtalin.capp.presentation.model.image

import se.ixtalin.capp.R
import se.ixtalin.capp.helpers.TcImageLoader

data class ImageLoadConfig(
    val url: String?,
    val placeholder: Placeholder? = DrawableResPlaceholder(R.drawable.tc_image_placeholder),
    val fallbackImage: Placeholder? = null,
    val callback: TcImageLoader.Callback? = null
)
