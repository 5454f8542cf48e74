/*
 * Declares the typed binding for the tc_activity_holidayplanner layout. It exposes the date-picker
 * tabs, the expandable filter with its toggle and list, a shadow view and the view pager, and it
 * holds the bound HolidayPlannerScheduleViewModel. The static inflate and bind methods create or
 * attach the binding for that layout, with or without a binding component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerScheduleViewModel;
import se.ixtalin.capp.widget.booking.BookingCardExpandToggle;
import se.ixtalin.capp.widget.expandable.ExpandableView;

public abstract class TcActivityHolidayplannerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout datepicker;

  @NonNull
  public final ExpandableView expandableFilter;

  @NonNull
  public final BookingCardExpandToggle expandableViewToggle;

  @NonNull
  public final RecyclerView filter;

  /**
   * Typed only as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View tcDatepickerCompabilityShadow;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set by the generated subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected HolidayPlannerScheduleViewModel mViewModel;

  protected TcActivityHolidayplannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout datepicker, ExpandableView expandableFilter, BookingCardExpandToggle expandableViewToggle,
      RecyclerView filter, View tcDatepickerCompabilityShadow, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datepicker = datepicker;
    this.expandableFilter = expandableFilter;
    this.expandableViewToggle = expandableViewToggle;
    this.filter = filter;
    this.tcDatepickerCompabilityShadow = tcDatepickerCompabilityShadow;
    this.viewPager = viewPager;
  }

  /**
   * Implementations are expected to register the model for observation and request a rebind.
   */
  public abstract void setViewModel(@Nullable HolidayPlannerScheduleViewModel viewModel);

  @Nullable
  public HolidayPlannerScheduleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcActivityHolidayplannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityHolidayplannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null to receive the inflated view.
    return ViewDataBinding.<TcActivityHolidayplannerBinding>inflateInternal(inflater, R.layout.tc_activity_holidayplanner, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityHolidayplannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityHolidayplannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<TcActivityHolidayplannerBinding>inflateInternal(inflater, R.layout.tc_activity_holidayplanner, null, false, component);
  }

  public static TcActivityHolidayplannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcActivityHolidayplannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from tc_activity_holidayplanner.
    return (TcActivityHolidayplannerBinding)bind(component, view, R.layout.tc_activity_holidayplanner);
  }
}
