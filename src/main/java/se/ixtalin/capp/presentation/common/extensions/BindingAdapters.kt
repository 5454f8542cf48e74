package se.ixtalin.capp.presentation.common.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.google.android.material.appbar.AppBarLayout
import com.leinardi.android.speeddial.SpeedDialView

import se.ixtalin.capp.TcApplication
import se.ixtalin.capp.presentation.model.image.DrawablePlaceholder
import se.ixtalin.capp.presentation.model.image.DrawableResPlaceholder
import se.ixtalin.capp.presentation.model.image.ImageLoadConfig
import se.ixtalin.capp.presentation.model.image.Placeholder
import se.ixtalin.capp.presentation.viewmodel.trip.BookingFabMenuViewModel

/**
 * Attaches the [BookingFabMenuViewModel] to SpeedDialView.
 *
 * @param viewModel View model which will be attached to given FAB menu.
 */
@BindingAdapter("viewModel")
fun SpeedDialView.attachFabMenuViewModel(viewModel: BookingFabMenuViewModel?) {
    // A null view model leaves the menu untouched, so its visibility stays whatever the layout
    // declared.
    viewModel?.let {
        visibility = View.VISIBLE
        // Items are appended to those already on the view, so binding a view model again adds its
        // actions a second time.
        for (actionConfig in it.actionItems) {
            addActionItem(actionConfig.toSpeedDialActionItem(context))
        }
        // One handler object receives both action selections and the menu's open/close changes.
        setOnActionSelectedListener(it.sneakPeekActionHandler)
        setOnChangeListener(it.sneakPeekActionHandler)
    }
}

/**
 * Adds the [AppBarLayout.OnOffsetChangedListener] to given [AppBarLayout].
 *
 * @param listener Listener which will be added to given AppBarLayout.
 */
@BindingAdapter("offsetChangedListener")
fun AppBarLayout.attachOnOffsetChangedListener(listener: AppBarLayout.OnOffsetChangedListener) =
    addOnOffsetChangedListener(listener)

/**
 * Loads the image into ImageView using given configuration.
 *
 * @param config Configuration for image loading.
 */
@BindingAdapter("loadImgByConfig")
fun ImageView.loadImgByConfig(config: ImageLoadConfig?) {
    // Without a config nothing is loaded and the image already shown is kept.
    if (config == null) {
        return
    }

    // A local extension, so it can use this ImageView's context to resolve resource placeholders;
    // a null or any other placeholder type gives no drawable.
    fun Placeholder?.getDrawable(): Drawable? {
        return if (this is DrawablePlaceholder) {
            this.drawable
        } else if (this is DrawableResPlaceholder) {
            ContextCompat.getDrawable(context, resId)
        } else {
            null
        }
    }

    TcApplication.getApp().imageLoader.loadInto(
        this,
        config.url,
        config.placeholder.getDrawable(),
        config.fallbackImage.getDrawable(),
        config.callback
    )
}
