/*
 * Abstract binding for the seven-day weather forecast layout. It exposes a divider, a RecyclerView
 * list, a SwipeRefreshLayout, a rotated refresh icon, two last-updated text views and a guideline,
 * plus two bindable variables: the forecast view model and a View. The concrete subclass
 * implements both setters and the rebinding. The static inflate and bind overloads all target this
 * layout id, and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.weatherforecast.SevenDayWeatherForecastViewModel;
import se.ixtalin.capp.widget.LineView;
import se.ixtalin.capp.widget.RotatedImageView;
import se.ixtalin.capp.widget.TcTextView;

/**
 * Only fields and setters live here; the observation and value writing belong to the concrete
 * subclass.
 */
public abstract class TcFragmentSevenDayWeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final LineView divider;

  @NonNull
  public final RecyclerView tcList;

  @NonNull
  public final SwipeRefreshLayout tcRefresh;

  @NonNull
  public final RotatedImageView tcTitleIcRefresh;

  @NonNull
  public final TcTextView titleLastUpdatedText;

  @NonNull
  public final TcTextView titleLastUpdatedTitle;

  @NonNull
  public final Guideline updateIconGuideline;

  /**
   * Set through the subclass's setViewModel; getViewModel returns it as is, possibly null.
   */
  @Bindable
  protected SevenDayWeatherForecastViewModel mViewModel;

  /**
   * Second bindable variable, holding a plain View rather than a view model; set only through
   * setView.
   */
  @Bindable
  protected View mView;

  /**
   * The base constructor receives the observer-slot count; the view arguments are stored unchanged
   * in the public final fields.
   */
  protected TcFragmentSevenDayWeatherForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LineView divider, RecyclerView tcList, SwipeRefreshLayout tcRefresh,
      RotatedImageView tcTitleIcRefresh, TcTextView titleLastUpdatedText,
      TcTextView titleLastUpdatedTitle, Guideline updateIconGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tcList = tcList;
    this.tcRefresh = tcRefresh;
    this.tcTitleIcRefresh = tcTitleIcRefresh;
    this.titleLastUpdatedText = titleLastUpdatedText;
    this.titleLastUpdatedTitle = titleLastUpdatedTitle;
    this.updateIconGuideline = updateIconGuideline;
  }

  /**
   * Implementations store the value in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable SevenDayWeatherForecastViewModel viewModel);

  @Nullable
  public SevenDayWeatherForecastViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value in mView; getView returns it.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static TcFragmentSevenDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentSevenDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are deprecated in favor of the default-component ones above.
    return ViewDataBinding.<TcFragmentSevenDayWeatherForecastBinding>inflateInternal(inflater, R.layout.tc_fragment_seven_day_weather_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentSevenDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentSevenDayWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ViewDataBinding.<TcFragmentSevenDayWeatherForecastBinding>inflateInternal(inflater, R.layout.tc_fragment_seven_day_weather_forecast, null, false, component);
  }

  public static TcFragmentSevenDayWeatherForecastBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentSevenDayWeatherForecastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against this layout id and casts the result to this binding type.
    return (TcFragmentSevenDayWeatherForecastBinding)bind(component, view, R.layout.tc_fragment_seven_day_weather_forecast);
  }
}
