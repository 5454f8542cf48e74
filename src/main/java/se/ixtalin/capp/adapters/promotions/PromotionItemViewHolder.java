/*
 * Holds the data-binding object for one promotion row and places an item view model into the
 * layout variable the adapter chose.
 */
package se.ixtalin.capp.adapters.promotions;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PromotionItemViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    private int variableId;

    public PromotionItemViewHolder(View itemView, int variableId) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        this.variableId = variableId;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void bind(PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface itemViewModel) {
        // Runs pending bindings at once instead of on the next frame, so the row already shows the
        // new item when RecyclerView lays it out.
        binding.setVariable(variableId, itemViewModel);
        binding.executePendingBindings();
    }
}
