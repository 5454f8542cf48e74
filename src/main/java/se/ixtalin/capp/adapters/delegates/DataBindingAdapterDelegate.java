/*
 * Base delegate for list data that inflates a data binding layout per row, sets the row's item on
 * one binding variable and can run an animation through an animation delegate. The animation
 * delegate decides per position whether to animate. The holder keeps the running animation so it
 * can be cancelled on rebind or detach. Subclasses still decide which positions they handle.
 */
package se.ixtalin.capp.adapters.delegates;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class DataBindingAdapterDelegate<T> implements AdapterDelegate<List<T>> {

    private final int layoutResId;
    private final int variableId;

    /**
     * Null when built with the two-argument constructor, and rows are then bound without
     * animation.
     */
    @Nullable
    private DataBindingAdapterAnimationDelegate animationDelegate;

    public DataBindingAdapterDelegate(
            @LayoutRes int layoutResId,
            int variableId) {
        this.layoutResId = layoutResId;
        this.variableId = variableId;
    }

    public DataBindingAdapterDelegate(
            @LayoutRes int layoutResId,
            int variableId,
            @Nullable DataBindingAdapterAnimationDelegate animationDelegate) {
        this.layoutResId = layoutResId;
        this.variableId = variableId;
        this.animationDelegate = animationDelegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutResId, parent, false);
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull List<T> items, final int pos, @NonNull RecyclerView.ViewHolder holder) {
        // Holders of other types are neither bound nor animated.
        if (holder instanceof BindingHolder) {
            final BindingHolder bindingHolder = (BindingHolder) holder;
            bindingHolder.bind(items.get(pos), variableId);

            if (animationDelegate != null) {
                // Runs after binding, so any animation starts on a row already showing its new
                // item. processAnimation first cancels whatever an earlier binding of this
                // recycled holder left running.
                animationDelegate.processAnimation(pos, bindingHolder);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Cancelling on detach stops an animation from running on for a row that has left the
        // window.
        if (animationDelegate != null) {
            animationDelegate.cancelAnimation(holder);
        }
    }

    private static class BindingHolder extends RecyclerView.ViewHolder implements DataBindingAdapterAnimationDelegate.AnimationViewHolder {

        private final ViewDataBinding binding;
        /**
         * The last started animation is kept so cancelAnimation can stop it. When none was
         * started, only clearAnimation runs.
         */
        private Animation animation;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Object data, int variableId) {
            binding.setVariable(variableId, data);
            binding.executePendingBindings();
        }

        @Override
        public void startAnimation(@AnimRes int animRes) {
            animation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), animRes);
            binding.getRoot().startAnimation(animation);
        }

        @Override
        public void cancelAnimation() {
            if (animation != null) {
                animation.cancel();
            }
            binding.getRoot().clearAnimation();
        }
    }
}
