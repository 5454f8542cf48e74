/*
 * A card header that binds its inflated view to a TitleHeaderCardViewModel and forwards periodic
 * updates to it. The view model can be set before or after the view exists. setupInnerViewElements
 * binds whatever model is stored, and setViewModel rebinds when a binding is already present.
 * While no model is set, title changes and periodic updates do nothing.
 */
package se.ixtalin.capp.viewmodels.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.gmariotti.cardslib.library.internal.CardHeader;

import se.ixtalin.capp.databinding.TcCardHeaderTitleBinding;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;

/**
 * Class for general card header bound to a {@link TitleHeaderCardViewModel}.
 */
public class TcTitleCardHeader extends CardHeader implements PeriodicUpdateListener {

    private TcCardHeaderTitleBinding mBinding;
    private TitleHeaderCardViewModel mViewModel;

    public TcTitleCardHeader(Context context) {
        super(context);
    }

    public TcTitleCardHeader(Context context, int innerLayout) {
        super(context, innerLayout);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        // A new binding is made each time the card library sets up the view, and it receives the
        // stored model.
        mBinding = DataBindingUtil.bind(view);
        mBinding.setViewModel(mViewModel);
    }

    public void setViewModel(TitleHeaderCardViewModel cardHeaderModel) {
        mViewModel = cardHeaderModel;

        // Before setup the binding is null; the model is applied later, in setupInnerViewElements.
        if (mBinding != null) {
            mBinding.setViewModel(mViewModel);
        }
    }

    public TitleHeaderCardViewModel getViewModel() {
        return mViewModel;
    }

    public void setTitleHeader(final String newHeader) {
        if (mViewModel != null) {
            mViewModel.setHeaderTitle(newHeader);
        }
    }

    /**
     * The elapsed time is ignored; it only triggers a refresh of the bound values.
     */
    @Override
    public void runPeriodicUpdate(long delta) {
        if (mViewModel != null) {
            mViewModel.runPeriodicUpdate();
        }
    }
}
