/*
 * Declares the binding for the search-item layout. It exposes no view fields and carries only a
 * BookingPanelFooterViewModel. Instances come from the static inflate and bind methods, and a
 * subclass supplies setViewModel and the view updates.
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
import se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelFooterViewModel;

public abstract class TcWidgetBookingPanelSearchItemBinding extends ViewDataBinding {
  @Bindable
  protected BookingPanelFooterViewModel mViewModel;

  protected TcWidgetBookingPanelSearchItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view references are passed up, so the bound views are reachable only inside the subclass.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BookingPanelFooterViewModel viewModel);

  @Nullable
  public BookingPanelFooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetBookingPanelSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The search-item layout id decides which binding the library creates for the inflated tree.
    return ViewDataBinding.<TcWidgetBookingPanelSearchItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetBookingPanelSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached.
    return ViewDataBinding.<TcWidgetBookingPanelSearchItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_search_item, null, false, component);
  }

  public static TcWidgetBookingPanelSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingPanelSearchItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the search-item layout.
    return (TcWidgetBookingPanelSearchItemBinding)bind(component, view, R.layout.tc_widget_booking_panel_search_item);
  }
}
