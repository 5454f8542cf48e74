/*
 * A placeholder list row that exposes a bindable no-content view model. It starts as an empty
 * builder result and can be replaced with localized texts.
 */
package se.ixtalin.capp.viewmodels.promotions.personalized;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.adapters.promotions.PersonalizedPromotionsAdapter;
import se.ixtalin.capp.viewmodels.NoContentInterface;
import se.ixtalin.capp.viewmodels.NoContentViewModel;

public class PersonalizedPromotionNoContentItem extends BaseObservable implements NoContentInterface, PersonalizedPromotionsAdapter.PersonalizedPromotionsItemInterface {

    private NoContentViewModel viewModel = (new NoContentViewModel.NoContentViewModelBuilder()).build();

    @Override
    @Bindable
    public NoContentViewModel getNoContentViewModel() {
        return viewModel;
    }

    public void setViewModel(NoContentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public PersonalizedPromotionsAdapter.PromotionViewType getType() {
        return PersonalizedPromotionsAdapter.PromotionViewType.NO_CONTENT_TYPE;
    }

    /**
     * Always reports position 0 and ignores position updates, because the list only adds this row
     * when it holds no other rows.
     */
    @Override
    public int getItemPosition() {
        return 0;
    }

    @Override
    public void setItemPosition(int itemPosition) {

    }
}
