/*
 * Concrete booking tab binding that takes the card list as its only mapped view and keeps no
 * observed fields. It tracks a dirty mask that its rebind pass only clears. Setting the view model
 * stores the reference for getViewModel without touching any view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TcFragmentBookingTabBindingImpl extends TcFragmentBookingTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public TcFragmentBookingTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the card list is the root view at index 0, and there are no includes or id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TcFragmentBookingTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observed local fields, and onFieldChange returns false for any id.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clears the tag that mapBindings used to find the list. setRootTag then records this binding
    // on the root.
    this.cardList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x2 is the full-rebind bit, and it keeps hasPendingBindings true until the next
            // executeBindings.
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
    // 79: binding id of the viewModel variable
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.presentation.viewmodel.trip.TripTabFragmentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.presentation.viewmodel.trip.TripTabFragmentViewModel ViewModel) {
    // Sets no dirty bit and schedules no rebind, so this call leaves the views as they are.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the mask under the lock. Nothing else runs, so a pass only makes
      // hasPendingBindings return false again.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
