/*
 * Binding for the tc_card_flight layout: it holds sixteen views of a flight card and a
 * FlightCardViewModel variable, and subclasses supply setViewModel to bind that model to the
 * views. The static inflate overloads all pass R.layout.tc_card_flight to
 * ViewDataBinding.inflateInternal, either attaching the inflated view to a parent or not. The bind
 * overloads instead wrap a view that has already been inflated from that layout. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.viewmodel.trip.card.flight.FlightCardViewModel;

public abstract class TcCardFlightBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView tcCardFlightAirplane;
  @NonNull
  public final ConstraintLayout tcCardFlightAirplaneContainer;
  @NonNull
  public final ImageView tcCardFlightAirplaneLineEnd;
  @NonNull
  public final ImageView tcCardFlightAirplaneLineStart;
  @NonNull
  public final Barrier tcCardFlightAirportBarrier;
  @NonNull
  public final TextView tcCardFlightArrivalAirport;
  @NonNull
  public final TextView tcCardFlightArrivalTime;
  @NonNull
  public final Guideline tcCardFlightCenterGuideline;
  @NonNull
  public final TextView tcCardFlightDate;
  @NonNull
  public final TextView tcCardFlightDateTitle;
  @NonNull
  public final TextView tcCardFlightDepartureAirport;
  @NonNull
  public final TextView tcCardFlightDepartureTime;
  @NonNull
  public final TextView tcCardFlightFlightInfo;
  @NonNull
  public final TextView tcCardFlightFlightInfoTitle;
  @NonNull
  public final TextView tcCardFlightTripLength;
  @NonNull
  public final TextView tcCardFlightTripLengthTitle;
  // variables
  @Bindable
  protected FlightCardViewModel mViewModel;

  /**
   * Subclasses pass each view they find in the inflated layout, and this constructor only stores
   * them; _localFieldCount is the number of observable slots the subclass will register.
   */
  protected TcCardFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tcCardFlightAirplane, ConstraintLayout tcCardFlightAirplaneContainer,
      ImageView tcCardFlightAirplaneLineEnd, ImageView tcCardFlightAirplaneLineStart,
      Barrier tcCardFlightAirportBarrier, TextView tcCardFlightArrivalAirport,
      TextView tcCardFlightArrivalTime, Guideline tcCardFlightCenterGuideline,
      TextView tcCardFlightDate, TextView tcCardFlightDateTitle,
      TextView tcCardFlightDepartureAirport, TextView tcCardFlightDepartureTime,
      TextView tcCardFlightFlightInfo, TextView tcCardFlightFlightInfoTitle,
      TextView tcCardFlightTripLength, TextView tcCardFlightTripLengthTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcCardFlightAirplane = tcCardFlightAirplane;
    this.tcCardFlightAirplaneContainer = tcCardFlightAirplaneContainer;
    this.tcCardFlightAirplaneLineEnd = tcCardFlightAirplaneLineEnd;
    this.tcCardFlightAirplaneLineStart = tcCardFlightAirplaneLineStart;
    this.tcCardFlightAirportBarrier = tcCardFlightAirportBarrier;
    this.tcCardFlightArrivalAirport = tcCardFlightArrivalAirport;
    this.tcCardFlightArrivalTime = tcCardFlightArrivalTime;
    this.tcCardFlightCenterGuideline = tcCardFlightCenterGuideline;
    this.tcCardFlightDate = tcCardFlightDate;
    this.tcCardFlightDateTitle = tcCardFlightDateTitle;
    this.tcCardFlightDepartureAirport = tcCardFlightDepartureAirport;
    this.tcCardFlightDepartureTime = tcCardFlightDepartureTime;
    this.tcCardFlightFlightInfo = tcCardFlightFlightInfo;
    this.tcCardFlightFlightInfoTitle = tcCardFlightFlightInfoTitle;
    this.tcCardFlightTripLength = tcCardFlightTripLength;
    this.tcCardFlightTripLengthTitle = tcCardFlightTripLengthTitle;
  }

  /**
   * Implementations store the model in mViewModel and update the views from it; null is accepted.
   */
  public abstract void setViewModel(@Nullable FlightCardViewModel viewModel);

  @Nullable
  public FlightCardViewModel getViewModel() {
    // Returns the model last given to setViewModel, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static TcCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view to a parent itself.
    return ViewDataBinding.<TcCardFlightBinding>inflateInternal(inflater, R.layout.tc_card_flight, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view has not been placed in
    // any hierarchy.
    return ViewDataBinding.<TcCardFlightBinding>inflateInternal(inflater, R.layout.tc_card_flight, null, false, component);
  }

  public static TcCardFlightBinding bind(@NonNull View view) {
    // The view must already have been inflated from tc_card_flight; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout id and casts the result to this type.
    return (TcCardFlightBinding)bind(component, view, R.layout.tc_card_flight);
  }
}
