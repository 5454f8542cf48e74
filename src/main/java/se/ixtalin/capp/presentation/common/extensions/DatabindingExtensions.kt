package se.ixtalin.capp.presentation.common.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Extension to [View] to inflate data binding view inside given [ViewGroup].
 *
 * @param layoutId Layout which will be inflated.
 * @param parent Parent view where new view will be inflated.
 *
 * @return Inflated view for given data binding class.
 */
fun View.inflate(@LayoutRes layoutId: Int, parent: ViewGroup): ViewDataBinding =
    DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context), layoutId, parent,
        false
    )

/**
 * Extension to [ViewGroup] to inflate given data binding class as ViewGroup's child with `itself` as
 * parent.
 */
fun ViewGroup.inflateInside(@LayoutRes layoutId: Int): ViewDataBinding =
    DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(context),
        layoutId, this, false
    )
