/*
 * Adapts passenger UI models into rows for a list view, showing each passenger's full name above
 * one text line per extra. The constructor filters the input once into a private list, keeping
 * only passengers whose hasExtras() is true. getCount, getItem and getView all index that filtered
 * list. getView reuses rows through a holder kept in the view tag and rebuilds the extras lines on
 * every call.
 */
package se.ixtalin.capp.widget.booking.BookingDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.booking.details.PassengerUiModel;
import se.ixtalin.capp.widget.TcTextView;

public class BookingDetailsPassengerListAdapter extends BaseAdapter
{

    /**
     * Holds only the filtered passengers, so list positions refer to this list and not to the
     * caller's list.
     */
    private List<PassengerUiModel> passengers = new ArrayList<>();

    public BookingDetailsPassengerListAdapter(List<PassengerUiModel> passengers)
    {
        this.passengers.clear();
        // A null input leaves the adapter empty and getCount returns 0. For example, three
        // passengers where only the second has extras give a count of 1, and position 0 maps to
        // that second passenger.
        if (passengers != null)
        {
            for (final PassengerUiModel passenger : passengers)
            {
                if (passenger.hasExtras())
                {
                    this.passengers.add(passenger);
                }
            }
        }
    }

    @Override
    public int getCount()
    {
        return passengers.size();
    }

    @Override
    public Object getItem(int position)
    {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable across different data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (convertView == null)
        {
            // attachToRoot is false because the list view attaches the returned row itself.
            convertView = layoutInflater.inflate(R.layout.tc_widget_booking_details_passenger_list_row,
                    parent, false);
            final RowViewHolder rowViewHolder = new RowViewHolder();
            rowViewHolder.passengerName = convertView.findViewById(R.id.booking_details_passenger_name);
            rowViewHolder.extrasList = convertView.findViewById(R.id.booking_details_extras);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(rowViewHolder);
        }

        final RowViewHolder vh = (RowViewHolder) convertView.getTag();

        final PassengerUiModel passenger = passengers.get(position);

        vh.passengerName.setText(passenger.getFullName());

        // A recycled row still holds the previous passenger's extras, so clearing it first stops
        // lines from piling up.
        vh.extrasList.removeAllViews();

        final List<String> extras = passenger.getExtras();
        if (extras != null)
        {
            for (String extra : extras)
            {
                final TcTextView extraTextView = (TcTextView) layoutInflater.inflate(
                        R.layout.tc_template_extra_text_view, null);
                extraTextView.setText(extra);
                vh.extrasList.addView(extraTextView);
            }
        }

        return convertView;
    }

    private static class RowViewHolder
    {
        TcTextView passengerName;
        LinearLayout extrasList;
    }

}
