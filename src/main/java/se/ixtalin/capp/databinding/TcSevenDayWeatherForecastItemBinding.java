/*
 * Declares the binding for a forecast row built from four weather item views, which it exposes as
 * public fields, and holds a DayWeatherViewModel for the row. The static inflate methods create
 * the tc_seven_day_weather_forecast_item layout with or without a parent, and bind attaches to a
 * view already inflated from it. setViewModel is left to a subclass, which stores the model in
 * mViewModel.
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
import se.ixtalin.capp.viewmodels.booking.weatherforecast.DayWeatherViewModel;
import se.ixtalin.capp.widget.booking.weatherforecast.WeatherForecastItemView;

public abstract class TcSevenDayWeatherForecastItemBinding extends ViewDataBinding {
  @NonNull
  public final WeatherForecastItemView firstWeather;

  @NonNull
  public final WeatherForecastItemView fourthWeather;

  @NonNull
  public final WeatherForecastItemView secondWeather;

  @NonNull
  public final WeatherForecastItemView thirdWeather;

  @Bindable
  protected DayWeatherViewModel mViewModel;

  protected TcSevenDayWeatherForecastItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WeatherForecastItemView firstWeather,
      WeatherForecastItemView fourthWeather, WeatherForecastItemView secondWeather,
      WeatherForecastItemView thirdWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstWeather = firstWeather;
    this.fourthWeather = fourthWeather;
    this.secondWeather = secondWeather;
    this.thirdWeather = thirdWeather;
  }

  public abstract void setViewModel(@Nullable DayWeatherViewModel viewModel);

  @Nullable
  public DayWeatherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcSevenDayWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If a parent is given, it supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSevenDayWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcSevenDayWeatherForecastItemBinding>inflateInternal(inflater, R.layout.tc_seven_day_weather_forecast_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcSevenDayWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcSevenDayWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is left for the
    // caller to attach.
    return ViewDataBinding.<TcSevenDayWeatherForecastItemBinding>inflateInternal(inflater, R.layout.tc_seven_day_weather_forecast_item, null, false, component);
  }

  public static TcSevenDayWeatherForecastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcSevenDayWeatherForecastItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view was inflated from this layout.
    return (TcSevenDayWeatherForecastItemBinding)bind(component, view, R.layout.tc_seven_day_weather_forecast_item);
  }
}
