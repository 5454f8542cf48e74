/*
 * A booking card that shows the excursions image and a list of booked excursions, backed by an
 * ExcursionsCardViewModel. Setting up the inner views builds a ViewHolder and asks the view model
 * to load. Each change the view model publishes rebinds the holder, which reloads the image,
 * reapplies the greyscale state and refreshes the list adapter. Offline mode greys the image only
 * when a website link exists, and it also toggles the header's offline indicator. onDestroy clears
 * the view model, which cancels its interactor.
 */
package se.ixtalin.capp.viewmodels.booking.excursioncard;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.cards.TcTitleCardHeader;

public class ExcursionCard extends BookingCard {

    private ViewHolder viewHolder;
    private final ExcursionsCardViewModel viewModel;

    private ExcursionCard(
            ExcursionsCardViewModel viewModel,
            Context context,
            int contentLayout,
            BookingCardType cardType,
            int cardIndex
    ) {
        super(context, contentLayout, cardType, cardIndex);
        this.viewModel = viewModel;
        // The observer uses viewHolder, which exists only after setupInnerViewElements. That
        // method creates the holder before calling loadData, so load results find a holder to
        // bind.
        this.viewModel.addObserver((observable, arg) -> viewHolder.bind(viewModel));
    }

    @Override
    public void setOfflineModeEnabled(boolean offlineModeEnabled) {
        setOffline(offlineModeEnabled);
        // The holder is null until the inner views are set up. In that case the offline flag set
        // above is picked up when the holder is built.
        if (viewHolder != null) {
            viewHolder.initExcursionsImageView();
        }

        // The header is cast to TcTitleCardHeader, and its view model may still be null, so it is
        // checked first.
        TcTitleCardHeader cardHeader = (TcTitleCardHeader) getCardHeader();
        if (cardHeader.getViewModel() != null) {
            cardHeader.getViewModel().setOfflineVisibility(offlineModeEnabled);
        }
    }

    @Override
    public void setContentDescription(View contentView) {
        contentView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_excursion_card));
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        viewHolder = new ViewHolder(view);
        // loadData starts the interactor only if it is not already running, so setting up the
        // views again does not start a second load.
        viewModel.loadData();
    }

    /**
     * Fixes the content layout and card type for excursion cards, so callers supply only the view
     * model, context and card index.
     */
    public static ExcursionCard newExcursionCard(
            ExcursionsCardViewModel viewModel,
            Context context,
            int cardIndex
    ) {
        return new ExcursionCard(
                viewModel, context, R.layout.tc_card_content_excursions, BookingCardType.excursion, cardIndex);
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.onCleared();
        }
    }

    private class ViewHolder {
        private final ImageView excursionsImageView;

        private ViewHolder(View view) {
            excursionsImageView = view.findViewById(R.id.excursions_image);
            initExcursionsImageView();
            initExcursionsRecyclerView(view.findViewById(R.id.booked_excursions_list));
        }

        private void initExcursionsImageView() {
            excursionsImageView.setOnClickListener(viewModel.getOnImageClickListener());
            // Checked when the holder is built, on each bind and when offline mode changes, since
            // hasWebSiteLink is false until data has loaded. Saturation 0 renders the image in greyscale.
            if (isOffline() && viewModel.hasWebSiteLink()) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                excursionsImageView.setColorFilter(filter);
            } else {
                excursionsImageView.clearColorFilter();
            }
        }

        private void initExcursionsRecyclerView(RecyclerView recyclerView) {
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    ExcursionCard.this.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setLayoutManager(new LinearLayoutManager(
                    ExcursionCard.this.getContext()));
            recyclerView.setAdapter(viewModel.getExcursionsListAdapter());
        }

        private void bind(@NonNull ExcursionsCardViewModel viewModel) {
            // The image is loaded first, then the greyscale filter is reapplied now that
            // hasWebSiteLink reflects the loaded data, and then the adapter gets the new booked
            // excursions.
            viewModel.getImageLoader().loadInto(excursionsImageView, viewModel.getImageUrl());
            initExcursionsImageView();
            viewModel.updateExcursionsList();
        }
    }

    public interface ExcursionCardListener {
        void onClicked(String reservationCode, String resortCode, String checkinDate);
        void onClicked(String websiteUrl);
        void onClicked(String reservationCode, String resortCode, String checkinDate, String excursionCode, Date excursionDate);
    }
}
