/*
 * A plain RecyclerView adapter over an in-memory list, with view types, holder creation and
 * binding routed through a manager it creates for itself. Because the manager is private,
 * delegates can only reach it through addDelegate, and any item no delegate accepts fails in
 * getItemViewType.
 */
package se.ixtalin.capp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import se.ixtalin.capp.presentation.viewmodel.base.BaseViewModel

open class BaseDataBindingAdapter<T : BaseViewModel>(
    private var items: List<T> = emptyList()
) : RecyclerView.Adapter<DataBindingViewHolder>() {

    private val manager = AdapterDelegatesManager<T, DataBindingViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val result = manager.onCreateViewHolder(parent, viewType)
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(parent)
        // The holder takes the lifecycle owner of any binding on the parent, or null.
        result.setLifecycleOwner(binding?.lifecycleOwner)
        return result
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) =
        manager.onBindViewHolder(items[position], holder)

    override fun getItemViewType(position: Int) = manager.getItemViewType(items[position])

    /**
     * Replaces the list wholesale and redraws every row without diffing; the new list is kept by
     * reference.
     */
    fun setItems(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun addDelegate(delegate: AdapterDelegate<T, DataBindingViewHolder>): BaseDataBindingAdapter<T> {
        manager.addDelegate(delegate)
        return this
    }
}
