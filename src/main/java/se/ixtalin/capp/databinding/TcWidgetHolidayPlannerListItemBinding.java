/*
 * Declares the typed view handles and bound view model for the holiday planner list item layout,
 * plus static factories that inflate or bind that layout. The constructor receives every view
 * already found by the caller and stores them in public final fields, so code can reach the
 * buttons and texts without lookups. Subclasses implement setViewModel, while getViewModel returns
 * the protected mViewModel field they maintain. Each inflate and bind overload either fills in the
 * default binding component and forwards, or hands the layout id to ViewDataBinding's
 * inflateInternal or bind, casting the result to this type.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleActivityViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetHolidayPlannerListItemBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final TcRoundedButton tcBook;

  @NonNull
  public final TcTextView tcBookableInfo;

  @NonNull
  public final TcTextView tcCost;

  @NonNull
  public final ConstraintLayout tcExpandToggle;

  @NonNull
  public final TcTextView tcExpandableText;

  @NonNull
  public final Guideline tcGuideline1;

  @NonNull
  public final Guideline tcGuideline2;

  @NonNull
  public final ConstraintLayout tcHolidayPlannerListItem;

  @NonNull
  public final ImageView tcImageview;

  @NonNull
  public final TcTextView tcInfo;

  @NonNull
  public final TcTextView tcLocation;

  @NonNull
  public final TcTextView tcTime;

  @NonNull
  public final TcTextView tcTimeSpan;

  @NonNull
  public final TcTextView tcTitle;

  @NonNull
  public final TcTextView tcToggleText;

  @NonNull
  public final TcRoundedButton tcWaitlist;

  @NonNull
  public final TcTextView tcWaitlistInfo;

  /**
   * Marked bindable so a change of this property can be announced to observers. Subclasses assign
   * it in setViewModel.
   */
  @Bindable
  protected HolidayPlannerScheduleActivityViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the superclass. The view arguments must match the
   * layout's views one to one, as each is stored unchecked in the field of the same name.
   */
  protected TcWidgetHolidayPlannerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, TcRoundedButton tcBook,
      TcTextView tcBookableInfo, TcTextView tcCost, ConstraintLayout tcExpandToggle,
      TcTextView tcExpandableText, Guideline tcGuideline1, Guideline tcGuideline2,
      ConstraintLayout tcHolidayPlannerListItem, ImageView tcImageview, TcTextView tcInfo,
      TcTextView tcLocation, TcTextView tcTime, TcTextView tcTimeSpan, TcTextView tcTitle,
      TcTextView tcToggleText, TcRoundedButton tcWaitlist, TcTextView tcWaitlistInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.tcBook = tcBook;
    this.tcBookableInfo = tcBookableInfo;
    this.tcCost = tcCost;
    this.tcExpandToggle = tcExpandToggle;
    this.tcExpandableText = tcExpandableText;
    this.tcGuideline1 = tcGuideline1;
    this.tcGuideline2 = tcGuideline2;
    this.tcHolidayPlannerListItem = tcHolidayPlannerListItem;
    this.tcImageview = tcImageview;
    this.tcInfo = tcInfo;
    this.tcLocation = tcLocation;
    this.tcTime = tcTime;
    this.tcTimeSpan = tcTimeSpan;
    this.tcTitle = tcTitle;
    this.tcToggleText = tcToggleText;
    this.tcWaitlist = tcWaitlist;
    this.tcWaitlistInfo = tcWaitlistInfo;
  }

  /**
   * Abstract because storing the model and scheduling a rebind belong to the concrete binding.
   */
  public abstract void setViewModel(@Nullable HolidayPlannerScheduleActivityViewModel viewModel);

  @Nullable
  public HolidayPlannerScheduleActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetHolidayPlannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TcWidgetHolidayPlannerListItemBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetHolidayPlannerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetHolidayPlannerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<TcWidgetHolidayPlannerListItemBinding>inflateInternal(inflater, R.layout.tc_widget_holiday_planner_list_item, null, false, component);
  }

  public static TcWidgetHolidayPlannerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetHolidayPlannerListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of a tc_widget_holiday_planner_list_item layout, because
    // the layout id is passed along with it.
    return (TcWidgetHolidayPlannerListItemBinding)bind(component, view, R.layout.tc_widget_holiday_planner_list_item);
  }
}
