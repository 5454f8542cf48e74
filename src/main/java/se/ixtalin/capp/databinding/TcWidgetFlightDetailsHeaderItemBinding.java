/*
 * Abstract binding for the flight details header item layout. It exposes the title container view
 * and the bindable view model slot, while TcWidgetFlightDetailsHeaderItemBindingImpl stores the
 * model and updates the views. The static inflate and bind methods resolve
 * tc_widget_flight_details_header_item and fall back to the default binding component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel;

public abstract class TcWidgetFlightDetailsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleContainer;

  /**
   * Only the subclass's setViewModel writes this field; it is null until set.
   */
  @Bindable
  protected FlightDetailsFlightHeaderViewModel mViewModel;

  /**
   * The container arrives already located, so this final field stays fixed for the life of the
   * binding.
   */
  protected TcWidgetFlightDetailsHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleContainer = llTitleContainer;
  }

  public abstract void setViewModel(@Nullable FlightDetailsFlightHeaderViewModel viewModel);

  @Nullable
  public FlightDetailsFlightHeaderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetFlightDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for callers without a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetFlightDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<TcWidgetFlightDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.tc_widget_flight_details_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetFlightDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetFlightDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<TcWidgetFlightDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.tc_widget_flight_details_header_item, null, false, component);
  }

  public static TcWidgetFlightDetailsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetFlightDetailsHeaderItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (TcWidgetFlightDetailsHeaderItemBinding)bind(component, view, R.layout.tc_widget_flight_details_header_item);
  }
}
