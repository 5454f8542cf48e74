/*
 * Declares the typed binding for the tc_activity_booking_panel_from layout. It exposes the airport
 * list, counter text, progress loader, next button, a plain cancelable view and the nested binding
 * of the included alert bar. Callers inflate or bind it through the static factories, then supply
 * a FromBookingPanelViewModel and a View through abstract setters that a subclass implements. The
 * getters return whatever was last stored.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.FromBookingPanelViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcActivityBookingPanelFromBinding extends ViewDataBinding {

    @NonNull
    public final TcRoundedButton airportSelectorNextButton;
    /**
     * Carries no binding expression of its own; the subclass in this package finds it by id and
     * passes it to the alert bar.
     */
    @NonNull
    public final View cancelableView;
    @NonNull
    public final TcTextView fromAirportCounter;
    @NonNull
    public final ProgressBar fromAirportProgressLoader;
    @NonNull
    public final RecyclerView fromAirportSelectorAirportList;
    /**
     * Binding object of the included alert bar layout, not a view; its root view sits inside this
     * layout.
     */
    @NonNull
    public final TcWidgetAlertBarBinding tcAlertBar;
    @Bindable
    protected FromBookingPanelViewModel mViewModel;
    /**
     * Stays null until setView stores a reference.
     */
    @Bindable
    protected View mView;

    protected TcActivityBookingPanelFromBinding(Object _bindingComponent, View _root, int _localFieldCount, TcRoundedButton airportSelectorNextButton,
                                                View cancelableView, TcTextView fromAirportCounter, ProgressBar fromAirportProgressLoader, RecyclerView fromAirportSelectorAirportList,
                                                TcWidgetAlertBarBinding tcAlertBar) {
        // The base class sizes its observer slots from _localFieldCount before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.airportSelectorNextButton = airportSelectorNextButton;
        this.cancelableView = cancelableView;
        this.fromAirportCounter = fromAirportCounter;
        this.fromAirportProgressLoader = fromAirportProgressLoader;
        this.fromAirportSelectorAirportList = fromAirportSelectorAirportList;
        this.tcAlertBar = tcAlertBar;
        // Makes this binding the parent of the alert bar binding, so the alert bar's rebind
        // requests are routed through this binding.
        setContainedBinding(this.tcAlertBar);
    }

    public abstract void setViewModel(@Nullable FromBookingPanelViewModel viewModel);

    @Nullable
    public FromBookingPanelViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setView(@Nullable View View);

    @Nullable
    public View getView() {
        return mView;
    }

    @NonNull
    public static TcActivityBookingPanelFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding tied to this layout resource.
        return (TcActivityBookingPanelFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_from, root, attachToRoot, component);
    }

    @NonNull
    public static TcActivityBookingPanelFromBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout params are applied to the root.
        return (TcActivityBookingPanelFromBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_from, null, false, component);
    }

    public static TcActivityBookingPanelFromBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TcActivityBookingPanelFromBinding bind(@NonNull View view, @Nullable Object component) {
        return (TcActivityBookingPanelFromBinding) bind(component, view, R.layout.tc_activity_booking_panel_from);
    }
}
