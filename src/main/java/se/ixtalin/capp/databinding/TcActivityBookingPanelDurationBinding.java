/*
 * Declares the typed binding for the tc_activity_booking_panel_duration layout. Callers get an
 * instance from the static inflate or bind methods, which pass this layout resource to the data
 * binding library. They then attach a DurationBookingPanelViewModel through setViewModel, which a
 * subclass implements to push the model into the views.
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
import se.ixtalin.capp.viewmodels.bookingpanel.DurationBookingPanelViewModel;

public abstract class TcActivityBookingPanelDurationBinding extends ViewDataBinding {

    @Bindable
    protected DurationBookingPanelViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable objects this binding may hold
     * listeners on.
     */
    protected TcActivityBookingPanelDurationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable DurationBookingPanelViewModel viewModel);

    @Nullable
    public DurationBookingPanelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcActivityBookingPanelDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so most callers need
        // only this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding tied to this layout resource.
        return (TcActivityBookingPanelDurationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_duration, root, attachToRoot, component);
    }

    @NonNull
    public static TcActivityBookingPanelDurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TcActivityBookingPanelDurationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attach, so the returned root view is detached and no
        // parent layout params are applied to it.
        return (TcActivityBookingPanelDurationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tc_activity_booking_panel_duration, null, false, component);
    }

    public static TcActivityBookingPanelDurationBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout instead of inflating a new one; uses the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TcActivityBookingPanelDurationBinding bind(@NonNull View view, @Nullable Object component) {
        return (TcActivityBookingPanelDurationBinding)bind(component, view, R.layout.tc_activity_booking_panel_duration);
    }
}
