/*
 * Fills one upcoming row from a HolidayPlannerCardUpcomingItemViewModel, writing the title to an
 * internal text view and the start time to the exposed time view. The constructor maps three views
 * and forces a first bind. setViewModel and model change notifications set bits in mDirtyFlags,
 * and executeBindings takes and clears them under the lock before writing both texts.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardUpcomingItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public class TcCardContentBookingHolidayPlannerUpcomingItemBindingImpl extends TcCardContentBookingHolidayPlannerUpcomingItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  @NonNull
  private final TcTextView titleView;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public TcCardContentBookingHolidayPlannerUpcomingItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three views are mapped: index 0 is the root layout, 1 the time view and 2 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TcCardContentBookingHolidayPlannerUpcomingItemBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used by the model registered at index 0.
    super(bindingComponent, root, 1
        , (TcTextView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TcTextView) bindings[2];
    this.titleView.setTag(null);
    this.tcHolidayPlannerCardUpcomingTime.setTag(null);
    setRootTag(root);
    // Ensures the first pending bind writes both texts, as null ones if no model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh; bit 0x1, set in setViewModel and onChangeViewModel, marks
        // a model change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 79 is accepted, and its value must be an upcoming-item model or the cast throws;
    // other ids return false.
    if (79 == variableId) {
      setViewModel((HolidayPlannerCardUpcomingItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HolidayPlannerCardUpcomingItemViewModel ViewModel) {
    // Moves change observation from the old model to the new one before storing it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((HolidayPlannerCardUpcomingItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(HolidayPlannerCardUpcomingItemViewModel ViewModel,
      int fieldId) {
    // Field id 0 marks the row dirty; other ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and cleared under the lock, so changes during this pass queue another bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelStartTime = null;
    se.ixtalin.capp.viewmodels.booking.holidayplanner.HolidayPlannerCardUpcomingItemViewModel viewModel = mViewModel;
    java.lang.String viewModelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves both texts null; they are still written below, replacing any text
        // from an earlier model.
        if (viewModel != null) {
            // read viewModel.startTime
            viewModelStartTime = viewModel.getStartTime();
            // read viewModel.title
            viewModelTitle = viewModel.getTitle();
        }
    }
    // Either bit in 0x3 rewrites both texts, since every change forces a full refresh of the row.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tcHolidayPlannerCardUpcomingTime, viewModelStartTime);
    }
  }
}
