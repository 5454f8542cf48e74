/*
 * Shared base for personalized promotion rows. It is a data-binding observable that stores the
 * adapter position given through setItemPosition and leaves the view type to each subclass.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;

public abstract class BasePromotionItem extends BaseObservable implements PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface {

    /**
     * Holds NO_POSITION until setItemPosition is called. Subclasses pass this position to click
     * delegates.
     */
    private int itemPosition = RecyclerView.NO_POSITION;

    @Override
    public void setItemPosition(int position) {
        this.itemPosition = position;
    }

    @Override
    public int getItemPosition() {
        return this.itemPosition;
    }

    @Override
    public abstract PersonalizedPromotionsAdapter.PromotionViewType getType();
}
