/*
 * Connects the BoldChat fragment's single bound view to its view model. Whenever the view model is
 * replaced, reports a field-id-0 change, or the binding is fully invalidated, executeBindings
 * hands the current model, possibly null, to TcBindingAdapters.setBoldChatSession. Bit 0x1 marks
 * view-model changes and 0x2 a full invalidation, and both fall under the 0x3 mask.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.adapters.databinding.TcBindingAdapters;
import se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel;

public class TcFragmentBoldChatBindingImpl extends TcFragmentBoldChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public TcFragmentBoldChatBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is one tagged view, and index 0 is the BoldChatView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TcFragmentBoldChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.boldchat.sdk.BoldChatView) bindings[0]
        );
    this.boldchat.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, so a full invalidation replaces any pending 0x1 bit with 0x2.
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
    // Only variable id 79 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BoldChatViewModel ViewModel) {
    // Slot 0 now follows the new model so its change notifications reach onFieldChange; a null
    // model leaves the slot unwatched.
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
        return onChangeViewModel((se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel ViewModel, int fieldId) {
    // Only field id 0 triggers a rebind; changes to specific properties return false and leave the
    // view as it is.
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
    // Copying and clearing under the lock keeps a change that arrives during binding for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

      // This is called with null when no view model is set.
      TcBindingAdapters.setBoldChatSession(this.boldchat, viewModel);
    }
  }
}
