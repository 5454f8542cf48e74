package se.ixtalin.capp.adapters.delegates;

import androidx.annotation.AnimRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Decides per position whether a bound row animates. Only holders that implement
 * AnimationViewHolder are affected.
 */
public abstract class DataBindingAdapterAnimationDelegate {

    public interface AnimationViewHolder {
        void startAnimation(@AnimRes int animRes);
        void cancelAnimation();
    }

    /**
     * Decides if an animation should be start for an item at a give position.
     *
     * @param position Position of the adapter item.
     * @return True if the animation should be executed.
     */
    public abstract boolean shouldAnimate(int position);


    /**
     * Decides what kind of animation should be performed for an item at the given position.
     *
     * @param position Position of the adapter item.
     * @return Resource of the animation.
     */
    @AnimRes
    public abstract int getAnimationResource(int position);

    /**
     * @param holder The holder that should cancel any pending operations.
     */
    public void cancelAnimation(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimationViewHolder)) {
            return;
        }

        AnimationViewHolder animationViewHolder = (AnimationViewHolder) holder;
        animationViewHolder.cancelAnimation();
    }

    /**
     * Returns true only when an animation was actually started.
     */
    public boolean processAnimation(int position, RecyclerView.ViewHolder holder) {
        if (!(holder instanceof AnimationViewHolder)) {
            return false;
        }

        AnimationViewHolder animationViewHolder = (AnimationViewHolder) holder;
        // Cancels first, so a reused holder never keeps the animation from its previous position.
        animationViewHolder.cancelAnimation();

        if (shouldAnimate(position)) {
            animationViewHolder.startAnimation(getAnimationResource(position));
            return true;
        }

        return false;
    }
}
