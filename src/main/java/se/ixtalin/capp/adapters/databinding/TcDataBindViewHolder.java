/*
 * Wraps a RecyclerView row whose view is bound through data binding, so any item of type T can be
 * set on one binding variable. The item last passed to bind is kept for later reads.
 */
package se.ixtalin.capp.adapters.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TcDataBindViewHolder<T> extends RecyclerView.ViewHolder {

    private T bindableData;
    private ViewDataBinding binding;
    private int variableId;

    public TcDataBindViewHolder(View itemView, int variableId) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        this.variableId = variableId;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    /**
     * Bind data to the data binding view holder.
     *
     * @param data : Object of model class for the holder.
     */
    public void bind(final T data) {
        bindableData = data;
        binding.setVariable(variableId, data);
        // Applying pending bindings now, not on the next frame, lets a recycled row show its new
        // item before it is measured and drawn.
        binding.executePendingBindings();
    }

    public T getBindableData() {
        return bindableData;
    }
}
