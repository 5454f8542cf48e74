/*
 * Declares the base for the duration item layout: a public icon and title, the bindable view model
 * field, and static factories that inflate or bind that layout. Each shorter overload fills in
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload calls the library with this layout's resource id and returns the typed binding.
 */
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
import se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetBookingPanelDurationItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TcTextView title;

  @Bindable
  protected DurationItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many objects the subclass will observe for property
   * changes.
   */
  protected TcWidgetBookingPanelDurationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable DurationItemViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none has been set.
   */
  @Nullable
  public DurationItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * root view itself.
   */
  @NonNull
  public static TcWidgetBookingPanelDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelDurationItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_duration_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static TcWidgetBookingPanelDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingPanelDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetBookingPanelDurationItemBinding>inflateInternal(inflater, R.layout.tc_widget_booking_panel_duration_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout and casts the result to this type.
   */
  public static TcWidgetBookingPanelDurationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingPanelDurationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetBookingPanelDurationItemBinding)bind(component, view, R.layout.tc_widget_booking_panel_duration_item);
  }
}
