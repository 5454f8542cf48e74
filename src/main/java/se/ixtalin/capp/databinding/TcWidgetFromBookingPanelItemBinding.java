/*
 * Abstract data binding for the from-airport row layout. It holds the row's root, checkbox and
 * name view, plus the bound FromBookingPanelItemViewModel. Its static methods either inflate the
 * layout or attach to a view that is already inflated. A concrete subclass supplies setViewModel
 * and does the work of writing model values into the views; callers obtain it only through these
 * static methods.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.bookingpanel.item.FromBookingPanelItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetFromBookingPanelItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fromAirportRoot;

  @NonNull
  public final CheckBox fromAirportRowCheckbox;

  @NonNull
  public final TcTextView fromAirportRowName;

  /**
   * Returned by getViewModel and written by the subclass inside setViewModel, so it stays null
   * until a model is set.
   */
  @Bindable
  protected FromBookingPanelItemViewModel mViewModel;

  /**
   * Receives views the subclass has already collected; the local field count tells the base class
   * how many observable slots to reserve.
   */
  protected TcWidgetFromBookingPanelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout fromAirportRoot, CheckBox fromAirportRowCheckbox,
      TcTextView fromAirportRowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fromAirportRoot = fromAirportRoot;
    this.fromAirportRowCheckbox = fromAirportRowCheckbox;
    this.fromAirportRowName = fromAirportRowName;
  }

  public abstract void setViewModel(@Nullable FromBookingPanelItemViewModel viewModel);

  @Nullable
  public FromBookingPanelItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. A parent with attachToRoot false lets the layout use the
   * parent's layout params without attaching the row to it.
   */
  @NonNull
  public static TcWidgetFromBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetFromBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces this row layout, cast to
    // this binding type.
    return ViewDataBinding.<TcWidgetFromBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_widget_from_booking_panel_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetFromBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the inflated row is left detached for the caller to
   * add.
   */
  @Deprecated
  @NonNull
  public static TcWidgetFromBookingPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetFromBookingPanelItemBinding>inflateInternal(inflater, R.layout.tc_widget_from_booking_panel_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static TcWidgetFromBookingPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetFromBookingPanelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind call is keyed by this layout id, and its result is cast to this binding type.
    return (TcWidgetFromBookingPanelItemBinding)bind(component, view, R.layout.tc_widget_from_booking_panel_item);
  }
}
