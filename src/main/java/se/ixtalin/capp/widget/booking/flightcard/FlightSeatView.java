/*
 * Seat information for a flight card, using a data-binding layout inflated into this FrameLayout
 * by every constructor. Its one binding is filled through setViewModel, which also shows or hides
 * the view depending on whether the model is null.
 */
package se.ixtalin.capp.widget.booking.flightcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightSeatingViewBinding;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel;

public class FlightSeatView extends FrameLayout {

    /**
     * Final, one per instance; all three constructors inflate the same seating layout into this
     * view.
     */
    private final TcWidgetBookingFlightSeatingViewBinding mBinding;

    public FlightSeatView(Context context) {
        super(context);
        // attachToRoot true adds the inflated layout as this FrameLayout's child, so the binding's
        // views are displayed here.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_seating_view, this, true);
    }

    public FlightSeatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_seating_view, this, true);
    }

    public FlightSeatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_seating_view, this, true);
    }

    /**
     * A null model hides the view rather than binding; the binding keeps its previous model. A
     * later model shows the view again.
     */
    public void setViewModel(@Nullable FlightCardSeatingViewModel viewModel) {
        if(viewModel != null) {
            mBinding.setViewModel(viewModel);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }
}
