/*
 * Declares the nine views and view-model slot of the flight check-in layout and offers static ways
 * to inflate that layout or bind a view already inflated from it. The overloads without a
 * component route through their deprecated counterparts, using DataBindingUtil's default
 * component. Setting the view model is left to a subclass, while reading it back is done here.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.FlightCheckInViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.TcTimerView;

public abstract class TcWidgetBookingFlightCheckInBinding extends ViewDataBinding {
  @NonNull
  public final TcRoundedButton checkInBoardingPassOrangeButton;

  @NonNull
  public final TcRoundedButton checkInBoardingPassWhiteButton;

  @NonNull
  public final TcRoundedButton checkInProceed;

  @NonNull
  public final AppCompatImageView checkInStatusImage;

  @NonNull
  public final TcTextView checkInSubText;

  @NonNull
  public final TcTimerView checkInTimer;

  @NonNull
  public final TcTextView checkInTitle;

  @NonNull
  public final LinearLayout checkInView;

  @NonNull
  public final TcTextView checkInWarningText;

  /**
   * Holds the last model passed to setViewModel; it is null before any call and after null is
   * passed.
   */
  @Bindable
  protected FlightCheckInViewModel mViewModel;

  protected TcWidgetBookingFlightCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcRoundedButton checkInBoardingPassOrangeButton,
      TcRoundedButton checkInBoardingPassWhiteButton, TcRoundedButton checkInProceed,
      AppCompatImageView checkInStatusImage, TcTextView checkInSubText, TcTimerView checkInTimer,
      TcTextView checkInTitle, LinearLayout checkInView, TcTextView checkInWarningText) {
    // The super call receives the component, root and local field count; each view is then stored
    // once, and since every field is final, none can be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInBoardingPassOrangeButton = checkInBoardingPassOrangeButton;
    this.checkInBoardingPassWhiteButton = checkInBoardingPassWhiteButton;
    this.checkInProceed = checkInProceed;
    this.checkInStatusImage = checkInStatusImage;
    this.checkInSubText = checkInSubText;
    this.checkInTimer = checkInTimer;
    this.checkInTitle = checkInTitle;
    this.checkInView = checkInView;
    this.checkInWarningText = checkInWarningText;
  }

  /**
   * Implementations decide how the given model, or null, reaches the nine views.
   */
  public abstract void setViewModel(@Nullable FlightCheckInViewModel viewModel);

  @Nullable
  public FlightCheckInViewModel getViewModel() {
    // Returns the stored model as is, without reading any view.
    return mViewModel;
  }

  @NonNull
  public static TcWidgetBookingFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the flight check-in layout; when attachToRoot is true and root is not null, the
    // inflated layout is added to root.
    return ViewDataBinding.<TcWidgetBookingFlightCheckInBinding>inflateInternal(inflater, R.layout.tc_widget_booking_flight_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetBookingFlightCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetBookingFlightCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned binding's root
    // view to a container.
    return ViewDataBinding.<TcWidgetBookingFlightCheckInBinding>inflateInternal(inflater, R.layout.tc_widget_booking_flight_check_in, null, false, component);
  }

  public static TcWidgetBookingFlightCheckInBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetBookingFlightCheckInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns a binding for a view already inflated from this layout; the cast expects that
    // layout's binding type.
    return (TcWidgetBookingFlightCheckInBinding)bind(component, view, R.layout.tc_widget_booking_flight_check_in);
  }
}
