/*
 * Declares the typed binding for the tc_widget_timer_days_and_labels layout, which pairs three
 * numbers with three labels, separated by two dividers, plus a spacer. It exposes those views as
 * public final fields set once in the constructor and holds a bindable TimerViewModel whose setter
 * is left abstract. Each inflate and bind entry point ends in ViewDataBinding.inflateInternal or
 * the base bind with this layout id.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.flightcard.TimerViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetTimerDaysAndLabelsBinding extends ViewDataBinding {
  /**
   * In TcWidgetTimerDaysAndLabelsBindingImpl this shows the timer divider string after the first
   * number; secondDivider shows the same string.
   */
  @NonNull
  public final TcTextView firstDivider;

  /**
   * Shows getFirstPartLabelString() in the subclass.
   */
  @NonNull
  public final TcTextView firstLabel;

  /**
   * Shows getFirstPartString() in the subclass.
   */
  @NonNull
  public final TcTextView firstNumber;

  /**
   * Second divider; there is no divider after the third group.
   */
  @NonNull
  public final TcTextView secondDivider;

  /**
   * Shows getSecondPartLabelString() in the subclass.
   */
  @NonNull
  public final TcTextView secondLabel;

  /**
   * Shows getSecondPartString() in the subclass.
   */
  @NonNull
  public final TcTextView secondNumber;

  /**
   * The only view given no bound value; the subclass locates it by view id instead.
   */
  @NonNull
  public final Space spacer;

  /**
   * Shows getThirdPartLabelString() in the subclass.
   */
  @NonNull
  public final TcTextView thirdLabel;

  /**
   * Shows getThirdPartString() in the subclass.
   */
  @NonNull
  public final TcTextView thirdNumber;

  /**
   * Stays null until setViewModel runs; executeBindings treats null as "no strings".
   */
  @Bindable
  protected TimerViewModel mViewModel;

  /**
   * The views arrive in this parameter order and are stored once; a subclass must keep its
   * arguments in the same order.
   */
  protected TcWidgetTimerDaysAndLabelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView firstDivider, TcTextView firstLabel, TcTextView firstNumber,
      TcTextView secondDivider, TcTextView secondLabel, TcTextView secondNumber, Space spacer,
      TcTextView thirdLabel, TcTextView thirdNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstDivider = firstDivider;
    this.firstLabel = firstLabel;
    this.firstNumber = firstNumber;
    this.secondDivider = secondDivider;
    this.secondLabel = secondLabel;
    this.secondNumber = secondNumber;
    this.spacer = spacer;
    this.thirdLabel = thirdLabel;
    this.thirdNumber = thirdNumber;
  }

  /**
   * In TcWidgetTimerDaysAndLabelsBindingImpl this also registers the model for change events.
   */
  public abstract void setViewModel(@Nullable TimerViewModel viewModel);

  @Nullable
  public TimerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetTimerDaysAndLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. attachToRoot decides whether the view joins root or
    // root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetTimerDaysAndLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the sibling below, both using
    // tc_widget_timer_days_and_labels.
    return ViewDataBinding.<TcWidgetTimerDaysAndLabelsBinding>inflateInternal(inflater, R.layout.tc_widget_timer_days_and_labels, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetTimerDaysAndLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetTimerDaysAndLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetTimerDaysAndLabelsBinding>inflateInternal(inflater, R.layout.tc_widget_timer_days_and_labels, null, false, component);
  }

  public static TcWidgetTimerDaysAndLabelsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated tc_widget_timer_days_and_labels.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static TcWidgetTimerDaysAndLabelsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding type.
    return (TcWidgetTimerDaysAndLabelsBinding)bind(component, view, R.layout.tc_widget_timer_days_and_labels);
  }
}
