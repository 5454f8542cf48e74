/*
 * Concrete booking panel binding that keeps a bit mask of what changed and applies it in
 * executeBindings. The view model's adapter and item decoration go to the RecyclerView, and every
 * pass also forwards to the alert-bar child. setViewModel and onFieldChange only set bits under
 * the lock and ask for a rebind, and executeBindings later reads and clears them. invalidateAll
 * and setLifecycleOwner both reach into the child so that the two bindings stay in step.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.TcDataBindingRecyclerViewAdapter;

public class TcFragmentBookingPanelBindingImpl extends TcFragmentBookingPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are three binding slots: 0 is the root layout, 1 is the RecyclerView and 2 is the
    // alert bar. The include entry says that the view in slot 0 holds the alert-bar include, whose
    // binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"tc_widget_alert_bar"},
        new int[] {2},
        new int[] {R.layout.tc_widget_alert_bar});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TcFragmentBookingPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TcFragmentBookingPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed local fields: slot 0 is the view model and slot 1 is the alert-bar binding.
    // These match the ids that onFieldChange switches on.
    super(bindingComponent, root, 2
        , (se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.tcBookingPanel.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit, so the first pass applies the adapter and decoration even with no
    // view model, passing null and 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces every flag with 0x4, the full-rebind bit, and also invalidates the child so
            // both bindings redo their work.
            mDirtyFlags = 0x4L;
    }
    tcAlertBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the alert bar counts as pending here too.
    if (tcAlertBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 79: binding id of the viewModel variable
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel ViewModel) {
    // Moves the observer in slot 0 from the previous view model to this one. Later change
    // notifications then reach onFieldChange with id 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its viewModel property changed, then schedules
    // executeBindings.
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    tcAlertBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel) object, fieldId);
      case 1 :
        return onChangeTcAlertBar((se.ixtalin.capp.databinding.TcWidgetAlertBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel ViewModel, int fieldId) {
    // Only a change reported with field id 0 marks the view model dirty. Any other id is ignored
    // and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTcAlertBar(se.ixtalin.capp.databinding.TcWidgetAlertBarBinding TcAlertBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2 is set here, but executeBindings tests only 0x5, so alert-bar changes leave the
        // RecyclerView alone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes that arrive during this pass
      // set fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TcDataBindingRecyclerViewAdapter viewModelAdapter = null;
    se.ixtalin.capp.viewmodels.bookingpanel.BookingPanelViewModel viewModel = mViewModel;
    int viewModelItemDecorationResource = 0;

    // 0x5 is the view-model bit plus the full-rebind bit. For example, after construction the
    // flags are 0x4 and 0x4 & 0x5 = 0x4, so the views update. With only 0x2 set, 0x2 & 0x5 = 0 and
    // they are skipped.
    if ((dirtyFlags & 0x5L) != 0) {



                // With no view model the adapter stays null and the decoration resource stays 0,
                // and both are still applied below.
                if (viewModel != null) {
                  // read viewModel.getAdapter()
                  viewModelAdapter = viewModel.getAdapter();

                  // read viewModel.getItemDecorationResource()
                  viewModelItemDecorationResource = viewModel.getItemDecorationResource();
                }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      this.tcBookingPanel.setAdapter(viewModelAdapter);
      se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setItemDecorationResource(this.tcBookingPanel, viewModelItemDecorationResource);
    }
    // Runs the alert bar's own pending bindings on every pass, whatever the flags.
    executeBindingsOn(tcAlertBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): tcAlertBar
      flag 2 (0x4L): null
    flag mapping end*/
}
