/*
 * Declares the binding for the local-times label layout: it exposes the one TcTextView, holds the
 * bindable LocalTimeHeaderViewModel, and offers static factories that inflate or bind that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.tc_widget_holiday_planner_local_times_label. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and subclasses implement setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.holidayplanner.LocalTimeHeaderViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetHolidayPlannerLocalTimesLabelBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView localTimeLabel;

  /**
   * Stored by the subclass's setViewModel and null until then; getViewModel returns it as is.
   */
  @Bindable
  protected LocalTimeHeaderViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected TcWidgetHolidayPlannerLocalTimesLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView localTimeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.localTimeLabel = localTimeLabel;
  }

  public abstract void setViewModel(@Nullable LocalTimeHeaderViewModel viewModel);

  @Nullable
  public LocalTimeHeaderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetHolidayPlannerLocalTimesLabelBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_local_times_label, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<TcWidgetHolidayPlannerLocalTimesLabelBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_local_times_label, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetHolidayPlannerLocalTimesLabelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetHolidayPlannerLocalTimesLabelBinding)bind(component, view, R.layout.tc_widget_holiday_planner_local_times_label);
  }
}
