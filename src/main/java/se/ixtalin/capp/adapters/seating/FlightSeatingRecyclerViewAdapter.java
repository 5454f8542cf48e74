/*
 * Shows flight seating offers, and any footer entries, in a RecyclerView. updateAdapter replaces
 * the held list from a FlightSeatingViewModel and refreshes every row. getItemViewType maps each
 * entry to an item or footer code, and onCreateViewHolder inflates the matching layout. The
 * payload variant of onBindViewHolder then sends each holder to a bind overload for its class.
 * Item rows fill label/value pairs and the book button, whose tap goes to the listener given at
 * construction; footer rows are inflated and bound with nothing.
 */
package se.ixtalin.capp.adapters.seating;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.seating.FlightSeatingItemViewModel;
import se.ixtalin.capp.viewmodels.seating.FlightSeatingViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public class FlightSeatingRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. They only need to differ
     * from each other, and this class gives their numbers no other meaning.
     */
    private static final int TYPE_FLIGHT_SEATING_ITEM = 1;
    private static final int TYPE_FLIGHT_SEATING_FOOTER = 10;

    public interface FlightSeatingItemClickListener {
        void onItemClick(FlightSeatingItemViewModel viewModel);
    }

    /**
     * May be null, in which case book button taps do nothing.
     */
    private FlightSeatingItemClickListener mClickListener;

    /**
     * RecyclerView positions index into this list, so its contents should change only together
     * with a notify call.
     */
    private List<FlightSeatingViewModel.FlightSeatingItemInterface> mDataSet = new ArrayList<>();

    public FlightSeatingRecyclerViewAdapter(FlightSeatingItemClickListener listener) {
        this.mClickListener = listener;

    }

    public void updateAdapter(FlightSeatingViewModel flightSeatingViewModel) {
        // Clearing and refilling keeps the same list object. The entries added are the view
        // model's own objects, not copies.
        mDataSet.clear();
        mDataSet.addAll(flightSeatingViewModel.getFlightSeatingItems());
        // Redraws every row, since no finer change information is worked out.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case TYPE_FLIGHT_SEATING_ITEM:
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tc_flight_seating_item, viewGroup, false);
                return new FlightSeatingItemViewHolder(itemView);
            case TYPE_FLIGHT_SEATING_FOOTER:
                View footerView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tc_flight_seating_footer, viewGroup, false);
                return new FlightSeatingFooterViewHolder(footerView);
            default:
                // Reached only for codes that getItemViewType never returns.
                throw new RuntimeException("there is no type that matches the type " + viewType
                        + " + make sure your using types correctly");
        }
    }

    @Override
    public int getItemViewType(int position) {
        FlightSeatingViewModel.FlightSeatingItemInterface item = mDataSet.get(position);
        if (item instanceof FlightSeatingItemViewModel) {
            return TYPE_FLIGHT_SEATING_ITEM;

        } else if (item instanceof FlightSeatingViewModel.FlightSeatingFooterViewModel) {
            return TYPE_FLIGHT_SEATING_FOOTER;
        }
        // Entries of any other type are also given the regular item code.
        return TYPE_FLIGHT_SEATING_ITEM;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Dispatch is by holder class. Each cast fixes, at compile time, which private overload is
        // called.
        if (holder instanceof FlightSeatingItemViewHolder) {
            onBindFlightSeatingItemViewHolder((FlightSeatingItemViewHolder) holder, position, payloads);

        } else if (holder instanceof FlightSeatingFooterViewHolder) {
            // This resolves to the footer overload, which binds nothing.
            onBindFlightSeatingItemViewHolder((FlightSeatingFooterViewHolder) holder, position, payloads);

        }
    }

    private void onBindFlightSeatingItemViewHolder(@NonNull final FlightSeatingItemViewHolder holder, int position, List<Object> payloads) {
        // The cast relies on the entry at an item holder's position being a
        // FlightSeatingItemViewModel.
        final FlightSeatingItemViewModel flightSeatingItemViewModel = (FlightSeatingItemViewModel) mDataSet.get(position);

        holder.title.setText(flightSeatingItemViewModel.getTitle());

        holder.departureLabel.setText(flightSeatingItemViewModel.getDepartureLabel());
        holder.departureValue.setText(flightSeatingItemViewModel.getDepartureValue());

        holder.dateLabel.setText(flightSeatingItemViewModel.getDateLabel());
        holder.dateValue.setText(flightSeatingItemViewModel.getDateValue());

        holder.travelTimeLabel.setText(flightSeatingItemViewModel.getTravelTimeLabel());
        holder.travelTimeValue.setText(flightSeatingItemViewModel.getTravelTimeValue());

        holder.seatsLabel.setText(flightSeatingItemViewModel.getSeatsLabel());
        holder.seatsValue.setText(flightSeatingItemViewModel.getSeatsValue());

        holder.lastBookDateLabel.setText(flightSeatingItemViewModel.getLastBookDateLabel());
        holder.lastBookDateValue.setText(flightSeatingItemViewModel.getLastBookDateValue());

        holder.bookButton.setText(flightSeatingItemViewModel.getBookingButtonText());
        // The inverted style follows showChangeButton, while the text and visibility come from
        // their own getters.
        holder.bookButton.setInverted(flightSeatingItemViewModel.showChangeButton());
        holder.bookButton.setVisibility(flightSeatingItemViewModel.getBookButtonVisibility());

        // A new listener is set on every bind and captures this position's view model. A recycled
        // holder therefore reports the entry it shows now, not one it showed before.
        holder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a null listener passed to the constructor.
                if (mClickListener != null) {
                    mClickListener.onItemClick(flightSeatingItemViewModel);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Footer rows carry no data, so the layout stays as inflated.
     */
    private void onBindFlightSeatingItemViewHolder(@NonNull FlightSeatingFooterViewHolder holder, int position, List<Object> payloads) {

    }



    private static class FlightSeatingFooterViewHolder extends RecyclerView.ViewHolder {
        private FlightSeatingFooterViewHolder(@NonNull View itemView) {
            super(itemView);
            // The footer row itself takes no taps.
            itemView.setClickable(false);
        }
    }

    /**
     * Finds each child view once, when the row is created, so binding does no view lookups.
     */
    private static class FlightSeatingItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        private TextView departureLabel;
        private TextView departureValue;

        private TextView dateLabel;
        private TextView dateValue;

        private TextView travelTimeLabel;
        private TextView travelTimeValue;

        private TextView seatsLabel;
        private TextView seatsValue;

        private TextView lastBookDateLabel;
        private TextView lastBookDateValue;

        private TcRoundedButton bookButton;

        private FlightSeatingItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // The row root is made non-clickable, so only the book button reacts to taps.
            itemView.setClickable(false);
            title = itemView.findViewById(R.id.flight_seating_item_title);

            seatsLabel = itemView.findViewById(R.id.flight_seating_item_seating_label);
            seatsValue = itemView.findViewById(R.id.flight_seating_item_seating_value);

            departureLabel = itemView.findViewById(R.id.flight_seating_item_departure_label);
            departureValue = itemView.findViewById(R.id.flight_seating_item_departure_value);

            dateLabel = itemView.findViewById(R.id.flight_seating_item_date_label);
            dateValue = itemView.findViewById(R.id.flight_seating_item_date_value);

            travelTimeLabel = itemView.findViewById(R.id.flight_seating_item_traveltime_label);
            travelTimeValue = itemView.findViewById(R.id.flight_seating_item_traveltime_value);

            lastBookDateLabel = itemView.findViewById(R.id.flight_seating_item_book_latest_label);
            lastBookDateValue = itemView.findViewById(R.id.flight_seating_item_book_latest_value);

            bookButton = itemView.findViewById(R.id.flight_seating_item_button);
        }
    }
}
