/*
 * Shows one resort's details on a card by binding a ResortCardViewModel into a data-bound layout.
 * The view model may arrive before or after the views are set up. setViewModel stores it and binds
 * at once only if a binding already exists, while setupInnerViewElements creates the binding and
 * then binds whatever view model is stored. ResortCardListener declares the explore, gallery and
 * tile callbacks that the view model forwards to.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentResortBinding;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class ResortCard extends BookingCard {

    private TcCardContentResortBinding binding;
    private ResortCardViewModel viewModel;

    /**
     * Private, so instances come only from newResortCard.
     */
    private ResortCard(Context context, int position) {
        super(context, R.layout.tc_card_content_resort, BookingCardType.destination, position);
    }

    public static ResortCard newResortCard(Context context, int position) {
        return new ResortCard(context, position);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        // The binding exists only from here on, which is why setViewModel checks it for null.
        binding = DataBindingUtil.bind(view);

        bindViewModel();
    }

    @Override
    public void setContentDescription(View view) {
        view.setContentDescription(mContext.getString(R.string.tc_accessibility_destination_card_container));
    }

    public void setViewModel(@Nullable ResortCardViewModel viewModel) {
        this.viewModel = viewModel;

        if (binding != null) {
            bindViewModel();
        }
    }

    /**
     * Does nothing while no view model is set. executePendingBindings applies the values to the
     * views immediately instead of waiting for the next frame.
     */
    private void bindViewModel() {
        if (viewModel != null) {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
    }

    public interface ResortCardListener {
        void onExploreClicked(int accommodationIndex);
        void onGalleryClicked(String[] imageLinks, String resortCode, int screenNameId);
        /**
         * informationIndex is the entry's index in the resort's full information list, not the
         * tile position.
         */
        void onResortCardTileItemClick(String resortCode, int informationIndex);
    }

}
