/*
 * Declares the views and view-model slot of the cruise route itinerary layout and offers static
 * ways to inflate that layout or attach to a view that is already inflated. Each inflate and bind
 * overload without a component passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart calls into ViewDataBinding with the layout id, and a subclass
 * supplies setViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteItineraryViewModel;
import se.ixtalin.capp.widget.booking.cruiseroutecard.CruiseRouteItineraryHeaderView;

public abstract class TcWidgetBookingCruiseRouteItineraryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tcCruiseRouteItineraryArrivalIcon;

  @NonNull
  public final ImageView tcCruiseRouteItineraryDepartureIcon;

  @NonNull
  public final CruiseRouteItineraryHeaderView tcCruiseRouteItineraryHeader;

  @Bindable
  protected CruiseRouteItineraryViewModel mViewModel;

  protected TcWidgetBookingCruiseRouteItineraryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tcCruiseRouteItineraryArrivalIcon,
      ImageView tcCruiseRouteItineraryDepartureIcon,
      CruiseRouteItineraryHeaderView tcCruiseRouteItineraryHeader) {
    // _localFieldCount is the number of observable fields the subclass tracks; the three views
    // arrive already looked up.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcCruiseRouteItineraryArrivalIcon = tcCruiseRouteItineraryArrivalIcon;
    this.tcCruiseRouteItineraryDepartureIcon = tcCruiseRouteItineraryDepartureIcon;
    this.tcCruiseRouteItineraryHeader = tcCruiseRouteItineraryHeader;
  }

  /**
   * Implementations decide how the given model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable CruiseRouteItineraryViewModel viewModel);

  @Nullable
  public CruiseRouteItineraryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetBookingCruiseRouteItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingCruiseRouteItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is not null, the inflated layout is added to root.
    return ViewDataBinding.<TcWidgetBookingCruiseRouteItineraryBinding>inflateInternal(inflater, R.layout.tc_widget_booking_cruise_route_itinerary, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetBookingCruiseRouteItineraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingCruiseRouteItineraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned binding's root view
    // to a container.
    return ViewDataBinding.<TcWidgetBookingCruiseRouteItineraryBinding>inflateInternal(inflater, R.layout.tc_widget_booking_cruise_route_itinerary, null, false, component);
  }

  public static TcWidgetBookingCruiseRouteItineraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingCruiseRouteItineraryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the cruise route itinerary layout.
    return (TcWidgetBookingCruiseRouteItineraryBinding)bind(component, view, R.layout.tc_widget_booking_cruise_route_itinerary);
  }
}
