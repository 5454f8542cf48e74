/*
 * Decides which search result rows animate and with which animation. Rows animate only when their
 * position is above the highest position animated so far. The first numInitialItems positions get
 * one animation, and later paged rows get another.
 */
package se.ixtalin.capp.adapters.search;

import androidx.annotation.AnimRes;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.adapters.delegates.DataBindingAdapterAnimationDelegate;

public class SearchItemAnimationDelegate extends DataBindingAdapterAnimationDelegate {

    private final int initialItemAnimation;
    private final int numInitialItems;
    /**
     * Only raised in processAnimation and never lowered here. If the list is replaced while this
     * instance is kept, positions up to the mark do not animate again.
     */
    private long lastAnimatedPosition = -1;
    private final int pagedItemsAnimation;

    public SearchItemAnimationDelegate(@AnimRes int initialItemAnimation, int numInitialItems, @AnimRes int pagedItemsAnimation) {
        this.initialItemAnimation = initialItemAnimation;
        this.numInitialItems = numInitialItems;
        this.pagedItemsAnimation = pagedItemsAnimation;
    }

    @Override
    public boolean shouldAnimate(int position) {
        // Only rows past the highest one animated so far animate, so scrolling back doesn't replay
        // them. The mark starts at -1 so position 0 animates too.
        return lastAnimatedPosition < position;
    }

    @AnimRes
    @Override
    public int getAnimationResource(int position) {
        // Example with 16 initial items: positions 0 to 15 use the initial animation, and position
        // 16 onward use the paged one.
        return position < numInitialItems ? initialItemAnimation : pagedItemsAnimation;
    }

    @Override
    public boolean processAnimation(int position, RecyclerView.ViewHolder holder) {
        boolean animated = super.processAnimation(position, holder);
        // The mark only moves when the base class reports that it really started an animation, so
        // a skipped row can still animate later.
        if (animated && lastAnimatedPosition < position) {
            lastAnimatedPosition = position;
        }
        return animated;
    }
}
