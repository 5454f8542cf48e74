package se.ixtalin.capp.presentation.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * ViewHolder to hold [ViewDataBinding]
 *
 * Simply passes an instance of the item and an id to bind to in order to
 * bind data to the View
 */

class DataBindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any, variable: Int) {
        // The view stays unbound if the layout has no variable with this id.
        binding.setVariable(variable, item)
        // Applies the binding now, so the row has its data before RecyclerView measures it.
        binding.executePendingBindings()
    }

    /**
     * Null detaches the binding from any lifecycle.
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        binding.lifecycleOwner = lifecycleOwner
    }
}
