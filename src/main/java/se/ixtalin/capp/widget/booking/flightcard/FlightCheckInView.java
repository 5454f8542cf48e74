/*
 * Check-in section of a flight card, backed by a data-binding layout inflated into this view in
 * every constructor. setViewModel binds a non-null model and shows the view, and a null model
 * hides it.
 */
package se.ixtalin.capp.widget.booking.flightcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightCheckInBinding;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel;

public class FlightCheckInView extends LinearLayout {

    /**
     * Created once per instance and never replaced; each constructor inflates the same layout.
     */
    private final TcWidgetBookingFlightCheckInBinding mBinding;

    public FlightCheckInView(Context context) {
        super(context);
        // attachToRoot true makes the inflated layout a child of this LinearLayout.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_check_in, this, true);
    }

    public FlightCheckInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_check_in, this, true);
    }

    public FlightCheckInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_check_in, this, true);
    }

    public void setViewModel(FlightCheckInViewModel viewModel) {
        // On null the binding keeps its last model; the view is only hidden, and a later non-null
        // model shows it again.
        if (viewModel != null) {
            mBinding.setViewModel(viewModel);
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

}
