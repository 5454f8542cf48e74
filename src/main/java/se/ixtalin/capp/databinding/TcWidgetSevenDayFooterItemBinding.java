/*
 * Declares the typed binding for the tc_widget_seven_day_footer_item layout, holding a bindable
 * SevenDayWeatherFooterViewModel and offering static inflate and bind entry points. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload
 * ends in the base bind with the same id. The object returned is therefore a concrete subclass
 * that implements setViewModel and writes the model's data into the views.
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
import se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherFooterViewModel;

public abstract class TcWidgetSevenDayFooterItemBinding extends ViewDataBinding {
  /**
   * Current footer model, null until setViewModel runs; getViewModel returns this field as stored.
   */
  @Bindable
  protected SevenDayWeatherFooterViewModel mViewModel;

  protected TcWidgetSevenDayFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In TcWidgetSevenDayFooterItemBindingImpl this stores the model, sets the 0x1L dirty bit and
   * requests a rebind. A null model is accepted and leaves the footer text null on the next pass.
   */
  public abstract void setViewModel(@Nullable SevenDayWeatherFooterViewModel viewModel);

  @Nullable
  public SevenDayWeatherFooterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetSevenDayFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot true the inflated view is added to
    // root; otherwise root, if given, only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetSevenDayFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetSevenDayFooterItemBinding>inflateInternal(inflater, R.layout.tc_widget_seven_day_footer_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetSevenDayFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetSevenDayFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout id as the other overloads, with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<TcWidgetSevenDayFooterItemBinding>inflateInternal(inflater, R.layout.tc_widget_seven_day_footer_item, null, false, component);
  }

  public static TcWidgetSevenDayFooterItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated tc_widget_seven_day_footer_item, because the base
    // bind is given that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static TcWidgetSevenDayFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding type.
    return (TcWidgetSevenDayFooterItemBinding)bind(component, view, R.layout.tc_widget_seven_day_footer_item);
  }
}
