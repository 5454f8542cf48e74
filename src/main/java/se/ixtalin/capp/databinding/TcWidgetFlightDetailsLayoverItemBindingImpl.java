/*
 * Shows the duration from a FlightDetailsLayoverViewModel in a single text view. setViewModel and
 * change notifications from the model set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock and rewrites the text when either bit, 0x1 for a
 * model change or 0x2 for invalidation, was set.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsLayoverViewModel;

/**
 * Binds FlightDetailsLayoverViewModel to tc_widget_flight_details_layover_item:
 * the formatted layover duration.
 */
public class TcWidgetFlightDetailsLayoverItemBindingImpl extends TcWidgetFlightDetailsLayoverItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The layout has no includes and no id-only views, so both lookup tables given to mapBindings
    // are null.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView1;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public TcWidgetFlightDetailsLayoverItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two bound views are mapped: index 0 is the LinearLayout root and index 1 is the duration
    // text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private TcWidgetFlightDetailsLayoverItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, is used for observing the view model.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0] ;
    {
      this.mboundView0.setTag(null);
    }
    this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1] ;
    {
      this.mboundView1.setTag(null);
    }
    // Marks the root with this binding so it can be retrieved from the view.
    setRootTag(root);
    // The flags become 0x2 here, so the first pass writes the duration, or an empty text when
    // there is no model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 79 is handled; any other id returns false without touching the binding.
    if (79 == variableId) {
      setViewModel((FlightDetailsLayoverViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable FlightDetailsLayoverViewModel ViewModel) {
    // Re-targets the slot-0 listener, so only the current model's notifications reach
    // onFieldChange.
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
      return onChangeViewModel((FlightDetailsLayoverViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(FlightDetailsLayoverViewModel ViewModel, int fieldId) {
    // Only field id 0 marks the view dirty; per-property ids are ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    CharSequence viewModelDuration = null;
    synchronized(this) {
      // After this line the flags are 0, so hasPendingBindings is false unless a new change
      // arrives.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlightDetailsLayoverViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the duration stays null and the text view is cleared.
        if (viewModel != null) {
          // read viewModel.duration
          viewModelDuration = viewModel.getDuration();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDuration);
    }
  }
}
