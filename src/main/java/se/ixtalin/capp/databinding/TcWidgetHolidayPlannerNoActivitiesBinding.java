/*
 * Declares the binding for the no-activities layout: one TcTextView, a bindable
 * HolidayNoActivitiesViewModel and static factories. The factories inflate or bind
 * R.layout.tc_widget_holiday_planner_no_activities through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and a subclass supplies
 * setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayNoActivitiesViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetHolidayPlannerNoActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final TcTextView noActivityText;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
   */
  @Bindable
  protected HolidayNoActivitiesViewModel mViewModel;

  protected TcWidgetHolidayPlannerNoActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcTextView noActivityText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noActivityText = noActivityText;
  }

  public abstract void setViewModel(@Nullable HolidayNoActivitiesViewModel viewModel);

  @Nullable
  public HolidayNoActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null, and attachToRoot controls whether the inflated view is added to it.
   */
  @NonNull
  public static TcWidgetHolidayPlannerNoActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerNoActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetHolidayPlannerNoActivitiesBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_no_activities, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it.
   */
  @NonNull
  public static TcWidgetHolidayPlannerNoActivitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerNoActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWidgetHolidayPlannerNoActivitiesBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_no_activities, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout rather than inflating a new
   * one.
   */
  public static TcWidgetHolidayPlannerNoActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetHolidayPlannerNoActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TcWidgetHolidayPlannerNoActivitiesBinding)bind(component, view, R.layout.tc_widget_holiday_planner_no_activities);
  }
}
