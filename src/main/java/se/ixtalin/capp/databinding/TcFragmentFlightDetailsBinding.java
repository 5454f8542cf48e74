/*
 * Declares the abstract binding for the flight details layout. It exposes the layout's
 * RecyclerView and the bound FlightDetailsViewModel, and subclasses supply setViewModel. The
 * static inflate helpers create views from R.layout.tc_fragment_flight_details, and bind attaches
 * to a view already inflated. Each helper uses the default binding component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsViewModel;

public abstract class TcFragmentFlightDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView editProfileFields;

  @Bindable
  protected FlightDetailsViewModel mViewModel;

  /**
   * The subclass supplies the local field count. The RecyclerView is stored once in a final field.
   */
  protected TcFragmentFlightDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView editProfileFields) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileFields = editProfileFields;
  }

  public abstract void setViewModel(@Nullable FlightDetailsViewModel viewModel);

  @Nullable
  public FlightDetailsViewModel getViewModel() {
    // Returns the model last stored by the subclass's setViewModel, or null before any is set.
    return mViewModel;
  }

  @NonNull
  public static TcFragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.tc_fragment_flight_details, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TcFragmentFlightDetailsBinding>inflateInternal(inflater, R.layout.tc_fragment_flight_details, null, false, component);
  }

  public static TcFragmentFlightDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentFlightDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and casts the result to this type.
    return (TcFragmentFlightDetailsBinding)bind(component, view, R.layout.tc_fragment_flight_details);
  }
}
