/*
 * Base for delegates that inflate one layout into a DataBindingViewHolder and bind the item to one
 * variable. Subclasses only decide, in isForViewType, which items they claim.
 */
package se.ixtalin.capp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.annotation.AnyRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import se.ixtalin.capp.presentation.common.extensions.inflateInside
import se.ixtalin.capp.presentation.viewmodel.base.BaseViewModel

abstract class DataBindingAdapterDelegate<in T : BaseViewModel>(
    @LayoutRes private val layoutResourceId: Int,
    @AnyRes private val variableId: Int
) : AdapterDelegate<T, DataBindingViewHolder> {

    /**
     * Keeps the interface defaults: contents never compare equal, so DiffUtil always rebinds
     * matched items, and items match by equals only when this delegate accepts both.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        super.areContentsTheSame(oldItem, newItem)

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        super.areItemsTheSame(oldItem, newItem)

    override fun onCreateViewHolder(parent: ViewGroup): DataBindingViewHolder =
        DataBindingViewHolder(parent.inflateInside(layoutResourceId))

    /**
     * Holders of any other type are left unbound.
     */
    override fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder) {
        if (holder is DataBindingViewHolder) holder.bind(item, variableId)
    }
}
