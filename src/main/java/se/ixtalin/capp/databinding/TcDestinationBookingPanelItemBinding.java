/*
 * Declares the binding for the destination booking panel item layout. It exposes no view fields,
 * only the DestinationItem view model and static factories. The inflate overloads create
 * tc_destination_booking_panel_item through inflateInternal, with or without a parent, while bind
 * wraps a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and setViewModel is left to subclasses.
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
import se.ixtalin.capp.models.bookingpanel.destination.DestinationItem;

public abstract class TcDestinationBookingPanelItemBinding extends ViewDataBinding {

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected DestinationItem mViewModel;

  protected TcDestinationBookingPanelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable DestinationItem viewModel);

  @Nullable
  public DestinationItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcDestinationBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDestinationBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<TcDestinationBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_destination_booking_panel_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcDestinationBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDestinationBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<TcDestinationBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_destination_booking_panel_item, null, false, component);
  }

  public static TcDestinationBookingPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcDestinationBookingPanelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for view.
    return (TcDestinationBookingPanelItemBinding)bind(component, view, R.layout.tc_destination_booking_panel_item);
  }
}
