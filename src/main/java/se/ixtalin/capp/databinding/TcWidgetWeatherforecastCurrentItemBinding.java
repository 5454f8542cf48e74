/*
 * Abstract binding for the current-weather item layout: it holds the three views the layout
 * exposes to callers and the view model field, while a subclass supplies setViewModel and the
 * binding logic. The static inflate and bind methods are the entry points. Each short form adds
 * DataBindingUtil's default component and passes on to a deprecated form that names the layout
 * resource, so every path creates or attaches to that one layout.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.WeatherForecastCurrentItemViewModel;
import se.ixtalin.capp.widget.TcParallaxScrollingImageView;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetWeatherforecastCurrentItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TcParallaxScrollingImageView tcBackground;

  @NonNull
  public final TcTextView windSpeed;

  @Bindable
  protected WeatherForecastCurrentItemViewModel mViewModel;

  protected TcWidgetWeatherforecastCurrentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomSection, TcParallaxScrollingImageView tcBackground,
      TcTextView windSpeed) {
    // _localFieldCount is how many observable objects the subclass may register; the
    // implementation passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSection = bottomSection;
    this.tcBackground = tcBackground;
    this.windSpeed = windSpeed;
  }

  /**
   * The implementation registers the model for change events and schedules a rebind rather than
   * writing views at once.
   */
  public abstract void setViewModel(@Nullable WeatherForecastCurrentItemViewModel viewModel);

  @Nullable
  public WeatherForecastCurrentItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetWeatherforecastCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetWeatherforecastCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetWeatherforecastCurrentItemBinding>inflateInternal(inflater, R.layout.tc_widget_weatherforecast_current_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetWeatherforecastCurrentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetWeatherforecastCurrentItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout is inflated detached, so attachToRoot is fixed to false.
    return ViewDataBinding.<TcWidgetWeatherforecastCurrentItemBinding>inflateInternal(inflater, R.layout.tc_widget_weatherforecast_current_item, null, false, component);
  }

  public static TcWidgetWeatherforecastCurrentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetWeatherforecastCurrentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id; the cast assumes the
    // view's layout is this one.
    return (TcWidgetWeatherforecastCurrentItemBinding)bind(component, view, R.layout.tc_widget_weatherforecast_current_item);
  }
}
