/*
 * Renders the booking details card: the reservation reference, one row per PDF ticket, the main
 * and fellow passenger name lists, and an optional link to more details. All data comes from a
 * BookingDetailsViewModel that must be set before setupInnerViewElements runs. Ticket clicks go to
 * the BookingDetailsCardListener and the more-info click goes to a plain View.OnClickListener,
 * both supplied by the owner. Each bind clears and rebuilds the dynamic sections, so binding again
 * with a new view model replaces rows rather than appending them.
 */
package se.ixtalin.capp.viewmodels.booking.bookingdetailscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.BookingDetails.BookingDetailsPdfTicketView;

public class BookingDetailsCard extends BookingCard {

    private BookingDetailsViewModel mViewModel;
    /**
     * Attached to the more-info container only when the view model reports extras; may be null.
     */
    private View.OnClickListener mMoreInfoClickListener;
    private BookingDetailsCardListener mBookingDetailsCardListener;

    public interface BookingDetailsCardListener {
        /**
         * Receives the ticket's local file, which is null when no offline copy was attached to the
         * ticket view model.
         */
        void openPdf(File pdfFile);
    }

    private BookingDetailsCard(Context context, int cardIndex) {
        super(context, R.layout.tc_card_content_booking_details, BookingCardType.yourBooking, cardIndex);
    }

    public static BookingDetailsCard newBookingDetailsCard(Context context, int cardIndex) {
        return new BookingDetailsCard(context, cardIndex);
    }

    @Override
    public void setupInnerViewElements(ViewGroup parent, View view) {
        super.setupInnerViewElements(parent, view);
        TcTextView bookingReferenceLabelView = (TcTextView) view.findViewById(R.id.booking_details_card_reference_label);
        bookingReferenceLabelView.setText(mViewModel.bookingReferenceLabel);

        TcTextView bookingReferenceValueView = (TcTextView) (view.findViewById(R.id.booking_details_card_reference_value));
        bookingReferenceValueView.setText(mViewModel.bookingReference);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        ViewGroup bookingDetailsViewGroup = (ViewGroup) view.findViewById(R.id.pdf_layout);
        // Cleared first because this method can run again on the same view; without it ticket rows
        // would pile up on every bind.
        bookingDetailsViewGroup.removeAllViews();

        for (final BookingDetailsPdfTicketViewModel model : mViewModel.getBookingDetailsPdfTicketViewModels()) {
            BookingDetailsPdfTicketView ticketView = new BookingDetailsPdfTicketView(getContext());
            ticketView.setViewModel(model);
            // The lambda captures this ticket's own model and reads the listener at click time, so
            // each row opens its own file and a listener set later still works.
            ticketView.setOnClickListener((View v) -> {
                if (mBookingDetailsCardListener != null) {
                    mBookingDetailsCardListener.openPdf(model.getPdfFile());
                }

            });
            bookingDetailsViewGroup.addView(ticketView);
        }

        TcTextView mainPassengerLabelView = (TcTextView) view.findViewById(R.id.booking_details_main_passenger_label);

        ViewGroup mainPassengerViewGroup = (LinearLayout) view.findViewById(R.id.booking_details_main_passenger_section);
        mainPassengerViewGroup.removeAllViews();
        // Label and section are hidden together when there is no main passenger. Each name row
        // gets the same accessibility text.
        if (mViewModel.mainPassenger.size() > 0) {
            mainPassengerLabelView.setVisibility(View.VISIBLE);
            mainPassengerViewGroup.setVisibility(View.VISIBLE);
            mainPassengerLabelView.setText(mViewModel.mainPassengerLabel);
            for (String s : mViewModel.mainPassenger) {
                TcTextView mainPassengerValueView = (TcTextView) inflater.inflate(R.layout.tc_widget_booking_passenger_entry, mainPassengerViewGroup, false);
                mainPassengerValueView.setText(s);
                mainPassengerValueView.setContentDescription(getContext().getString(R.string.tc_accessibility_card_booking_details_card_main_passenger));
                mainPassengerViewGroup.addView(mainPassengerValueView);
            }
        } else {
            mainPassengerLabelView.setVisibility(View.GONE);
            mainPassengerViewGroup.setVisibility(View.GONE);
        }

        View passengerDivider = view.findViewById(R.id.booking_details_passenger_divider);
        // The divider separates the two lists, so it shows only when both have entries: 1 main and
        // 2 fellow passengers shows it, while 0 main and 3 fellow hides it.
        if (mViewModel.mainPassenger.size() != 0 && mViewModel.fellowPassengers.size() != 0) {
            passengerDivider.setVisibility(View.VISIBLE);
        } else {
            passengerDivider.setVisibility(View.GONE);
        }

        TcTextView fellowPassengerLabelView = (TcTextView) view.findViewById(R.id.booking_details_fellow_passenger_label);
        ViewGroup fellowPassengerViewGroup = (LinearLayout) view.findViewById(R.id.booking_details_fellow_passenger_section);
        fellowPassengerViewGroup.removeAllViews();
        if (mViewModel.fellowPassengers.size() > 0) {
            fellowPassengerLabelView.setVisibility(View.VISIBLE);
            fellowPassengerViewGroup.setVisibility(View.VISIBLE);
            fellowPassengerLabelView.setText(mViewModel.fellowPassengerLabel);
            for (String s : mViewModel.fellowPassengers) {
                TcTextView fellowPassengerValueView = (TcTextView) inflater.inflate(R.layout.tc_widget_booking_passenger_entry, mainPassengerViewGroup, false);
                fellowPassengerValueView.setText(s);
                fellowPassengerViewGroup.addView(fellowPassengerValueView);
            }
        } else {
            fellowPassengerLabelView.setVisibility(View.GONE);
            fellowPassengerViewGroup.setVisibility(View.GONE);
        }

        View moreInfoLabelContainer = view.findViewById(R.id.booking_details_more_info_label_container);
        TcTextView moreInfoLabelView = (TcTextView) view.findViewById(R.id.booking_details_more_info_label);
        View divider = view.findViewById(R.id.booking_details_more_info_divider);

        // Without extras only the label and the divider are hidden; the container's click listener
        // is set only in the branch with extras.
        if (!mViewModel.hasExtras) {
            moreInfoLabelView.setVisibility(View.GONE);
            divider.setVisibility((View.GONE));
        } else {
            moreInfoLabelView.setText(mViewModel.bookingDetailsLabel);
            moreInfoLabelContainer.setOnClickListener(mMoreInfoClickListener);
            moreInfoLabelView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    public void setViewModel(BookingDetailsViewModel viewModel) {
        mViewModel = viewModel;
    }

    public BookingDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public void setMoreInfoClickListener(View.OnClickListener listener) {
        mMoreInfoClickListener = listener;
    }

    public void setBookingDetailsCardListener(BookingDetailsCardListener listener) {
        mBookingDetailsCardListener = listener;
    }

    @Override
    public void setContentDescription(View parent) {
        // Uses the base class's mContext; this text is fixed, unlike the data-driven rows.
        parent.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_your_booking_card));
    }

}
