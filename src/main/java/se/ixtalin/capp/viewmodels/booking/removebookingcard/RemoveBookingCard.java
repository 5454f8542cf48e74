/*
 * Shows a tappable card on a dark background. Its text is a title set beforehand, and a tap passes
 * a stored RemoveBookingViewModel to a listener. Callers set the title, view model and listener
 * before the card's views are set up, because the title is copied into the text view only once.
 * The click handler reads the other two fields only at the moment of the tap.
 */
package se.ixtalin.capp.viewmodels.booking.removebookingcard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class RemoveBookingCard extends BookingCard {

    private String mRemoveBookingTitle;
    private OnRemoveClickListener mListener;
    private RemoveBookingViewModel mRemoveBookingViewModel;

    public RemoveBookingCard(Context context, int position) {
        super(context, R.layout.tc_card_content_remove_booking, BookingCardType.removeBooking, position);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);

        // The background is replaced after the parent's setup, so this colour is the one that
        // shows.
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.tc_djuret_color_black_l2);
        setBackgroundResource(new ColorDrawable(backgroundColor));

        final TextView textView = (TextView) view.findViewById(R.id.remove_booking_text);
        // The text is set only here, so calling setRemoveBookingTitle after setup does not change
        // a card already shown.
        textView.setText(mRemoveBookingTitle);

        // The whole card view is the click target, and mListener must be non-null by the time of
        // the tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onRemoveClick(mRemoveBookingViewModel);
            }
        });
    }

    public void setListener(OnRemoveClickListener listener) {
        mListener = listener;
    }

    public void setRemoveBookingTitle(String removeBookingTitle) {
        mRemoveBookingTitle = removeBookingTitle;
    }

    public void setRemoveBookingViewModel(RemoveBookingViewModel removeBookingViewModel) {
        mRemoveBookingViewModel = removeBookingViewModel;
    }

    @Override
    public void setContentDescription(View contentView) {
        // The description is a fixed string resource and does not include the title.
        contentView.setContentDescription(mContext
                .getString(R.string.tc_accessibility_booking_remove_booking_card));
    }

    public interface OnRemoveClickListener {
        void onRemoveClick(RemoveBookingViewModel removeBookingViewModel);
    }

}
