package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.destination.DestinationBookingPanelViewModel;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Binds the booking panel destination layout to a DestinationBookingPanelViewModel. The view
 * fields are set once in the constructor and are non-null.
 */
public abstract class TcActivityBookingPanelDestinationBinding extends ViewDataBinding {
  @NonNull
  public final View cancelableView;

  @NonNull
  public final TcTextView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TcWidgetAlertBarBinding tcAlertBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TcTextView toolbarTitle;

  @Bindable
  protected DestinationBookingPanelViewModel mViewModel;

  protected TcActivityBookingPanelDestinationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cancelableView, TcTextView header, RecyclerView recyclerView,
      TcWidgetAlertBarBinding tcAlertBar, Toolbar toolbar, TcTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelableView = cancelableView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.tcAlertBar = tcAlertBar;
    // Links the included alert bar binding to this one as its parent binding.
    setContainedBinding(this.tcAlertBar);
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implementations store the view model, observe it for changes and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable DestinationBookingPanelViewModel viewModel);

  @Nullable
  public DestinationBookingPanelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcActivityBookingPanelDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_activity_booking_panel_destination,
   *                   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TcActivityBookingPanelDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcActivityBookingPanelDestinationBinding>inflateInternal(inflater, R.layout.tc_activity_booking_panel_destination, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityBookingPanelDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.tc_activity_booking_panel_destination,
   *                   null, false, component)
   */
  @NonNull
  @Deprecated
  public static TcActivityBookingPanelDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcActivityBookingPanelDestinationBinding>inflateInternal(inflater, R.layout.tc_activity_booking_panel_destination, null, false, component);
  }

  /**
   * The view must be the root of tc_activity_booking_panel_destination.
   */
  public static TcActivityBookingPanelDestinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static TcActivityBookingPanelDestinationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (TcActivityBookingPanelDestinationBinding)bind(component, view, R.layout.tc_activity_booking_panel_destination);
  }
}
