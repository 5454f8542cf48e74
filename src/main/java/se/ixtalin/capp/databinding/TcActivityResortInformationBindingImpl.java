/*
 * Binds a ResortInformationViewModel to the resort information layout, keeping the tabs and view
 * pager in step with the model's pager adapter, page change listener and start index. Each
 * property has a bit in mDirtyFlags. setViewModel and onChangeViewModel set bits under a lock,
 * requestRebind schedules a pass, and executeBindings clears the bits and updates only what they
 * cover. The constructor's invalidateAll sets the full-refresh bit 0x10, which every update mask
 * includes; that bit alone triggers linking the tab strip to the view pager.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TcActivityResortInformationBindingImpl extends TcActivityResortInformationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // The toolbar has no binding tag, so it is found by its id and put in slot 4 of the bindings
    // array; for the same reason the constructor clears no tag on it.
    sViewsWithIds.put(uk.ixtalin.capp.R.id.toolbar, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public TcActivityResortInformationBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 the toolbar container, 2 the tabs, 3 the view pager and 4 the
    // toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TcActivityResortInformationBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, slot 0, holds the view model.
    super(bindingComponent, root, 1
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabs.setTag(null);
    this.toolbarContainer.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone runs every block in executeBindings, because each mask contains it.
        mDirtyFlags = 0x10L;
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
    // Only id 79 is consumed; any other id returns false.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel ViewModel) {
    // Moves the change listener at slot 0 to the new model, so its property changes reach
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x1 is in masks 0x13, 0x15 and 0x19, so a new model refreshes the listener, adapter
        // and start index, but not the tab setup.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(
      se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel ViewModel,
      int fieldId) {
    // Ids 14, 187 and 61 set 0x2, 0x4 and 0x8, which feed only masks 0x13 (listener), 0x15
    // (adapter) and 0x19 (start index). For example, id 61 leaves flags at 0x8, so only
    // setCurrentItem runs.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 187) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock lets changes arriving mid-pass set fresh bits for the
    // next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Defaults stay when the view model is null: a null adapter and listener, and start index 0.
    int viewModelStartIndex = 0;
    se.ixtalin.capp.adapters.resortinformation.ResortInformationPagerAdapter viewModelPagerAdapter = null;
    se.ixtalin.capp.viewmodels.booking.resortcard.ResortInformationViewModel viewModel = mViewModel;
    androidx.viewpager.widget.ViewPager.OnPageChangeListener viewModelPageChangeListener = null;

    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.pagerAdapter
                viewModelPagerAdapter = viewModel.getPagerAdapter();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if (viewModel != null) {
                // read viewModel.pageChangeListener
                viewModelPageChangeListener = viewModel.getPageChangeListener();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.startIndex
                viewModelStartIndex = viewModel.getStartIndex();
            }
        }
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Runs only on a full invalidate, so the tabs are linked to the view pager once, not on
        // each new model.
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setupTablayoutWithViewPager(this.tabs, viewPager);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOnPageChangeListener(this.viewPager, viewModelPageChangeListener);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        this.viewPager.setAdapter(viewModelPagerAdapter);
    }
    // setAdapter runs before this in the same pass, so when both bits are dirty the start index is
    // applied once the new adapter is in place.
    if ((dirtyFlags & 0x19L) != 0) {

        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setCurrentItem(this.viewPager, viewModelStartIndex);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.pageChangeListener
      flag 2 (0x4L): viewModel.pagerAdapter
      flag 3 (0x8L): viewModel.startIndex
      flag 4 (0x10L): null
    flag mapping end*/
}
