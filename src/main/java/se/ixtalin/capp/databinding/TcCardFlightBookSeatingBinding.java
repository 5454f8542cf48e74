/*
 * Declares the binding for the seating layout. It holds four typed view references fixed at
 * construction and a bindable FlightCardBookSeatingViewModel, which subclasses apply through
 * setViewModel. Its static factories either inflate R.layout.tc_card_flight_book_seating or bind a
 * view already inflated from it. The overloads that take no component fall back to
 * DataBindingUtil's default component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardBookSeatingViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public abstract class TcCardFlightBookSeatingBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected FlightCardBookSeatingViewModel mViewModel;

    // views
    @NonNull
    public final TextView tcCardFlightBookSeatingBookedSeats;
    @NonNull
    public final TextView tcCardFlightBookSeatingBookedSeatsTitle;
    @NonNull
    public final TcRoundedButton tcCardFlightBookSeatingButton;
    @NonNull
    public final TextView tcCardFlightBookSeatingInfoText;
    protected TcCardFlightBookSeatingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tcCardFlightBookSeatingBookedSeats, TextView tcCardFlightBookSeatingBookedSeatsTitle, TcRoundedButton tcCardFlightBookSeatingButton, TextView tcCardFlightBookSeatingInfoText) {
        // The subclass passes the views it resolved; _localFieldCount sizes the superclass's table
        // of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tcCardFlightBookSeatingBookedSeats = tcCardFlightBookSeatingBookedSeats;
        this.tcCardFlightBookSeatingBookedSeatsTitle = tcCardFlightBookSeatingBookedSeatsTitle;
        this.tcCardFlightBookSeatingButton = tcCardFlightBookSeatingButton;
        this.tcCardFlightBookSeatingInfoText = tcCardFlightBookSeatingInfoText;
    }
    /**
     * getViewModel returns whatever mViewModel holds, which stays null until a subclass stores a
     * model there.
     */
    public abstract void setViewModel(@Nullable FlightCardBookSeatingViewModel viewModel);
    @Nullable
    public FlightCardBookSeatingViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static TcCardFlightBookSeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths use
        // the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TcCardFlightBookSeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the view and its binding in one step; the cast holds only if
        // that layout id maps to a subclass of this binding.
        return (TcCardFlightBookSeatingBinding)ViewDataBinding.<TcCardFlightBookSeatingBinding>inflateInternal(inflater, R.layout.tc_card_flight_book_seating, root, attachToRoot, component);
    }
    @NonNull
    public static TcCardFlightBookSeatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TcCardFlightBookSeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a view hierarchy.
        return (TcCardFlightBookSeatingBinding)ViewDataBinding.<TcCardFlightBookSeatingBinding>inflateInternal(inflater, R.layout.tc_card_flight_book_seating, null, false, component);
    }
    public static TcCardFlightBookSeatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcCardFlightBookSeatingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from this layout; the layout id tells the framework
        // which binding class to create.
        return (TcCardFlightBookSeatingBinding)bind(component, view, R.layout.tc_card_flight_book_seating);
    }
}
