/*
 * Declares the typed binding for the tc_widget_timer layout. It exposes five text views as public
 * final fields, holds a bindable TimerViewModel, and provides static inflate and bind entry
 * points. Each factory path ends in ViewDataBinding.inflateInternal or the base bind with the
 * tc_widget_timer layout id. The object returned is a concrete subclass that passes in the views
 * through the constructor and implements setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetTimerBinding extends ViewDataBinding {
  /**
   * In TcWidgetTimerBindingImpl this shows TimerViewModel.getFirstPartString().
   */
  @NonNull
  public final TcTextView first;

  /**
   * Shows the timer divider string between the first and second parts; it receives the same string
   * as minutesSecondsDivider.
   */
  @NonNull
  public final TcTextView firstSecondDivider;

  /**
   * Second place showing the timer divider string, after the second part.
   */
  @NonNull
  public final TcTextView minutesSecondsDivider;

  /**
   * In the subclass this shows getSecondPartString().
   */
  @NonNull
  public final TcTextView second;

  /**
   * In the subclass this shows getThirdPartString().
   */
  @NonNull
  public final TcTextView third;

  /**
   * Model read by the subclass's executeBindings; it stays null until setViewModel runs.
   */
  @Bindable
  protected TimerViewModel mViewModel;

  /**
   * Each view is assigned once here, so the public fields never change for the life of the
   * binding. A subclass must pass the views in this parameter order.
   */
  protected TcWidgetTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcTextView first, TcTextView firstSecondDivider, TcTextView minutesSecondsDivider,
      TcTextView second, TcTextView third) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = first;
    this.firstSecondDivider = firstSecondDivider;
    this.minutesSecondsDivider = minutesSecondsDivider;
    this.second = second;
    this.third = third;
  }

  /**
   * In TcWidgetTimerBindingImpl this also registers the model so that its change events mark the
   * binding dirty.
   */
  public abstract void setViewModel(@Nullable TimerViewModel viewModel);

  @Nullable
  public TimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. attachToRoot decides whether the view is added to
    // root or root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetTimerBinding>inflateInternal(inflater, R.layout.tc_widget_timer, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, then inflates tc_widget_timer.
    return ViewDataBinding.<TcWidgetTimerBinding>inflateInternal(inflater, R.layout.tc_widget_timer, null, false, component);
  }

  public static TcWidgetTimerBinding bind(@NonNull View view) {
    // The view must be the root of an inflated tc_widget_timer, because that is the layout id
    // handed to the base bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static TcWidgetTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding type.
    return (TcWidgetTimerBinding)bind(component, view, R.layout.tc_widget_timer);
  }
}
