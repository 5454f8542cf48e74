/*
 * Binds a BookingPanelHeaderViewModel to a ConstraintLayout that holds a title view. setViewModel
 * observes the model in slot 0, and onFieldChange turns its change ids into dirty bits.
 * executeBindings updates the title text under one mask. Under a second mask it updates the
 * title's visibility and the root's top padding, both derived from one visibility flag. The
 * padding switches between two dimension resources, so the header leaves a different top gap when
 * its title is shown.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;

public class TcWidgetBookingPanelHeaderItemBindingImpl extends TcWidgetBookingPanelHeaderItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TcWidgetBookingPanelHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views: index 0 is the root layout and index 1 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TcWidgetBookingPanelHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed object, held in slot 0 by setViewModel.
    super(bindingComponent, root, 1
        , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both masks 0xd and 0xb, so the text, visibility and padding are all refreshed.
      mDirtyFlags = 0x8L;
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
      setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel ViewModel) {
    // Moves the observation in slot 0 to this model, so only its property changes reach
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
        return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps change ids to dirty bits: 0 to 0x1, 15 to 0x2 (headerTitleVisible) and 32 to 0x4
   * (headerTitle), as in the flag mapping below. Any other id returns false.
   */
  private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 15) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags atomically, so changes during binding schedule another pass
    // rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelHeaderTitle = null;
    boolean viewModelHeaderTitleVisible = false;
    int viewModelHeaderTitleVisibleViewVISIBLEViewGONE = 0;
    float mboundView0AndroidDimenTcBookingPanelHeaderTopMarginMboundView0AndroidDimenTcBookingPanelTopMargin = 0;
    se.ixtalin.capp.viewmodels.bookingpanel.item.BookingPanelHeaderViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



      // 0xd is invalidate-all, viewModel and headerTitle, so a visibility-only change (0x2) skips
      // reading the title.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.headerTitle
          viewModelHeaderTitle = viewModel.getHeaderTitle();
        }
      }
      // 0xb is invalidate-all, viewModel and headerTitleVisible. If headerTitleVisible is true,
      // the title is VISIBLE and the padding uses tc_booking_panel_header_top_margin. If false, or
      // the model is null, the title is GONE and the padding uses tc_booking_panel_top_margin.
      if ((dirtyFlags & 0xbL) != 0) {

        if (viewModel != null) {
          // read viewModel.headerTitleVisible
          viewModelHeaderTitleVisible = viewModel.isHeaderTitleVisible();
        }
        if((dirtyFlags & 0xbL) != 0) {
          if(viewModelHeaderTitleVisible) {
            dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
          }
        }


        // read viewModel.headerTitleVisible ? View.VISIBLE : View.GONE
        viewModelHeaderTitleVisibleViewVISIBLEViewGONE = ((viewModelHeaderTitleVisible) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.headerTitleVisible ? @dimen/tc_booking_panel_header_top_margin : @dimen/tc_booking_panel_top_margin
        if(viewModelHeaderTitleVisible) {
          // read @dimen/tc_booking_panel_header_top_margin
          mboundView0AndroidDimenTcBookingPanelHeaderTopMarginMboundView0AndroidDimenTcBookingPanelTopMargin = mboundView0.getResources().getDimension(R.dimen.tc_booking_panel_header_top_margin);
        } else {
          // read @dimen/tc_booking_panel_top_margin
          mboundView0AndroidDimenTcBookingPanelHeaderTopMarginMboundView0AndroidDimenTcBookingPanelTopMargin = mboundView0.getResources().getDimension(R.dimen.tc_booking_panel_top_margin);
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // Padding and visibility come from the same flag, so they are set together; getDimension has
      // already converted the value to pixels.
      androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, mboundView0AndroidDimenTcBookingPanelHeaderTopMarginMboundView0AndroidDimenTcBookingPanelTopMargin);
      this.title.setVisibility(viewModelHeaderTitleVisibleViewVISIBLEViewGONE);
    }
    // A null title from a null model clears the text.
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelHeaderTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): viewModel.headerTitleVisible
      flag 2 (0x4L): viewModel.headerTitle
      flag 3 (0x8L): invalidate all
      flags 4-7 (0x10L-0x80L): branches of viewModel.headerTitleVisible
  flag mapping end*/
}
