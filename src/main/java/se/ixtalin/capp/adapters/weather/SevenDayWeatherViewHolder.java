/*
 * Holder that shows a weather row or footer through data binding. The binding is made once from
 * the inflated view, and bind sets the item under the variable id given at construction.
 */
package se.ixtalin.capp.adapters.weather;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SevenDayWeatherViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    private int variableId;

    public SevenDayWeatherViewHolder(View itemView, int variableId) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        this.variableId = variableId;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public void bind(SevenDayWeatherAdapter.SevenDayWeatherItem item) {
        binding.setVariable(variableId, item);
        // Applies the change at once rather than on the next frame, so the row shows the right
        // item before it is measured.
        binding.executePendingBindings();
    }
}
