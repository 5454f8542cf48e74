/*
 * Typed entry point for the booking tab layout, exposing its card list RecyclerView and a slot for
 * a trip tab view model. The static inflate and bind factories resolve the layout id and cast the
 * base class's result to this type. A concrete subclass decides what setViewModel does.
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
import se.ixtalin.capp.presentation.viewmodel.trip.TripTabFragmentViewModel;

public abstract class TcFragmentBookingTabBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardList;

  @Bindable
  protected TripTabFragmentViewModel mViewModel;

  protected TcFragmentBookingTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    // The list is the only view held here, and the constructor receives it already found in the
    // inflated tree.
    this.cardList = cardList;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must assign that field for it to be
   * readable.
   */
  public abstract void setViewModel(@Nullable TripTabFragmentViewModel viewModel);

  @Nullable
  public TripTabFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the inflated root is added to
    // root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentBookingTabBinding>inflateInternal(inflater, R.layout.tc_fragment_booking_tab, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<TcFragmentBookingTabBinding>inflateInternal(inflater, R.layout.tc_fragment_booking_tab, null, false, component);
  }

  public static TcFragmentBookingTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentBookingTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the booking tab layout. The base result is cast to this type.
    return (TcFragmentBookingTabBinding)bind(component, view, R.layout.tc_fragment_booking_tab);
  }
}
