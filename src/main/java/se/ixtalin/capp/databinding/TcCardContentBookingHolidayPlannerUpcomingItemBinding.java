/*
 * Declares the typed binding for one upcoming-item row of the holiday planner card, exposing the
 * row's time text view and its bindable item model. Static factories inflate the row layout, with
 * or without a parent, or attach to an existing view, all through ViewDataBinding with the same
 * layout resource. The concrete subclass then fills the row from the model passed to setViewModel.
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
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardUpcomingItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcCardContentBookingHolidayPlannerUpcomingItemBinding extends ViewDataBinding {
  /**
   * Time text view passed in by the subclass constructor and fixed for the life of the binding.
   */
  @NonNull
  public final TcTextView tcHolidayPlannerCardUpcomingTime;

  /**
   * Last model given to setViewModel; it is null before the first call.
   */
  @Bindable
  protected HolidayPlannerCardUpcomingItemViewModel mViewModel;

  protected TcCardContentBookingHolidayPlannerUpcomingItemBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TcTextView tcHolidayPlannerCardUpcomingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcHolidayPlannerCardUpcomingTime = tcHolidayPlannerCardUpcomingTime;
  }

  public abstract void setViewModel(@Nullable HolidayPlannerCardUpcomingItemViewModel viewModel);

  @Nullable
  public HolidayPlannerCardUpcomingItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads supply DataBindingUtil's default component, while the deprecated
    // ones take a component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<TcCardContentBookingHolidayPlannerUpcomingItemBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_holiday_planner_upcoming_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned row root is detached and the caller must add it.
    return ViewDataBinding.<TcCardContentBookingHolidayPlannerUpcomingItemBinding>inflateInternal(inflater, R.layout.tc_card_content_booking_holiday_planner_upcoming_item, null, false, component);
  }

  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCardContentBookingHolidayPlannerUpcomingItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (TcCardContentBookingHolidayPlannerUpcomingItemBinding)bind(component, view, R.layout.tc_card_content_booking_holiday_planner_upcoming_item);
  }
}
