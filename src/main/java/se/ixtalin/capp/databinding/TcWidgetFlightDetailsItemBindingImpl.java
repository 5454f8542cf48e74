/*
 * Shows a FlightDetailsFlightInfoViewModel in five text views: departure place, departure time,
 * landing place, landing time and airlines text. setViewModel and change notifications from the
 * model only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the object lock, reads the five CharSequence values and writes them to
 * the views. Bit 0x1 marks a model change and bit 0x2 a full invalidation, and either bit causes
 * all five texts to be rewritten.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightInfoViewModel;

/**
 * Binds FlightDetailsFlightInfoViewModel to tc_widget_flight_details_item:
 * departure place and time, landing place and time, and the airlines text.
 */
public class TcWidgetFlightDetailsItemBindingImpl extends TcWidgetFlightDetailsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no included layouts and no views that are found by id alone, so mapBindings
    // gets null for both.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView1;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView2;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView3;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView4;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView5;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public TcWidgetFlightDetailsItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the six bound views into an array at indexes 0 to 5, and the private
    // constructor casts them out of that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TcWidgetFlightDetailsItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single observable slot, index 0, that setViewModel
    // registers.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0] ;
    {
      // Clears the tag by which mapBindings found this view.
      this.mboundView0.setTag(null);
    }
    this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1] ;
    {
      this.mboundView1.setTag(null);
    }
    this.mboundView2 = (se.ixtalin.capp.widget.TcTextView) bindings[2] ;
    {
      this.mboundView2.setTag(null);
    }
    this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3] ;
    {
      this.mboundView3.setTag(null);
    }
    this.mboundView4 = (se.ixtalin.capp.widget.TcTextView) bindings[4] ;
    {
      this.mboundView4.setTag(null);
    }
    this.mboundView5 = (se.ixtalin.capp.widget.TcTextView) bindings[5] ;
    {
      this.mboundView5.setTag(null);
    }
    // Stores this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2, so the first executeBindings fills every text
    // even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so a pending 0x1 is dropped. That is harmless, because
      // 0x2 alone already triggers the full refresh.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings clears the flags, and again after
      // each setViewModel call or model change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 79 is the only variable id this binding accepts; any other id returns false and leaves the
    // binding untouched.
    if (79 == variableId) {
      setViewModel((FlightDetailsFlightInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable FlightDetailsFlightInfoViewModel ViewModel) {
    // Moves the change listener in slot 0 to the new model, so notifications from the previous
    // model stop marking this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Reports variable 79 as changed to anything observing this binding.
    notifyPropertyChanged(79);
    // This only schedules executeBindings; the views are not updated inside this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registration, so any other local field id falls through to false.
    switch (localFieldId) {
      case 0 :
      return onChangeViewModel((FlightDetailsFlightInfoViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(FlightDetailsFlightInfoViewModel ViewModel, int fieldId) {
    // Only a notification with field id 0 dirties the views. A change reported under any other
    // property id returns false and leaves the texts as they are.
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
    CharSequence viewModelDepartureLocation = null;
    CharSequence viewModelDepartureTime = null;
    CharSequence viewModelLandingLocation = null;
    CharSequence viewModelLandingTime = null;
    CharSequence viewModelAirlinesText = null;
    synchronized(this) {
      // Reading and clearing the flags under the lock means that a change arriving while the views
      // update sets fresh bits, which stay pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlightDetailsFlightInfoViewModel viewModel = mViewModel;

    // For example, after construction the flags are 0x2, and setViewModel ORs in 0x1 to give 0x3.
    // Since 0x3 & 0x3 is non-zero, all five views are written and the flags end at 0.
    if ((dirtyFlags & 0x3L) != 0) {

        // A null view model leaves all five values null, so the texts are cleared rather than kept
        // from the last model.
        if (viewModel != null) {
          // read viewModel.departureLocation
          viewModelDepartureLocation = viewModel.getDepartureLocation();
          // read viewModel.departureTime
          viewModelDepartureTime = viewModel.getDepartureTime();
          // read viewModel.landingLocation
          viewModelLandingLocation = viewModel.getLandingLocation();
          // read viewModel.landingTime
          viewModelLandingTime = viewModel.getLandingTime();
          // read viewModel.airlinesText
          viewModelAirlinesText = viewModel.getAirlinesText();
        }
    }
    // This uses the same mask as the read above, so the views are written exactly when the values
    // were just recomputed.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDepartureLocation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDepartureTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLandingLocation);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelLandingTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAirlinesText);
    }
  }
}
