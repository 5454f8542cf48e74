/*
 * Renders a LegalInfoCardViewModel into the single TextView of the legal-info card. Setting the
 * view model, a change in its legalText LiveData or invalidateAll each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock,
 * re-reads legalText, re-registers it as observed field 0 and writes its current value into the
 * text view.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.presentation.viewmodel.trip.card.LegalInfoCardViewModel;

public class TcCardLegalInfoBindingImpl extends TcCardLegalInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final android.widget.TextView mboundView0;
  /**
   * Bits: 0x1 legalText changed, 0x2 view model replaced, 0x4 full refresh; starting at -1 keeps
   * everything pending until the constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public TcCardLegalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private TcCardLegalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 79 is the only variable id this binding accepts; any other id returns false so the caller
    // knows nothing was applied, and a value of the wrong type fails the cast.
    if (79 == variableId) {
      setViewModel((LegalInfoCardViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LegalInfoCardViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLegalText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLegalText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelLegalText, int fieldId) {
    // Only fieldId 0, a change in the LiveData's value, marks the text dirty; other ids return
    // false and schedule no rebind.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence viewModelLegalTextGetValue = null;
    androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelLegalText = null;
    se.ixtalin.capp.presentation.viewmodel.trip.card.LegalInfoCardViewModel viewModel = mViewModel;

    // All three bits lie in 0x7, so any pending change re-reads the text; for example setViewModel
    // alone leaves 0x2, and 0x2 & 0x7 is nonzero.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.legalText
            viewModelLegalText = viewModel.getLegalText();
        }
        // Called even when viewModelLegalText is null, so clearing the view model stops observing
        // the old LiveData instead of leaving it registered as field 0.
        updateLiveDataRegistration(0, viewModelLegalText);

        if (viewModelLegalText != null) {
            // read viewModel.legalText.getValue()
            viewModelLegalTextGetValue = viewModelLegalText.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelLegalTextGetValue);
    }
  }
}
