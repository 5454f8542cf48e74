/*
 * Renders a booking card that shows progress through a trip checklist. It has two states: an
 * in-progress state with the share of checked items, a progress bar and up to three pending-item
 * lines, and a completed state with a tick image. A ChecklistCardViewModel is passed in through
 * setViewModel and read when setupInnerViewElements binds the inflated layout, so the model must
 * be set before that call. Setting the model later does not refresh the views by itself. The
 * show-checklist button passes the model's booking number to the model's listener.
 */
package se.ixtalin.capp.viewmodels.booking.checklistcard;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.TcTextView;

public class ChecklistCard extends BookingCard {

    /**
     * Stays null until setViewModel is called. The button listener reads this field at click time,
     * so replacing the model later changes which booking a click reports.
     */
    private ChecklistCardViewModel mViewModel;
    private LinearLayout mItemsContainer;
    private TextView mPercentage;
    /**
     * Percentage text size in pixels, half of the layout's size. It is boxed so that null can mark
     * it as not yet computed.
     */
    private Float mPercTextSize;
    private TextView mPercentageTitle;
    private ImageView mLuggageImage;
    private ImageView mTickImage;
    private ProgressBar mProgressBar;
    private Button mShowChecklistButton;
    private LinearLayout mItemsSubContainer;
    private TextView mItemsTitle;

    /**
     * Private so that instances come only from newInstance. Passes the checklist layout, the card
     * type and the list position to BookingCard.
     */
    private ChecklistCard(Context context, int position) {
        super(context, R.layout.tc_card_checklist, BookingCardType.checklist, position);
    }

    public static ChecklistCard newInstance(Context context, int position) {
        return new ChecklistCard(context, position);
    }

    /**
     * Only stores the model. The views are filled from it the next time setupInnerViewElements
     * runs.
     */
    public void setViewModel(ChecklistCardViewModel checklistCardViewModel) {
        mViewModel = checklistCardViewModel;
    }

    @Override
    public void setupInnerViewElements(ViewGroup listView, View innerView) {
        super.setupInnerViewElements(listView, innerView);
        mPercentage = innerView.findViewById(R.id.percentage);
        mPercentageTitle = innerView.findViewById(R.id.percentage_title);
        mLuggageImage = innerView.findViewById(R.id.luggage_image);
        mTickImage = innerView.findViewById(R.id.tick_image);
        mItemsContainer = innerView.findViewById(R.id.items_container);
        mProgressBar = innerView.findViewById(R.id.progress);
        mShowChecklistButton = innerView.findViewById(R.id.show_checklist_button);
        mItemsSubContainer = innerView.findViewById(R.id.items);
        mItemsTitle = innerView.findViewById(R.id.items_title);
        // Measured once and then reused. Repeated setup on a view whose text is already shrunk
        // therefore does not halve the size again; for example, a 40px layout size gives 20px on
        // every call.
        if (mPercTextSize == null)
            mPercTextSize = mPercentage.getTextSize() / 2;
        // The pixel unit is needed because getTextSize returns pixels, and the default unit would
        // read the value as sp.
        mPercentage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mPercTextSize);
        // Binding runs after all the view lookups because applyViewModel touches every one of
        // them. requestLayout then remeasures the view after the text, visibility and size
        // changes.
        applyViewModel();
        innerView.requestLayout();
    }

    private void applyViewModel() {
        // Without a model, the views keep their layout defaults.
        if (mViewModel == null)
            return;

        mShowChecklistButton.setText(mViewModel.getButtonText());
        mShowChecklistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the button do nothing.
                if (mViewModel.getListener() != null)
                    mViewModel.getListener().onChecklistCardClick(mViewModel.getBookingNumber());
            }
        });

        // The in-progress state applies when at least one item is unchecked. That also guarantees
        // a nonzero item count for getCheckedPercentage below.
        if (mViewModel.showUncheckedItems()) {
            mPercentageTitle.setText(mViewModel.getPercentageInProgressTitle());
            mPercentage.setText(mViewModel.getPercentageSpannableText());
            mItemsTitle.setText(mViewModel.getItemsToDoTitle());
            // Cleared first so that a rebind does not append lines to those of an earlier bind.
            mItemsSubContainer.removeAllViews();
            List<String> uncheckedItems = mViewModel.getUnCheckItemsStringsForCard();
            // At most three lines: up to three items, or two items plus one overflow line.
            for (String uncheckedItem : uncheckedItems) {
                TcTextView itemTextView = new TcTextView(getContext());
                itemTextView.setText(uncheckedItem);
                itemTextView.setSingleLine();
                itemTextView.setEllipsize(TextUtils.TruncateAt.END);
                TextViewCompat.setTextAppearance(itemTextView, R.style.tc_Text_Secondary_Small);
                mItemsSubContainer.addView(itemTextView);
            }
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.setProgress(mViewModel.getCheckedPercentage());
            mItemsContainer.setVisibility(View.VISIBLE);
            mTickImage.setVisibility(View.GONE);
        } else {
            // Completed state: bold title, enlarged luggage image, progress bar and item list
            // hidden, tick shown.
            mPercentageTitle.setTypeface(null, Typeface.BOLD);
            mPercentageTitle.setText(mViewModel.getPercentageCompletedTitle());
            mPercentage.setText(mViewModel.getPercentageCompletedSpannable());
            ViewGroup.LayoutParams layoutParams = mLuggageImage.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.tc_checklist_done_image_size);
            layoutParams.width = (int) getContext().getResources().getDimension(R.dimen.tc_checklist_done_image_size);
            mLuggageImage.setLayoutParams(layoutParams);
            mProgressBar.setVisibility(View.GONE);
            mItemsContainer.setVisibility(View.GONE);
            // The cast requires the title's parent to be a RelativeLayout; any other parent throws
            // ClassCastException here.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPercentageTitle.getLayoutParams();
            // Left margin is the small margin, top is its negative, which pulls the title upward,
            // and bottom is the medium margin.
            params.setMargins((int) getContext().getResources().getDimension(R.dimen.tc_margin_xsmall),
                    -(int) getContext().getResources().getDimension(R.dimen.tc_margin_xsmall),
                    0,
                    (int) getContext().getResources().getDimension(R.dimen.tc_margin_medium));
            mPercentageTitle.setLayoutParams(params);
            mTickImage.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setContentDescription(View viewCard) {
        viewCard.setContentDescription(viewCard.getContext().getString(R.string.tc_accessibility_booking_checklist_card));
    }

    public interface OnChecklistCardClickListener {
        void onChecklistCardClick(String bookingNumber);
    }
}
