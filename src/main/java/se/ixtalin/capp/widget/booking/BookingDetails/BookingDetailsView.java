/*
 * Builds the booking details screen: a passenger list, optionally topped by a header row that
 * lists booking-level extras. Nothing is inflated in the constructor, so the view stays empty
 * until setViewModel supplies a model and triggers init. The header reuses the passenger row
 * layout, so it looks like one more row. The list's rows come from
 * BookingDetailsPassengerListAdapter, which shows only passengers that have extras.
 */
package se.ixtalin.capp.widget.booking.BookingDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.details.BookingDetailsViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class BookingDetailsView extends LinearLayout
{

    private ListView mPassengerList;
    private BookingDetailsViewModel mViewModel;
    private LayoutInflater mInflater;

    public BookingDetailsView(Context context)
    {
        super(context);
    }

    public void setViewModel(BookingDetailsViewModel viewModel)
    {
        mViewModel = viewModel;
        init();
    }

    /**
     * Requires mViewModel to be non-null, since it is read for the header check and for the
     * passengers.
     */
    private void init()
    {
        mInflater = LayoutInflater.from(getContext());
        final LinearLayout layout = (LinearLayout) mInflater.inflate(
                R.layout.tc_fragment_booking_details, this, true);

        mPassengerList = layout.findViewById(R.id.booking_details_passenger_list);
        //check if booking has extras
        if (mViewModel.hasBookingExtras())
        {
            // The header is added before setAdapter is called. On older platform versions, adding
            // a header after an adapter is set is not allowed.
            setHeaderView();
        }

        mPassengerList.setAdapter(new BookingDetailsPassengerListAdapter(mViewModel.getPassengers()));

    }

    private void setHeaderView()
    {
        // A null parent leaves the row detached, and addHeaderView then places it at the top of
        // the list.
        View view = mInflater.inflate(R.layout.tc_widget_booking_details_passenger_list_row, null, false);
        TcTextView passengerName =  view.findViewById(R.id.booking_details_passenger_name);
        LinearLayout extrasList = view.findViewById(R.id.booking_details_extras);

        passengerName.setText(mViewModel.getBookingExtrasTitle());

        // The loop needs a non-null list whenever hasBookingExtras returned true.
        List<String> extras = mViewModel.getBookingExtras();
        for(String e : extras) {
            TcTextView extraTextView = (TcTextView) mInflater.inflate(
                    R.layout.tc_template_extra_text_view, null);
            extraTextView.setText(e);
            extrasList.addView(extraTextView);
        }
        mPassengerList.addHeaderView(view);

    }

}
