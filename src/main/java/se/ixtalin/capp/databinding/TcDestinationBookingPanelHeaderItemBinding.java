/*
 * Declares the binding for the destination booking panel header item layout: a final reference to
 * its header text view, the HeaderItem view model, and static factories. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, while bind wraps a view that is
 * already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the full versions.
 * TcDestinationBookingPanelHeaderItemBindingImpl implements setViewModel, which stores the model
 * and schedules the rebind.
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
import se.ixtalin.capp.models.bookingpanel.destination.HeaderItem;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcDestinationBookingPanelHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView header;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, so it stays null until
   * a model is set.
   */
  @Bindable
  protected HeaderItem mViewModel;

  /**
   * The local field count goes straight to ViewDataBinding; header is the view the subclass
   * located in the inflated layout.
   */
  protected TcDestinationBookingPanelHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setViewModel(@Nullable HeaderItem viewModel);

  @Nullable
  public HeaderItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcDestinationBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDestinationBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, and root only supplies layout
    // parameters.
    return ViewDataBinding.<TcDestinationBookingPanelHeaderItemBinding>inflateInternal(inflater, R.layout.tc_destination_booking_panel_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcDestinationBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcDestinationBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is returned detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<TcDestinationBookingPanelHeaderItemBinding>inflateInternal(inflater, R.layout.tc_destination_booking_panel_header_item, null, false, component);
  }

  public static TcDestinationBookingPanelHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcDestinationBookingPanelHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class that matches view.
    return (TcDestinationBookingPanelHeaderItemBinding)bind(component, view, R.layout.tc_destination_booking_panel_header_item);
  }
}
