/*
 * Declares the view fields and the view model slot for a flight info card layout, and provides
 * static ways to inflate or bind that layout. Each factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.tc_widget_booking_flight_info and casts the result to this type. A
 * subclass implements setViewModel and fills the final view fields through the protected
 * constructor.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightInfoViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingFlightInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlight;
    @NonNull
    public final TcTextView tvAirportDepartures;
    @NonNull
    public final TcTextView tvAirportDestination;
    @NonNull
    public final TcTextView tvDate;
    @NonNull
    public final TcTextView tvDepart;
    @NonNull
    public final TcTextView tvDuration;
    @NonNull
    public final TcTextView tvFlightDate;
    @NonNull
    public final TcTextView tvFlightDuration;
    @NonNull
    public final TcTextView tvFlightFrom;
    @NonNull
    public final TcTextView tvFlightNumber;
    @NonNull
    public final TcTextView tvFlightSelectedSeats;
    @NonNull
    public final TcTextView tvFlightTime;
    @NonNull
    public final TcTextView tvFlightTo;
    @NonNull
    public final TcTextView tvSelectedSeats;
    /**
     * Holds the value that the subclass stores in setViewModel. getViewModel returns it, and it is
     * null until a view model is set.
     */
    @Bindable
    protected FlightInfoViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
     * view argument is stored in the field of the same name.
     */
    protected TcWidgetBookingFlightInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView ivFlight, TcTextView tvAirportDepartures,
            TcTextView tvAirportDestination, TcTextView tvDate, TcTextView tvDepart,
            TcTextView tvDuration, TcTextView tvFlightDate, TcTextView tvFlightDuration,
            TcTextView tvFlightFrom, TcTextView tvFlightNumber, TcTextView tvFlightSelectedSeats,
            TcTextView tvFlightTime, TcTextView tvFlightTo, TcTextView tvSelectedSeats) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlight = ivFlight;
        this.tvAirportDepartures = tvAirportDepartures;
        this.tvAirportDestination = tvAirportDestination;
        this.tvDate = tvDate;
        this.tvDepart = tvDepart;
        this.tvDuration = tvDuration;
        this.tvFlightDate = tvFlightDate;
        this.tvFlightDuration = tvFlightDuration;
        this.tvFlightFrom = tvFlightFrom;
        this.tvFlightNumber = tvFlightNumber;
        this.tvFlightSelectedSeats = tvFlightSelectedSeats;
        this.tvFlightTime = tvFlightTime;
        this.tvFlightTo = tvFlightTo;
        this.tvSelectedSeats = tvSelectedSeats;
    }

    public abstract void setViewModel(@Nullable FlightInfoViewModel viewModel);

    @Nullable
    public FlightInfoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcWidgetBookingFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attaches the inflated view to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcWidgetBookingFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the flight info layout, optionally into root, and casts the returned binding to
        // this type.
        return (TcWidgetBookingFlightInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_booking_flight_info, root, attachToRoot, component);
    }
    @NonNull
    public static TcWidgetBookingFlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcWidgetBookingFlightInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the inflated root comes back detached, with no layout
        // params taken from a parent.
        return (TcWidgetBookingFlightInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_booking_flight_info, null, false, component);
    }
    public static TcWidgetBookingFlightInfoBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcWidgetBookingFlightInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the flight info layout id and casts the
        // result.
        return (TcWidgetBookingFlightInfoBinding)bind(component, view, R.layout.tc_widget_booking_flight_info);
    }
}
