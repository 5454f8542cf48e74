/*
 * Declares the binding type for a holiday planner filter row made of a CheckBox and a TcTextView.
 * It holds a @Bindable HolidayPlannerFilterViewModel that a concrete subclass assigns through
 * setViewModel. The inflate methods inflate tc_widget_holiday_planner_filter_item, and the bind
 * methods attach to an already inflated view. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerFilterViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetHolidayPlannerFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TcTextView name;

  @Bindable
  protected HolidayPlannerFilterViewModel mViewModel;

  protected TcWidgetHolidayPlannerFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, TcTextView name) {
    // The subclass chooses the number of observed local fields and passes both views already
    // resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.name = name;
  }

  public abstract void setViewModel(@Nullable HolidayPlannerFilterViewModel viewModel);

  @Nullable
  public HolidayPlannerFilterViewModel getViewModel() {
    // Returns the last model stored in mViewModel, which is null until one has been assigned.
    return mViewModel;
  }

  @NonNull
  public static TcWidgetHolidayPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with it false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetHolidayPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWidgetHolidayPlannerFilterItemBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetHolidayPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetHolidayPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root view still has to be added to a
    // container.
    return ViewDataBinding.<TcWidgetHolidayPlannerFilterItemBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_filter_item, null, false, component);
  }

  public static TcWidgetHolidayPlannerFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetHolidayPlannerFilterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from tc_widget_holiday_planner_filter_item.
    return (TcWidgetHolidayPlannerFilterItemBinding)bind(component, view, R.layout.tc_widget_holiday_planner_filter_item);
  }
}
