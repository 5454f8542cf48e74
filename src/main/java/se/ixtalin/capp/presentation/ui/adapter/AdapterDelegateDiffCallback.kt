/*
 * Adapts an AdapterDelegatesManager to DiffUtil.ItemCallback, so item and content equality are
 * decided by the delegate that claims the old item.
 */
package se.ixtalin.capp.presentation.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class AdapterDelegateDiffCallback<T : Any, Holder : RecyclerView.ViewHolder>(
    private val manager: AdapterDelegatesManager<T, Holder>
) : DiffUtil.ItemCallback<T>() {

    /**
     * The delegate is looked up by oldItem alone, and a null lookup counts as different items.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        manager.getDelegate(oldItem)?.areItemsTheSame(oldItem, newItem) ?: false

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean =
        manager.getDelegate(oldItem)?.areContentsTheSame(oldItem, newItem) ?: false
}
