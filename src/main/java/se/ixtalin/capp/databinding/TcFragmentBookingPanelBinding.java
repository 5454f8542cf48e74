/*
 * Typed entry point for the booking panel layout. It holds the included alert-bar binding, the
 * panel's RecyclerView and the current view model. Its static inflate and bind factories all end
 * in the base class lookup by the booking panel layout id. A concrete subclass supplies
 * setViewModel and the update logic, and getViewModel only returns what that subclass stored.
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
import se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel;

public abstract class TcFragmentBookingPanelBinding extends ViewDataBinding {
  @NonNull
  public final TcWidgetAlertBarBinding tcAlertBar;

  @NonNull
  public final RecyclerView tcBookingPanel;

  @Bindable
  protected BookingPanelViewModel mViewModel;

  protected TcFragmentBookingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcWidgetAlertBarBinding tcAlertBar, RecyclerView tcBookingPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcAlertBar = tcAlertBar;
    // Registers this binding as the container of the included alert-bar binding, so it must come
    // after the field is assigned or a null would be passed.
    setContainedBinding(this.tcAlertBar);
    this.tcBookingPanel = tcBookingPanel;
  }

  /**
   * getViewModel returns mViewModel, so an implementation has to assign that field for the value
   * to be readable.
   */
  public abstract void setViewModel(@Nullable BookingPanelViewModel viewModel);

  @Nullable
  public BookingPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentBookingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true the inflated root is
    // added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentBookingPanelBinding>inflateInternal(inflater, R.layout.tc_fragment_booking_panel, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentBookingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentBookingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned root is detached and the
    // caller must add it to a parent.
    return ViewDataBinding.<TcFragmentBookingPanelBinding>inflateInternal(inflater, R.layout.tc_fragment_booking_panel, null, false, component);
  }

  public static TcFragmentBookingPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentBookingPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the booking panel layout. The base result is cast to this type.
    return (TcFragmentBookingPanelBinding)bind(component, view, R.layout.tc_fragment_booking_panel);
  }
}
