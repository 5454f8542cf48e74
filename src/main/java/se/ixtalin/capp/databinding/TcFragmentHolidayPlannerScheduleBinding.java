/*
 * Declares the binding type for the holiday planner schedule layout: a public RecyclerView field
 * tcBookExcursionRecyclerView and a bindable HolidayPlannerDayScheduleViewModel. The static
 * inflate and bind methods all use R.layout.tc_fragment_holiday_planner_schedule, and the short
 * overloads fill in DataBindingUtil.getDefaultComponent(). Subclasses must supply setViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerDayScheduleViewModel;

public abstract class TcFragmentHolidayPlannerScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView tcBookExcursionRecyclerView;

  /**
   * Returned by getViewModel and written by the subclass when the model is set.
   */
  @Bindable
  protected HolidayPlannerDayScheduleViewModel mViewModel;

  protected TcFragmentHolidayPlannerScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView tcBookExcursionRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcBookExcursionRecyclerView = tcBookExcursionRecyclerView;
  }

  public abstract void setViewModel(@Nullable HolidayPlannerDayScheduleViewModel viewModel);

  @Nullable
  public HolidayPlannerDayScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentHolidayPlannerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the layout is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentHolidayPlannerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentHolidayPlannerScheduleBinding>inflateInternal(inflater, R.layout.tc_fragment_holiday_planner_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentHolidayPlannerScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentHolidayPlannerScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds an unattached view tree with no parent.
    return ViewDataBinding.<TcFragmentHolidayPlannerScheduleBinding>inflateInternal(inflater, R.layout.tc_fragment_holiday_planner_schedule, null, false, component);
  }

  public static TcFragmentHolidayPlannerScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentHolidayPlannerScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type; this works only for a view inflated from the schedule layout.
    return (TcFragmentHolidayPlannerScheduleBinding)bind(component, view, R.layout.tc_fragment_holiday_planner_schedule);
  }
}
