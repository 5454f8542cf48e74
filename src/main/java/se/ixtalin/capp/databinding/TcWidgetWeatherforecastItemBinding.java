/*
 * Abstract binding for the forecast item layout: it exposes the weather image and temperature
 * value views and holds the view model for the subclass. Callers get an instance through the
 * static inflate or bind methods. The short forms add DataBindingUtil's default component and pass
 * on to deprecated forms tied to this one layout resource.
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
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastItemViewModel;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetWeatherforecastItemBinding extends ViewDataBinding {
  @NonNull
  public final ResizableImageView tcMainImageCruiseRoute;

  @NonNull
  public final TcTextView temperatureValue;

  /**
   * Annotated bindable so the view model counts as an observable property of the binding; the
   * implementation stores into it in setViewModel.
   */
  @Bindable
  protected WeatherForecastItemViewModel mViewModel;

  protected TcWidgetWeatherforecastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ResizableImageView tcMainImageCruiseRoute,
      TcTextView temperatureValue) {
    // The local field count tells the base class how many observable objects may be registered;
    // the implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.tcMainImageCruiseRoute = tcMainImageCruiseRoute;
    this.temperatureValue = temperatureValue;
  }

  /**
   * The implementation registers the model for change events and schedules a rebind instead of
   * writing views at once.
   */
  public abstract void setViewModel(@Nullable WeatherForecastItemViewModel viewModel);

  @Nullable
  public WeatherForecastItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetWeatherforecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetWeatherforecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetWeatherforecastItemBinding>inflateInternal(inflater, R.layout.tc_widget_weatherforecast_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetWeatherforecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetWeatherforecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is fixed to false here.
    return ViewDataBinding.<TcWidgetWeatherforecastItemBinding>inflateInternal(inflater, R.layout.tc_widget_weatherforecast_item, null, false, component);
  }

  public static TcWidgetWeatherforecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetWeatherforecastItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the given view's layout is this one.
    return (TcWidgetWeatherforecastItemBinding)bind(component, view, R.layout.tc_widget_weatherforecast_item);
  }
}
