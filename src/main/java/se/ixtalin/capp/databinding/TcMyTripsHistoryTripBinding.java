/*
 * Holds typed references to the six content views of the tc_my_trips_history_trip layout and a
 * slot for its MyTripHistoryItemViewModel. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, so the object returned is the concrete subclass
 * that fills these fields and implements setViewModel.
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
import se.ixtalin.capp.viewmodels.mytrips.MyTripHistoryItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

abstract public class TcMyTripsHistoryTripBinding extends ViewDataBinding {
  /**
   * Final view references, assigned once by the constructor from views that the subclass finds in
   * the inflated layout, so they stay non-null for the binding's lifetime.
   */
  @NonNull
  public final TcTextView bookingDate;
  @NonNull
  public final TcTextView bookingDaysAgo;
  @NonNull
  public final ImageView bookingImage;
  @NonNull
  public final TcTextView bookingLocation;
  @NonNull
  public final TcTextView bookingSubtitle;
  @NonNull
  public final TcTextView bookingTitle;
  /**
   * Holds the last value passed to setViewModel, which getViewModel returns; it is null until a
   * model is set.
   */
  @Bindable
  protected MyTripHistoryItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable objects the subclass may register
   * for change tracking.
   */
  protected TcMyTripsHistoryTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcTextView bookingDate, TcTextView bookingDaysAgo, ImageView bookingImage,
      TcTextView bookingLocation, TcTextView bookingSubtitle, TcTextView bookingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDate = bookingDate;
    this.bookingDaysAgo = bookingDaysAgo;
    this.bookingImage = bookingImage;
    this.bookingLocation = bookingLocation;
    this.bookingSubtitle = bookingSubtitle;
    this.bookingTitle = bookingTitle;
  }

  public abstract void setViewModel(@Nullable MyTripHistoryItemViewModel viewModel);

  @Nullable
  public MyTripHistoryItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcMyTripsHistoryTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcMyTripsHistoryTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcMyTripsHistoryTripBinding>inflateInternal(inflater, R.layout.tc_my_trips_history_trip, root, attachToRoot, component);
  }

  @NonNull
  public static TcMyTripsHistoryTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcMyTripsHistoryTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcMyTripsHistoryTripBinding>inflateInternal(inflater, R.layout.tc_my_trips_history_trip, null, false, component);
  }

  public static TcMyTripsHistoryTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcMyTripsHistoryTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tc_my_trips_history_trip layout, because the cast assumes the
    // binding found for it has this type.
    return (TcMyTripsHistoryTripBinding)bind(component, view, R.layout.tc_my_trips_history_trip);
  }
}
