package se.ixtalin.capp.presentation.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * Represents a [AdapterDelegate] the Composite Design Pattern
 * for RecyclerView#Adapter.
 *
 */
interface AdapterDelegate<in T, Holder : RecyclerView.ViewHolder> {

    /**
     * Method to check if This [AdapterDelegate] is responsible for
     * the [ViewType] of [item].
     */
    fun isForViewType(item: T): Boolean

    /**
     * Called when [ViewHolder] needs to be created
     *
     * @param parent the parent ViewGroup of the item
     */
    fun onCreateViewHolder(parent: ViewGroup): Holder

    /**
     * The holder is typed loosely, so implementations check its type before using it.
     */
    fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder)

    // Method used as an equivalent for [DiffUtil].areItemsTheSame()
    fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        // Items match only when this delegate handles both and they are equal by ==. An item that
        // moves to another delegate counts as removed and inserted.
        return if (isForViewType(oldItem) && isForViewType(newItem)) {
            oldItem == newItem
        } else {
            false
        }
    }

    // Method used as an equivalent for [DiffUtil].areContentsTheSame()
    fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        // Always false, so DiffUtil treats every matched item as changed and rebinds it.
        return false
    }
}
