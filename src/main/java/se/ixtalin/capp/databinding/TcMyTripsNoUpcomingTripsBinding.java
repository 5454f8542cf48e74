/*
 * Declares the typed handle for the no-upcoming-trips layout, exposing its background image,
 * search-trip button, title text and a bindable view model slot filled through setViewModel. The
 * inflate overloads build the view tree from R.layout.tc_my_trips_no_upcoming_trips, and the bind
 * overloads wrap a view already built from that layout. The overloads without a component argument
 * pass DataBindingUtil's default component to their deprecated counterparts, which do the work.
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
import se.ixtalin.capp.viewmodels.mytrips.MyTripsNoUpcomingTripsViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcMyTripsNoUpcomingTripsBinding extends ViewDataBinding {
  /**
   * The background image is exposed here, but the shown subclass binds no model value to it.
   */
  @NonNull
  public final ImageView tcMyTripsNoUpcomingBackground;

  @NonNull
  public final TcRoundedButton tcMyTripsNoUpcomingSearchTripBtn;

  @NonNull
  public final TcTextView tcNoUpcomingTripsText;

  /**
   * Stays null until setViewModel runs, and getViewModel returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected MyTripsNoUpcomingTripsViewModel mViewModel;

  protected TcMyTripsNoUpcomingTripsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView tcMyTripsNoUpcomingBackground,
      TcRoundedButton tcMyTripsNoUpcomingSearchTripBtn, TcTextView tcNoUpcomingTripsText) {
    // The three views are stored in final fields, so each must be passed in this exact parameter
    // order and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcMyTripsNoUpcomingBackground = tcMyTripsNoUpcomingBackground;
    this.tcMyTripsNoUpcomingSearchTripBtn = tcMyTripsNoUpcomingSearchTripBtn;
    this.tcNoUpcomingTripsText = tcNoUpcomingTripsText;
  }

  /**
   * The shown subclass accepts null here and then binds null text and listeners to the button and
   * the title.
   */
  public abstract void setViewModel(@Nullable MyTripsNoUpcomingTripsViewModel viewModel);

  @Nullable
  public MyTripsNoUpcomingTripsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcMyTripsNoUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsNoUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<TcMyTripsNoUpcomingTripsBinding>inflateInternal(inflater, R.layout.tc_my_trips_no_upcoming_trips, root, attachToRoot, component);
  }

  @NonNull
  public static TcMyTripsNoUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsNoUpcomingTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<TcMyTripsNoUpcomingTripsBinding>inflateInternal(inflater, R.layout.tc_my_trips_no_upcoming_trips, null, false, component);
  }

  public static TcMyTripsNoUpcomingTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TcMyTripsNoUpcomingTripsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the no-upcoming-trips layout.
    return (TcMyTripsNoUpcomingTripsBinding)bind(component, view, R.layout.tc_my_trips_no_upcoming_trips);
  }
}
