/*
 * Keeps a calendar cell's month view and month label in step with a CalendarCellViewModel by
 * recording each change as a bit in mDirtyFlags and later updating only the views that depend on
 * that bit. The bits mean the following: 0x1 is a new model or a change reported with field id 0,
 * 0x2 is field 159, 0x4 is field 67, and 0x8 is a full invalidation. setCellViewModel and
 * onFieldChange set bits and request a rebind. executeBindings then takes and clears the bits
 * under the same lock, calls only the getters it needs, and writes the results into
 * daysInMonthView and monthLabel.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.adapters.databinding.TcBindingAdapters;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.util.MonthViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.when.CalendarCellViewModel;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.calendar.TcBaseMonthView;

/* Binding implementation for the calendar cell layout: the cell view model
 * supplies the month shown in the month view, its label and the day
 * selection listener. */
public class TcCalendarCellBindingImpl extends TcCalendarCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 0x8
   * before any binding runs.
   */
  private long mDirtyFlags = -1L;

  public TcCalendarCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots from the layout: slot 0 is the root ConstraintLayout, slot 1
    // the TcTextView and slot 2 the TcBaseMonthView, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TcCalendarCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed objects; setCellViewModel uses slot 0 for the view model.
    super(bindingComponent, root, 1
        , (TcBaseMonthView) bindings[2]
        , (TcTextView) bindings[1]
        );
    this.daysInMonthView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.monthLabel.setTag(null);
    setRootTag(root);
    // Schedules a full first pass, so every view is set even before a model is given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns instead of ORing, because 0x8 alone matches every mask in executeBindings and
      // any older bits would add nothing.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 171 is accepted; any other id leaves the binding unchanged and returns false.
    if (171 == variableId) {
      setCellViewModel((CalendarCellViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCellViewModel(@Nullable CalendarCellViewModel ViewModel) {
    // Registers the model in observed slot 0 so its property changes reach onFieldChange.
    updateRegistration(0, ViewModel);
    this.mCellViewModel = ViewModel;
    synchronized(this) {
      // 0x1 is in all three masks, so a new model refreshes the month, the label and the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(171);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCellViewModel((CalendarCellViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellViewModel(CalendarCellViewModel ViewModel, int fieldId) {
    // Field id 0 shares the new-model bit, so it rebinds everything; an unknown field id returns
    // false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 159) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 67) {
      // 0x4 is matched only by the 0xd mask, so only the day selection listener is set again.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change flagged while the views are being updated
    // sets fresh bits and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every local stays null, so the matching views receive null instead of
    // keeping stale values.
    MonthDataModel cellViewModelMonth = null;
    String cellViewModelMonthLabel = null;
    CalendarCellViewModel cellViewModel = mCellViewModel;
    MonthViewModel.DaySelectionListener cellViewModelDaySelectionListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Example: after field 159 changes the flags are 0x2. Since 0x2 & 0x9 is 0, getMonth is
        // skipped; since 0x2 & 0xb is nonzero, only the label is read and set.
        if (((dirtyFlags & 0x9L) != 0) && (cellViewModel != null)) {
          // read cellViewModel.month
          cellViewModelMonth = cellViewModel.getMonth();
        }
        if (((dirtyFlags & 0xbL) != 0) && (cellViewModel != null)) {
          // read cellViewModel.monthLabel
          cellViewModelMonthLabel = cellViewModel.getMonthLabel();
        }
        if (((dirtyFlags & 0xdL) != 0) && (cellViewModel != null)) {
          // read cellViewModel.daySelectionListener
          cellViewModelDaySelectionListener = cellViewModel.getDaySelectionListener();
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.daysInMonthView.setDaySelectionListener(cellViewModelDaySelectionListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      TcBindingAdapters.setMonth(this.daysInMonthView, cellViewModelMonth);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      TextViewBindingAdapter.setText(this.monthLabel, cellViewModelMonthLabel);
    }
  }
}
