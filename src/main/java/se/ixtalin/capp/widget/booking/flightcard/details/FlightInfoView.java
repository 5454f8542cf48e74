/*
 * Wraps a data-binding layout, inflated into this FrameLayout by every constructor, and passes a
 * flight-leg model to it.
 */
package se.ixtalin.capp.widget.booking.flightcard.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcWidgetBookingFlightInfoBinding;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel;

/**
 * Shows information about a flight leg.
 */
public class FlightInfoView extends FrameLayout {

    /**
     * Final binding created in each constructor; setViewModel needs no inflation check.
     */
    private final TcWidgetBookingFlightInfoBinding mBinding;

    public FlightInfoView(Context context) {
        super(context);
        // attachToRoot true places the inflated layout inside this FrameLayout.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_info, this, true);
    }

    public FlightInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_info, this, true);
    }

    public FlightInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tc_widget_booking_flight_info, this, true);
    }

    public void setViewModel(FlightInfoViewModel viewModel) {
        // The model goes straight to the binding. This method never changes visibility, so what is
        // displayed depends only on the layout's bindings.
        mBinding.setViewModel(viewModel);
    }

}
