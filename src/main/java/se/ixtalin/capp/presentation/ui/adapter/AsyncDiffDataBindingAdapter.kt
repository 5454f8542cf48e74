/*
 * A ListAdapter that hands view type choice, holder creation and binding to a shared
 * AdapterDelegatesManager. Submitted lists are diffed with a callback that by default asks the
 * same manager's delegates.
 */
package se.ixtalin.capp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import se.ixtalin.capp.presentation.viewmodel.base.BaseViewModel

open class AsyncDiffDataBindingAdapter<T : BaseViewModel>(
    private val manager: AdapterDelegatesManager<T, DataBindingViewHolder>,
    diffCallback: DiffUtil.ItemCallback<T> = AdapterDelegateDiffCallback(manager)
) : ListAdapter<T, DataBindingViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val result = manager.onCreateViewHolder(parent, viewType)
        // The holder takes the lifecycle owner of any binding found on the parent, or null when
        // the parent has none.
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(parent)
        result.setLifecycleOwner(binding?.lifecycleOwner)
        return result
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) =
        manager.onBindViewHolder(getItem(position), holder)

    override fun getItemViewType(position: Int): Int =
        manager.getItemViewType(getItem(position))

    /**
     * Returns this so calls can be chained; delegates should be in place before items arrive,
     * since view types come from them.
     */
    fun addDelegate(delegate: AdapterDelegate<T, DataBindingViewHolder>): AsyncDiffDataBindingAdapter<T> {
        manager.addDelegate(delegate)
        return this
    }
}
