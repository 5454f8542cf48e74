/*
 * Typed binding for a calendar cell layout made of a month label and a TcBaseMonthView grid, bound
 * to one cell view model. Every static inflate and bind overload resolves through the data binding
 * library to the tc_calendar_cell layout. setCellViewModel is abstract, so this class cannot bind
 * data by itself; getCellViewModel only reads back the stored field.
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
import se.ixtalin.capp.viewmodels.bookingpanel.when.CalendarCellViewModel;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.calendar.TcBaseMonthView;

public abstract class TcCalendarCellBinding extends ViewDataBinding {
  @NonNull
  public final TcBaseMonthView daysInMonthView;

  @NonNull
  public final TcTextView monthLabel;

  /**
   * Stays null until setCellViewModel stores a model.
   */
  @Bindable
  protected CalendarCellViewModel mCellViewModel;

  /**
   * Both view references are final and taken from the inflated hierarchy, so they remain the same
   * objects for the binding's lifetime.
   */
  protected TcCalendarCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcBaseMonthView daysInMonthView, TcTextView monthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.daysInMonthView = daysInMonthView;
    this.monthLabel = monthLabel;
  }

  public abstract void setCellViewModel(@Nullable CalendarCellViewModel cellViewModel);

  @Nullable
  public CalendarCellViewModel getCellViewModel() {
    return mCellViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TcCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcCalendarCellBinding>inflateInternal(inflater, R.layout.tc_calendar_cell, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller attaches the returned root.
   */
  @NonNull
  public static TcCalendarCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcCalendarCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcCalendarCellBinding>inflateInternal(inflater, R.layout.tc_calendar_cell, null, false, component);
  }

  /**
   * The result is cast to this type, so view must be the root of the calendar cell layout.
   */
  public static TcCalendarCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcCalendarCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcCalendarCellBinding)bind(component, view, R.layout.tc_calendar_cell);
  }
}
