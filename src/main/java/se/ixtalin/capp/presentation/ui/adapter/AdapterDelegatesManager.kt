/*
 * Gives each added delegate an integer view type and routes RecyclerView calls through it.
 * getItemViewType returns the key of the first delegate, in key order, that accepts the item.
 * Holders are created by the delegate for the requested type and bound by the delegate for the
 * holder's itemViewType, so the same delegate creates and binds a row. The fallback delegate
 * answers for unmatched items and types.
 */
package se.ixtalin.capp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Manages [AdapterDelegates] for a [RecyclerView#Adapter], allows building any complexity
 * of ViewTypes and Holders used for a single Adapter.
 */
class AdapterDelegatesManager<T, Holder : RecyclerView.ViewHolder> {

    private val delegates = SparseArrayCompat<AdapterDelegate<T, Holder>>()

    private var fallbackAdapterDelegate: AdapterDelegate<T, Holder>? = null

    fun addDelegate(delegate: AdapterDelegate<T, Holder>) {
        // The new key starts at the current count and skips taken keys, so after keys 0 and 1 the
        // next delegate gets 2; reaching FALLBACK_DELEGATE_INDEX throws, keeping that key free.
        var viewType = delegates.size()
        while (delegates[viewType] != null) {
            if (++viewType == FALLBACK_DELEGATE_INDEX)
                throw IllegalArgumentException("Too much delegates, come down man!")
        }
        delegates.put(viewType, delegate)
    }

    fun getDelegate(item: T): AdapterDelegate<T, Holder>? = delegates[getItemViewType(item), fallbackAdapterDelegate]

    fun getItemViewType(item: T): Int {
        for (i in 0 until delegates.size()) {
            val delegate = delegates.valueAt(i)
            if (delegate.isForViewType(item))
                return delegates.keyAt(i)
        }

        checkNotNull(fallbackAdapterDelegate) {
            "There is no AdapterDelegate to handle provided item."
        }

        return FALLBACK_DELEGATE_INDEX
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        resolveDelegate(viewType).onCreateViewHolder(parent)

    fun onBindViewHolder(item: T, viewHolder: Holder) =
        resolveDelegate(viewHolder.itemViewType).onBindViewHolder(item, viewHolder)

    /**
     * Throws IllegalStateException when no delegate has this type and there is no fallback.
     */
    private fun resolveDelegate(viewType: Int) = checkNotNull(delegates[viewType, fallbackAdapterDelegate]) {
        "No AdapterDelegate added for ViewType $viewType"
    }
}
