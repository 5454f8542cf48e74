/*
 * Declares the abstract binding for the tc_activity_booking_panel_when layout. It holds public
 * final fields for the calendar list, choose button, flexible checkbox and label, shadow divider
 * and week-day labels, plus a bindable view model field that a subclass fills through
 * setViewModel. Every static inflate and bind method ends in the data binding library's
 * inflateInternal or bind with this layout's resource id, then casts the result to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TcActivityBookingPanelWhenBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView calendar;
    @NonNull
    public final se.ixtalin.capp.widget.TcRoundedButton chooseButton;
    @NonNull
    public final android.widget.CheckBox flexibleCheckbox;
    @NonNull
    public final se.ixtalin.capp.widget.TcTextView flexibleLabel;
    @NonNull
    public final android.view.View shadowDivider;
    @NonNull
    public final se.ixtalin.capp.widget.calendar.TcInlineLabelsLayout weekDays;
    @Bindable
    protected se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers. The
     * view arguments arrive already cast from the subclass's mapped bindings array.
     */
    protected TcActivityBookingPanelWhenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView calendar
        , se.ixtalin.capp.widget.TcRoundedButton chooseButton
        , android.widget.CheckBox flexibleCheckbox
        , se.ixtalin.capp.widget.TcTextView flexibleLabel
        , android.view.View shadowDivider
        , se.ixtalin.capp.widget.calendar.TcInlineLabelsLayout weekDays
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendar = calendar;
        this.chooseButton = chooseButton;
        this.flexibleCheckbox = flexibleCheckbox;
        this.flexibleLabel = flexibleLabel;
        this.shadowDivider = shadowDivider;
        this.weekDays = weekDays;
    }
    /**
     * Abstract: this class only holds mViewModel, and storing, observing and rebinding it is left
     * to a subclass.
     */
    public abstract void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel viewModel);

    @Nullable
    public se.ixtalin.capp.viewmodels.bookingpanel.WhenBookingPanelViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TcActivityBookingPanelWhenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcActivityBookingPanelWhenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to any parent.
        return (TcActivityBookingPanelWhenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_booking_panel_when, null, false, component);
    }

    @NonNull
    public static TcActivityBookingPanelWhenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TcActivityBookingPanelWhenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return (TcActivityBookingPanelWhenBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_booking_panel_when, root, attachToRoot, component);
    }

    public static TcActivityBookingPanelWhenBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TcActivityBookingPanelWhenBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (TcActivityBookingPanelWhenBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_activity_booking_panel_when);
    }
}
