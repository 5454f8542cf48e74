/*
 * Connects an ExpandableViewModel to a header that toggles and a body that expands. A tap on the
 * header container reaches _internalCallbackOnClick through one shared callback, which passes the
 * body layout to the model's onHeaderClick. The model's expansion listener is attached to the
 * body, and its rotation value turns the indicator icon. Three dirty bits, guarded by
 * synchronized(this), select what executeBindings refreshes: 0x1 for a new or wholly changed
 * model, 0x2 for property id 115, and 0x4 for a full refresh.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.generated.callback.OnClickListener;
import se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel;
import se.ixtalin.capp.widget.expand.ExpandableLayout;

public class TcWidgetExpandableViewBindingImpl extends TcWidgetExpandableViewBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // fl_header has no binding expression but is exposed as a field, so it is found by id and
    // placed in slot 4.
    sViewsWithIds.put(R.id.fl_header, 4);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * One listener created in the constructor with source id 1; it holds no model, so it never needs
   * rebuilding.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public TcWidgetExpandableViewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root 0, header container 1, indicator 2, body 3, header frame 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TcWidgetExpandableViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (ExpandableLayout) bindings[3]
        , (FrameLayout) bindings[4]
        , (AppCompatImageView) bindings[2]
        );
    {
      this.clIndicatorHeader.setTag(null);
    }
    {
      this.elBody.setTag(null);
    }
    {
      this.ivExpandIndicator.setTag(null);
    }
    this.mboundView0 = (android.widget.LinearLayout) bindings[0] ;
    {
      this.mboundView0.setTag(null);
    }
    setRootTag(root);
    // listeners
    mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-refresh bit; only it enables the one-time click listener installation in
      // executeBindings.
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
    // 79 is the id that setViewModel passes to notifyPropertyChanged; other ids return false.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExpandableViewModel ViewModel) {
    // Moves observation slot 0 to the new model so only its notifications reach onFieldChange.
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
      return onChangeViewModel((se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(ExpandableViewModel ViewModel, int fieldId) {
    // A whole-object change sets 0x1, which re-reads both the expansion listener and the rotation.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == 115) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    ExpandableLayout.OnExpansionUpdateListener viewModelOnExpansionUpdateListener = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    float viewModelExpandIndicatorIconRotation = 0f;
    se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel viewModel = mViewModel;
    // The listener is read only under mask 0x5, because bit 0x2 alone does not affect it.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
          viewModelOnExpansionUpdateListener = viewModel.getOnExpansionUpdateListener();
        }
      }
      // Read for any bit; a null model leaves 0f, so the icon returns to no rotation.
      if (viewModel != null) {
        viewModelExpandIndicatorIconRotation = viewModel.getExpandIndicatorIconRotation();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Installed only on a full refresh, since the callback reads mViewModel when the tap
      // happens.
      this.clIndicatorHeader.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // With a null model this passes null and detaches any earlier listener.
      this.elBody.setOnExpansionUpdateListener(viewModelOnExpansionUpdateListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // setRotation requires API 11, so on older builds the icon keeps its current angle.
      if(getBuildSdkInt() >= 11) {
        this.ivExpandIndicator.setRotation(viewModelExpandIndicatorIconRotation);
      }
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    se.ixtalin.capp.viewmodels.widget.expand.ExpandableViewModel viewModel = mViewModel;
    // viewModel != null
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // sourceId is ignored because only one callback exists; the model is read into a local once so
    // the null check and the call see the same object, and a tap with no model does nothing.
    if (viewModelJavaLangObjectNull) {
      viewModel.onHeaderClick(elBody);
    }
  }
}
