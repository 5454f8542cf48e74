/*
 * Declares the typed handle for an upcoming-trip card layout, exposing its labels, booking image,
 * timer, dividers, icons and a ConstraintLayout Barrier. It holds two bindable variables, a
 * MyTripsUpcomingViewModel and a Context, each set through an abstract setter and read back
 * through a plain getter. The inflate overloads build the view tree from
 * R.layout.tc_my_trips_upcoming_trip, and the bind overloads wrap a view already built from that
 * layout. The overloads without a component argument pass DataBindingUtil's default component to
 * their deprecated counterparts.
 */
package se.ixtalin.capp.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.mytrips.MyTripsUpcomingViewModel;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.TcTimerView;

public abstract class TcMyTripsUpcomingTripBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier takes its position from the views it references rather than showing
   * content of its own.
   */
  @NonNull
  public final Barrier barrierTimer;

  @NonNull
  public final TcTextView bookingRef;

  @NonNull
  public final TcTextView bookingRefLabel;

  /**
   * bottomDivider and destinationDivider are typed only as View, so callers get no widget-specific
   * methods on them.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TcTextView daysLeft;

  @NonNull
  public final TcTextView daysLeftLabel;

  @NonNull
  public final TcTextView debugMetadata;

  @NonNull
  public final TcTimerView departureTimer;

  @NonNull
  public final View destinationDivider;

  @NonNull
  public final TcTextView hotelInfo;

  @NonNull
  public final AppCompatImageView navigationIndicator;

  @NonNull
  public final ImageView tcMyTripsBookingImage;

  @NonNull
  public final TcTextView tripDirection;

  @NonNull
  public final AppCompatImageView tripDirectionIcon;

  /**
   * Stays null until setViewModel is called, and getViewModel returns the last value stored.
   */
  @Bindable
  protected MyTripsUpcomingViewModel mViewModel;

  /**
   * The Context is a layout variable in its own right, set through setContext rather than taken
   * from the root view, so it stays null until that setter runs.
   */
  @Bindable
  protected Context mContext;

  protected TcMyTripsUpcomingTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierTimer, TcTextView bookingRef,
      TcTextView bookingRefLabel, View bottomDivider, TcTextView daysLeft,
      TcTextView daysLeftLabel, TcTextView debugMetadata, TcTimerView departureTimer,
      View destinationDivider, TcTextView hotelInfo, AppCompatImageView navigationIndicator,
      ImageView tcMyTripsBookingImage, TcTextView tripDirection,
      AppCompatImageView tripDirectionIcon) {
    // Each argument lands in a final field, so every view reference must be supplied in this
    // parameter order and stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTimer = barrierTimer;
    this.bookingRef = bookingRef;
    this.bookingRefLabel = bookingRefLabel;
    this.bottomDivider = bottomDivider;
    this.daysLeft = daysLeft;
    this.daysLeftLabel = daysLeftLabel;
    this.debugMetadata = debugMetadata;
    this.departureTimer = departureTimer;
    this.destinationDivider = destinationDivider;
    this.hotelInfo = hotelInfo;
    this.navigationIndicator = navigationIndicator;
    this.tcMyTripsBookingImage = tcMyTripsBookingImage;
    this.tripDirection = tripDirection;
    this.tripDirectionIcon = tripDirectionIcon;
  }

  public abstract void setViewModel(@Nullable MyTripsUpcomingViewModel viewModel);

  @Nullable
  public MyTripsUpcomingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like setViewModel, so the subclass decides how storing a new Context leads to a
   * rebind.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    // Returns the stored field as is and does not fall back to the root view's context.
    return mContext;
  }

  @NonNull
  public static TcMyTripsUpcomingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsUpcomingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<TcMyTripsUpcomingTripBinding>inflateInternal(inflater, R.layout.tc_my_trips_upcoming_trip, root, attachToRoot, component);
  }

  @NonNull
  public static TcMyTripsUpcomingTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcMyTripsUpcomingTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no container layout parameters until it is
    // attached.
    return ViewDataBinding.<TcMyTripsUpcomingTripBinding>inflateInternal(inflater, R.layout.tc_my_trips_upcoming_trip, null, false, component);
  }

  public static TcMyTripsUpcomingTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TcMyTripsUpcomingTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the upcoming-trip layout.
    return (TcMyTripsUpcomingTripBinding)bind(component, view, R.layout.tc_my_trips_upcoming_trip);
  }
}
