/*
 * Binds a DurationItemViewModel's title and selection to a ConstraintLayout row that holds a title
 * and an icon. Unlike the other bindings, setViewModel registers nothing for observation and
 * onFieldChange always returns false. The views therefore change only when a view model is set or
 * everything is invalidated. executeBindings reads isSelected and the title together and shows the
 * icon only for the selected item.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TcWidgetBookingPanelDurationItemBindingImpl extends TcWidgetBookingPanelDurationItemBinding {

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
  private final ConstraintLayout mboundView0;

  public TcWidgetBookingPanelDurationItemBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects three views: index 0 is the root layout, index 1 the title and index 2 the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TcWidgetBookingPanelDurationItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero observed objects, which matches setViewModel making no registration.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        );
    this.icon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 lies inside 0x3, the only mask executeBindings tests, so this refreshes both the icon
      // and the title.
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
    // Any id other than 79 returns false, meaning this layout has no such variable.
    boolean variableSet = true;
    // 79: viewModel variable id
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is observed here, so every change callback is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock, so a setViewModel that runs during binding leaves
    // its bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    int viewModelIsSelectedViewVISIBLEViewGONE = 0;
    boolean viewModelIsSelected = false;
    se.ixtalin.capp.viewmodels.bookingpanel.duration.DurationItemViewModel viewModel = mViewModel;

    // With a null view model, isSelected stays false and the title stays null, so the icon becomes
    // GONE and the text is cleared. With isSelected true, the icon becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel.isSelected
        viewModelIsSelected = viewModel.isSelected();
        // read viewModel.title
        viewModelTitle = viewModel.getTitle();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsSelected) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }


      // read viewModel.isSelected ? View.VISIBLE : View.GONE
      viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Icon and title share one mask, so both are always written together.
    if ((dirtyFlags & 0x3L) != 0) {
      this.icon.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
      flag 2 (0x4L): viewModel.isSelected ? View.VISIBLE : View.GONE, false branch
      flag 3 (0x8L): viewModel.isSelected ? View.VISIBLE : View.GONE, true branch
  flag mapping end*/
}
