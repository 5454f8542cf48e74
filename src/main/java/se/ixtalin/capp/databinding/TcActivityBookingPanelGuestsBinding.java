/*
 * Declares the typed binding for the tc_activity_booking_panel_guests layout. It exposes the
 * bottom panel, done button, line view, info text, a cancelable view and the nested alert bar
 * binding. Callers get it through the static inflate and bind factories, then attach a
 * GuestsBookingPanelViewModel through setViewModel, which a subclass implements. getViewModel
 * returns the model that was last stored.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.GuestsBookingPanelViewModel;
import se.ixtalin.capp.widget.LineView;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcActivityBookingPanelGuestsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final TcRoundedButton btDone;
    @NonNull
    public final View cancelableView;
    @NonNull
    public final LineView line;
    /**
     * Binding object of the included alert bar layout, not a view in its own right.
     */
    @NonNull
    public final TcWidgetAlertBarBinding tcAlertBar;
    @Bindable
    protected GuestsBookingPanelViewModel mViewModel;
    @NonNull
    public final TcTextView tvInfo;

    /**
     * Views are stored exactly as passed in; _localFieldCount sets how many observed objects the
     * base class tracks.
     */
    protected TcActivityBookingPanelGuestsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomPanel,
                                                  TcRoundedButton btDone, View cancelableView, LineView line, TcWidgetAlertBarBinding tcAlertBar,
                                                  TcTextView tvInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomPanel = bottomPanel;
        this.btDone = btDone;
        this.cancelableView = cancelableView;
        this.line = line;
        this.tcAlertBar = tcAlertBar;
        // Makes this binding the parent of the alert bar binding, so the alert bar's rebind
        // requests are routed through this one.
        setContainedBinding(this.tcAlertBar);
        this.tvInfo = tvInfo;
    }

    public abstract void setViewModel(@Nullable GuestsBookingPanelViewModel viewModel);

    @Nullable
    public GuestsBookingPanelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcActivityBookingPanelGuestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelGuestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding tied to this layout resource.
        return (TcActivityBookingPanelGuestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_guests, root, attachToRoot, component);
    }

    @NonNull
    public static TcActivityBookingPanelGuestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelGuestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached with no parent, so no parent layout params are applied to the root.
        return (TcActivityBookingPanelGuestsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_guests, null, false, component);
    }

    public static TcActivityBookingPanelGuestsBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TcActivityBookingPanelGuestsBinding bind(@NonNull View view, @Nullable Object component) {
        return (TcActivityBookingPanelGuestsBinding) bind(component, view, R.layout.tc_activity_booking_panel_guests);
    }
}
