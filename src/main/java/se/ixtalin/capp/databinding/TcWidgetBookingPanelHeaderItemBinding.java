/*
 * Declares the base for the booking panel header layout: a public title view, the bindable view
 * model field, and static factories that inflate or bind that layout. The shorter overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass this layout's
 * resource id to the library.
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
import se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingPanelHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView title;

  @Bindable
  protected BookingPanelHeaderViewModel mViewModel;

  /**
   * _localFieldCount is how many objects the subclass observes; the header implementation passes
   * 1.
   */
  protected TcWidgetBookingPanelHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BookingPanelHeaderViewModel viewModel);

  @Nullable
  public BookingPanelHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static TcWidgetBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelHeaderItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_header_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static TcWidgetBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelHeaderItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_header_item, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout and casts the result.
   */
  public static TcWidgetBookingPanelHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingPanelHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetBookingPanelHeaderItemBinding)bind(component, view, R.layout.tc_widget_booking_panel_header_item);
  }
}
