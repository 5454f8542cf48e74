/*
 * Declares the abstract binding for the tc_card_weather layout. It holds final references to the
 * card's ten views and the @Bindable view model, and a subclass supplies setViewModel and the view
 * updates. The static inflate and bind methods hand callers a binding typed for this layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * overloads forward a component the caller supplies.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.presentation.ui.view.card.SimpleCardView;
import se.ixtalin.capp.presentation.ui.view.card.WeatherForecastView;
import se.ixtalin.capp.presentation.viewmodel.trip.card.WeatherCardViewModel;

public abstract class TcCardWeatherBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPeriodMessage;

  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final ImageView currentWeatherIcon;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final WeatherForecastView forecastFirst;

  @NonNull
  public final WeatherForecastView forecastSecond;

  @NonNull
  public final WeatherForecastView forecastThird;

  @NonNull
  public final ImageView weatherBackground;

  @NonNull
  public final SimpleCardView weatherCardContent;

  /**
   * getViewModel reads this field and the implementing subclass's setViewModel writes it, so it
   * stays null until a model is set.
   */
  @Bindable
  protected WeatherCardViewModel mViewModel;

  /**
   * Stores the views the subclass located. _localFieldCount goes to ViewDataBinding to size its
   * table of observed fields.
   */
  protected TcCardWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPeriodMessage, TextView currentTemperature, ImageView currentWeatherIcon,
      View dividerLeft, View dividerRight, WeatherForecastView forecastFirst,
      WeatherForecastView forecastSecond, WeatherForecastView forecastThird,
      ImageView weatherBackground, SimpleCardView weatherCardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPeriodMessage = currentPeriodMessage;
    this.currentTemperature = currentTemperature;
    this.currentWeatherIcon = currentWeatherIcon;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.forecastFirst = forecastFirst;
    this.forecastSecond = forecastSecond;
    this.forecastThird = forecastThird;
    this.weatherBackground = weatherBackground;
    this.weatherCardContent = weatherCardContent;
  }

  public abstract void setViewModel(@Nullable WeatherCardViewModel viewModel);

  @Nullable
  public WeatherCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends the new view its layout params. It receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<TcCardWeatherBinding>inflateInternal(inflater, R.layout.tc_card_weather, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCardWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<TcCardWeatherBinding>inflateInternal(inflater, R.layout.tc_card_weather, null, false, component);
  }

  public static TcCardWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tc_card_weather.
    return (TcCardWeatherBinding)bind(component, view, R.layout.tc_card_weather);
  }
}
