/*
 * Drives the bookable-extras screen from a BookableExtraViewModel: a ProgressBar shown or hidden
 * from isProgressVisible, and a ListView fed by getAdapter. Bit 0x1 marks a new view model or a
 * field-id-0 change, 0x2 a change to property 133, and 0x4 a full invalidation. executeBindings
 * re-reads progress visibility for any of these bits, but re-reads the adapter only for 0x1 or
 * 0x4. A null view model leaves the bar GONE and the list with a null adapter.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.viewmodels.booking.extra.BookableExtraViewModel;

public class TcFragmentBookableExtrasBindingImpl extends TcFragmentBookableExtrasBinding {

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
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public TcFragmentBookableExtrasBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are three tagged views: 0 is the FrameLayout, 1 the ListView and 2 the ProgressBar,
    // and the casts below rely on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TcFragmentBookableExtrasBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot, slot 0, watches the view model.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ListView) bindings[1]
        );
    this.extraProgress.setTag(null);
    this.extras.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, so any pending 0x1 or 0x2 bit is replaced by 0x4, which both
        // masks in executeBindings include.
        mDirtyFlags = 0x4L;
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
    // Only variable id 79 is accepted; any other id returns false.
    if (79 == variableId) {
      setViewModel((BookableExtraViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable BookableExtraViewModel ViewModel) {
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
        return onChangeViewModel((BookableExtraViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(BookableExtraViewModel ViewModel, int fieldId) {
    // Field id 0 marks the whole view model dirty (0x1); field 133 sets only 0x2, which refreshes
    // the progress bar but not the adapter.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 133) {
      synchronized(this) {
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
      // Copying and clearing under the lock keeps a change that arrives during binding for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelProgressVisible = false;
    int viewModelProgressVisibleViewVISIBLEViewGONE = 0;
    se.ixtalin.capp.adapters.BookableExtrasAdapter viewModelAdapter = null;
    se.ixtalin.capp.viewmodels.booking.extra.BookableExtraViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        // 0x5 is 0x1 | 0x4, so the adapter is fetched again only for a new view model or a full
        // invalidation; a lone 0x2 change keeps the current adapter.
        if ((dirtyFlags & 0x5L) != 0) {

            if (viewModel != null) {
              // read viewModel.adapter
              viewModelAdapter = viewModel.getAdapter();
            }
        }
        // This read sits under the outer 0x7 mask, so it runs for every dirty bit, including 0x2
        // on its own.
        if (viewModel != null) {
          // read viewModel.progressVisible
          viewModelProgressVisible = viewModel.isProgressVisible();
        }


        // read viewModel.progressVisible ? View.VISIBLE : View.GONE
        viewModelProgressVisibleViewVISIBLEViewGONE = ((viewModelProgressVisible) ? (View.VISIBLE) : (View.GONE));
    }
    // Uses the same 0x7 mask as the read above, so every pass that reaches here updates the bar.
    if ((dirtyFlags & 0x7L) != 0) {

      this.extraProgress.setVisibility(viewModelProgressVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // Runs only under 0x5; with no view model the list is given a null adapter.
      this.extras.setAdapter(viewModelAdapter);
    }
  }
}
