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
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterAddRoomViewModel;

/**
 * The base class for the tc_widget_guests_filter_add_room
 */

public abstract class TcWidgetGuestsFilterAddRoomBinding extends ViewDataBinding {

    /**
     * Null until a model is set through setViewAddRoomModel.
     */
    @Nullable
    @Bindable
    protected GuestsFilterAddRoomViewModel mViewAddRoomModel;

    /**
     * This layout exposes no view fields. Only the binding component, the root and the number of
     * observed fields are passed up.
     */
    protected TcWidgetGuestsFilterAddRoomBinding(Object _bindingComponent,
                                                 View _root,
                                                 int _localFieldCount) { super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The bindable data for this tc_widget_guests_filter_add_room
     */
    public abstract void setViewAddRoomModel(@Nullable GuestsFilterAddRoomViewModel viewAddRoomModel);

    /**
     * The bindable data for this tc_widget_guests_filter_add_room
     */
    @Nullable
    public GuestsFilterAddRoomViewModel getViewAddRoomModel() {
        // Null before any model is set.
        return mViewAddRoomModel;
    }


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
    public static TcWidgetGuestsFilterAddRoomBinding inflate(@NonNull LayoutInflater inflater,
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
    public static TcWidgetGuestsFilterAddRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent,
                                                             @Nullable Object bindingComponent) {

        // The cast holds because the layout id is fixed to tc_widget_guests_filter_add_room.
        return (TcWidgetGuestsFilterAddRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_guests_filter_add_room, parent, attachToParent, bindingComponent);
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
    public static TcWidgetGuestsFilterAddRoomBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     * @see #inflate(LayoutInflater)
     * For all parameter descriptions and notes.
     */
    @Deprecated
    @NonNull
    public static TcWidgetGuestsFilterAddRoomBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object bindingComponent) {

        // With no parent the root is not attached, and its XML layout params are not applied.
        return (TcWidgetGuestsFilterAddRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_widget_guests_filter_add_room, null, false, bindingComponent);
    }
    /**
     * Passes the specified <code>view</code> parameter on to
     * {@link #bind(View, Object)} together with the default binding component.
     * Please see {@link DataBindingUtil#bind(View)}
     *
     * @param view The view that is associated to this binding object.
     */
    public static TcWidgetGuestsFilterAddRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)}
     * @see #bind(View)
     * For all parameter descriptions and notes.
     */
    @Deprecated
    public static TcWidgetGuestsFilterAddRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated tc_widget_guests_filter_add_room layout.
        return (TcWidgetGuestsFilterAddRoomBinding)bind(bindingComponent, view, R.layout.tc_widget_guests_filter_add_room);
    }
}
