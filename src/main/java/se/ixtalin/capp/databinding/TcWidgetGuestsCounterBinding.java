package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel;
import se.ixtalin.capp.widget.TcTextView;

/**
 * The base class for the tc_widget_guests_counter binding.
 */

public abstract class TcWidgetGuestsCounterBinding extends ViewDataBinding {

    /**
     * Null until a view model is set through setViewModel, and null again if null is set.
     */
    @Nullable
    @Bindable
    protected CounterRoomViewModel mViewModel;

    /**
     * Views arrive already resolved from the inflated layout, along with the number of fields the
     * subclass observes.
     */
    protected TcWidgetGuestsCounterBinding(Object _bindingComponent,
                                           View _root,
                                           int _localFieldCount,
                                           TcTextView count,
                                           AppCompatImageView minus,
                                           AppCompatImageView plus,
                                           TcTextView title,
                                           TcTextView valueTitle) {

        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.minus = minus;
        this.plus = plus;
        this.title = title;
        this.valueTitle = valueTitle;
    }

    /**
     * The bindable data for this tc_widget_guests_counter
     */
    public abstract void setViewModel(@Nullable CounterRoomViewModel viewModel);

    /**
     * The bindable data for this tc_widget_guests_counter
     */
    @Nullable
    public CounterRoomViewModel getViewModel() {
        // May be null before any view model is set.
        return mViewModel;
    }


    /**
     * Final and non-null: every view is assigned once in the constructor and never replaced.
     */
    @NonNull
    public final TcTextView count;
    @NonNull
    public final AppCompatImageView minus;
    @NonNull
    public final AppCompatImageView plus;
    @NonNull
    public final TcTextView title;
    @NonNull
    public final TcTextView valueTitle;

    /**
     * Passes the specified <code>inflater</code>, <code>parent</code>
     * and <code>attachToParent</code> parameters on to {@link #inflate(LayoutInflater,
     * ViewGroup, boolean, Object)} together with the default binding component.
     * Please see {@link DataBindingUtil#inflate(LayoutInflater,
     * int, ViewGroup, boolean, Object)}
     *
     * @param inflater The LayoutInflater object to inflate the items.
     * @param parent The parent that to where the items will be added
     * @param attachToParent It is true to attach the items to the parent or false otherwise.
     */
    @NonNull
    public static TcWidgetGuestsCounterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {

        // Uses the static default component from DataBindingUtil, which is null when none was set.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     * For all parameter descriptions and notes.
     */
    @Deprecated
    @NonNull
    public static TcWidgetGuestsCounterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent,
                                                       @Nullable Object bindingComponent) {

        // The cast holds because the layout id is fixed to tc_widget_guests_counter.
        return (TcWidgetGuestsCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_guests_counter, parent, attachToParent, bindingComponent);
    }
    /**
     * Passes the specified <code>inflater</code> parameter on to
     * {@link #inflate(LayoutInflater, Object)} together with the default binding component.
     * Please see {@link DataBindingUtil#inflate(LayoutInflater,
     * int, ViewGroup, boolean, Object)}
     *
     * @param inflater The LayoutInflater object to inflate the items.
     */
    @NonNull
    public static TcWidgetGuestsCounterBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     * @see #inflate(LayoutInflater)
     * For all parameter descriptions and notes.
     */
    @Deprecated
    @NonNull
    public static TcWidgetGuestsCounterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {

        // With no parent the root is not attached, and its XML layout params are not applied until
        // it is added somewhere.
        return (TcWidgetGuestsCounterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_guests_counter, null, false, bindingComponent);
    }
    /**
     * Passes the specified <code>view</code> parameter on to
     * {@link #bind(View, Object)} together with the default binding component.
     * Please see {@link DataBindingUtil#bind(View)}
     *
     * @param view The view that is associated to this binding object.
     */
    public static TcWidgetGuestsCounterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)}
     * @see #bind(View)
     * For all parameter descriptions and notes.
     */
    @Deprecated
    public static TcWidgetGuestsCounterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated tc_widget_guests_counter layout; the layout id
        // picks which binding class is built.
        return (TcWidgetGuestsCounterBinding)bind(bindingComponent, view, R.layout.tc_widget_guests_counter);
    }
}
