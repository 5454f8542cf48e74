/*
 * Declares the action button, the info text and the view model slot for a flight seating card
 * layout, and offers static inflate and bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.tc_widget_booking_flight_seating_view and
 * casts the result to this type. A subclass implements setViewModel and supplies both views
 * through the protected constructor.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCardSeatingViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingFlightSeatingViewBinding extends ViewDataBinding {
    @NonNull
    public final TcRoundedButton bAction;
    @NonNull
    public final TcTextView tvBookInfo;
    /**
     * Set by the subclass in setViewModel and returned by getViewModel. It is null until a view
     * model is set.
     */
    @Bindable
    protected FlightCardSeatingViewModel mViewModel;

    protected TcWidgetBookingFlightSeatingViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TcRoundedButton bAction, TcTextView tvBookInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bAction = bAction;
        this.tvBookInfo = tvBookInfo;
    }

    public abstract void setViewModel(@Nullable FlightCardSeatingViewModel viewModel);

    @Nullable
    public FlightCardSeatingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcWidgetBookingFlightSeatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, and attaches the inflated view to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcWidgetBookingFlightSeatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (TcWidgetBookingFlightSeatingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_booking_flight_seating_view, root, attachToRoot, component);
    }
    @NonNull
    public static TcWidgetBookingFlightSeatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcWidgetBookingFlightSeatingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the inflated view is returned detached.
        return (TcWidgetBookingFlightSeatingViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_booking_flight_seating_view, null, false, component);
    }
    public static TcWidgetBookingFlightSeatingViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcWidgetBookingFlightSeatingViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with the seating layout id and casts the result
        // to this type.
        return (TcWidgetBookingFlightSeatingViewBinding)bind(component, view, R.layout.tc_widget_booking_flight_seating_view);
    }
}
