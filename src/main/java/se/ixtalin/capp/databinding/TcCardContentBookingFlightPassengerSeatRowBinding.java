/*
 * Gives typed access to the two views of the flight passenger seat row layout and holds the
 * FlightDetailsPassengerSeatViewModel bound to them. inflate creates the views from
 * R.layout.tc_card_content_booking_flight_passenger_seat_row and bind wraps an existing view of
 * that layout, with the component-less overloads passing DataBindingUtil.getDefaultComponent().
 * Filling the views is left to the subclass through setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsPassengerSeatViewModel;
import se.ixtalin.capp.widget.LineView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcCardContentBookingFlightPassengerSeatRowBinding extends ViewDataBinding {
  @NonNull
  public final LineView lineview;

  @NonNull
  public final TcTextView tvSeat;

  /**
   * Set by the subclass in setViewModel; getViewModel returns it and gives null until a model is
   * set.
   */
  @Bindable
  protected FlightDetailsPassengerSeatViewModel mViewModel;

  /**
   * lineview and tvSeat arrive already located in the inflated tree and stay fixed for the life of
   * the binding.
   */
  protected TcCardContentBookingFlightPassengerSeatRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineView lineview, TcTextView tvSeat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineview = lineview;
    this.tvSeat = tvSeat;
  }

  public abstract void setViewModel(@Nullable FlightDetailsPassengerSeatViewModel viewModel);

  @Nullable
  public FlightDetailsPassengerSeatViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static TcCardContentBookingFlightPassengerSeatRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcCardContentBookingFlightPassengerSeatRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TcCardContentBookingFlightPassengerSeatRowBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_flight_passenger_seat_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row root gets no layout parameters from a container.
   */
  @NonNull
  public static TcCardContentBookingFlightPassengerSeatRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TcCardContentBookingFlightPassengerSeatRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TcCardContentBookingFlightPassengerSeatRowBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_flight_passenger_seat_row, null, false, component);
  }

  /**
   * Wraps a row view already inflated from this layout rather than creating a new one.
   */
  public static TcCardContentBookingFlightPassengerSeatRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static TcCardContentBookingFlightPassengerSeatRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding returned by ViewDataBinding.bind is cast to this type.
    return (TcCardContentBookingFlightPassengerSeatRowBinding)bind(component, view, R.layout.tc_card_content_booking_flight_passenger_seat_row);
  }
}
