/*
 * Base type for the tc_widget_flight_details_item binding. It exposes only the
 * FlightDetailsFlightInfoViewModel, because the constructor takes no views to publish as fields.
 * The static inflate and bind overloads resolve that layout and use the default component when
 * none is given. The concrete subclass implements setViewModel and writes mViewModel, which
 * getViewModel returns.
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
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightInfoViewModel;

/**
 * Base binding for tc_widget_flight_details_item. All of its views are bound, so they are private fields of the
 * subclass.
 */
public abstract class TcWidgetFlightDetailsItemBinding extends ViewDataBinding {
  /**
   * Read by getViewModel; the subclass writes it in setViewModel.
   */
  @Bindable
  protected FlightDetailsFlightInfoViewModel mViewModel;

  /**
   * Takes no view arguments, because the subclass keeps the bound views in its own private fields.
   */
  protected TcWidgetFlightDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FlightDetailsFlightInfoViewModel viewModel);

  @Nullable
  public FlightDetailsFlightInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into root with the default component; the layout is attached to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static TcWidgetFlightDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetFlightDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetFlightDetailsItemBinding>inflateInternal(inflater, R.layout.tc_widget_flight_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetFlightDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false for attachToRoot, so the returned layout is detached.
   */
  @Deprecated
  @NonNull
  public static TcWidgetFlightDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetFlightDetailsItemBinding>inflateInternal(inflater, R.layout.tc_widget_flight_details_item, null, false, component);
  }

  public static TcWidgetFlightDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetFlightDetailsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding, and the cast narrows the library's general result to this
    // type.
    return (TcWidgetFlightDetailsItemBinding)bind(component, view, R.layout.tc_widget_flight_details_item);
  }
}
