/*
 * Binds one room entry of the guests filter to a GuestsFilterItemViewModel. The entry has a
 * tappable title row with an arrow text, an expandable section, a guest counter area, a children
 * section whose three views share one visibility, and a remove button. Slot 2 observes the item
 * model, and slots 0 and 1 observe the adults and children counters that executeBindings reads
 * from it. Each change sets a bit in mDirtyFlags, and executeBindings snapshots and clears the
 * bits under the lock, then runs only the matching updates. Both clicks forward to whichever model
 * is current when the click happens.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel;

public class TcWidgetGuestsFilterItemBindingImpl extends TcWidgetGuestsFilterItemBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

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
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView1;

  @NonNull
  private final android.widget.LinearLayout mboundView5;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView6;

  @NonNull
  private final se.ixtalin.capp.widget.LineView mboundView7;

  @NonNull
  private final android.widget.LinearLayout mboundView8;

  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView9;

  // click callbacks
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public TcWidgetGuestsFilterItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 10 slots, one per bound view. The private constructor relies on this index
    // order when it casts each entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TcWidgetGuestsFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The count of three matches slots 0, 1 and 2 used with updateRegistration. The base-class
    // views come from indices 4, 2 and 1 of the mapped array.
    super(bindingComponent, root, 3
        , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[4]
        , (se.ixtalin.capp.widget.TcTextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        );
    // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
    this.expandableView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[3];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (se.ixtalin.capp.widget.TcTextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (se.ixtalin.capp.widget.LineView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (se.ixtalin.capp.widget.TcTextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 2);
    mCallback1 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Leaving only 0x200 forces a full pass, because every view-update mask in executeBindings
      // includes 0x200.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 79 is accepted; any other id returns false and changes nothing.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GuestsFilterItemViewModel ViewModel) {
    // A null model is stored too. The null checks in executeBindings then leave every read value
    // at its default.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slots 0 and 1 hold counters that executeBindings registers. Their notifications only
        // arrive after a pass has read them from the item model.
        return onChangeViewModelAdultsViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel) object, fieldId);
      case 1 :
        return onChangeViewModelChildrenViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel) object, fieldId);
      case 2 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelAdultsViewModel(CounterRoomViewModel ViewAdultsModel,
      int fieldId) {
    // Only a whole-object change (field id 0) on the adults counter sets bit 0x1; any other
    // property id is ignored. The children handler below works the same way with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelChildrenViewModel(CounterRoomViewModel ViewChildrenModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(GuestsFilterItemViewModel ViewModel, int fieldId) {
    // Each recognised property id maps to one bit, as listed above mDirtyFlags. Returning false
    // for an unknown id tells the base class no rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 90) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 95) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 92) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 99) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 5) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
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
    java.lang.CharSequence viewModelRemoveButtonTitle = null;
    se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel viewModelAdultsViewModel = null;
    java.lang.CharSequence viewModelTitle = null;
    se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel viewModel = mViewModel;
    int viewModelChildrenSectionVisibility = 0;
    boolean viewModelExpanded = false;
    java.util.List<se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterWithIndexesRoomViewModel> viewModelChildAges = null;
    java.lang.CharSequence viewModelTitleChildrenSection = null;
    int viewModelRemoveButtonVisibility = 0;
    se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel viewModelChildrenViewModel = null;
    java.lang.String viewModelArrowIcon = null;

    // Every inner mask is 0x200 plus 0x4 plus the bits that feed it, so a full rebind or a new
    // item model re-reads everything. A single property change re-reads only its own value.
    // Example: expanded changing sets 0x20. Since 0x20 & 0x224 is non-zero, isExpanded is read and
    // setExpanded runs, while 0x20 & 0x204 is 0, so the titles are left alone.
    if ((dirtyFlags & 0x3ffL) != 0) {


      if ((dirtyFlags & 0x244L) != 0) {
          if (viewModel != null) {
              // read viewModel.childrenSectionVisibility
              viewModelChildrenSectionVisibility = viewModel.getChildrenSectionVisibility();
          }
      }
      if ((dirtyFlags & 0x204L) != 0) {
          if (viewModel != null) {
              // read viewModel.removeButtonTitle
              viewModelRemoveButtonTitle = viewModel.getRemoveButtonTitle();
              // read viewModel.titleChildrenSection
              viewModelTitleChildrenSection = viewModel.getTitleChildrenSection();
          }
      }
      // Bits 0x1 and 0x2 fall in this mask as well. A change in either counter therefore re-reads
      // both counters from the item model before setGuests receives the pair.
      if ((dirtyFlags & 0x207L) != 0) {
          if (viewModel != null) {
              // read viewModel.adultsViewModel
              viewModelAdultsViewModel = viewModel.getAdultsViewModel();
              // read viewModel.childrenViewModel
              viewModelChildrenViewModel = viewModel.getChildrenViewModel();
          }
          // Registering here points the observers of slots 0 and 1 at whatever counters the
          // current item model returns.
          updateRegistration(0, viewModelAdultsViewModel);
          updateRegistration(1, viewModelChildrenViewModel);
      }
      if ((dirtyFlags & 0x20cL) != 0) {
          if (viewModel != null) {
              // read viewModel.title
              viewModelTitle = viewModel.getTitle();
          }
      }
      if ((dirtyFlags & 0x214L) != 0) {
          if (viewModel != null) {
              // read viewModel.arrowIcon
              viewModelArrowIcon = viewModel.getArrowIcon();
          }
      }
      if ((dirtyFlags & 0x224L) != 0) {
          if (viewModel != null) {
              // read viewModel.expanded
              viewModelExpanded = viewModel.isExpanded();
          }
      }
      if ((dirtyFlags & 0x284L) != 0) {
          if (viewModel != null) {
              // read viewModel.childAges
              viewModelChildAges = viewModel.getChildAges();
          }
      }
      if ((dirtyFlags & 0x304L) != 0) {
          if (viewModel != null) {
              // read viewModel.removeButtonVisibility
              viewModelRemoveButtonVisibility = viewModel.getRemoveButtonVisibility();
          }
      }
    }
    // When the model is null, expanded stays false, the visibilities stay 0 (View.VISIBLE), and
    // the texts and child ages are passed on as null.
    if ((dirtyFlags & 0x224L) != 0) {

      se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpanded(this.expandableView, viewModelExpanded);
    }
    if ((dirtyFlags & 0x214L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelArrowIcon);
    }
    if ((dirtyFlags & 0x207L) != 0) {

      se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setGuests(this.mboundView5, viewModelAdultsViewModel, viewModelChildrenViewModel);
    }
    if ((dirtyFlags & 0x204L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelTitleChildrenSection);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelRemoveButtonTitle);
    }
    // The children title, the line and the ages container are shown and hidden together from the
    // one childrenSectionVisibility value.
    if ((dirtyFlags & 0x244L) != 0) {

      this.mboundView6.setVisibility(viewModelChildrenSectionVisibility);
      this.mboundView7.setVisibility(viewModelChildrenSectionVisibility);
      this.mboundView8.setVisibility(viewModelChildrenSectionVisibility);
    }
    if ((dirtyFlags & 0x284L) != 0) {

      se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setChildAges(this.mboundView8, viewModelChildAges);
    }
    // Both listeners are fixed objects, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x200L) != 0) {

      this.mboundView9.setOnClickListener(mCallback2);
      this.tvTitleContainer.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x304L) != 0) {

      this.mboundView9.setVisibility(viewModelRemoveButtonVisibility);
    }
    if ((dirtyFlags & 0x20cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mViewModel into a local so the null check and the call use the same
    // reference. Case 1 hands the expandable view to onItemClicked, and case 2 calls
    // onRemoveClicked.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull1 = false;

        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {

          viewModel.onItemClicked(expandableView);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        se.ixtalin.capp.viewmodels.bookingpanel.guests.GuestsFilterItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.onRemoveClicked();
        }
        break;
      }
    }
  }
  // dirty flag: 0x1 adultsViewModel, 0x2 childrenViewModel, 0x4 viewModel, 0x8 title,
  // 0x10 arrowIcon, 0x20 expanded, 0x40 childrenSectionVisibility, 0x80 childAges,
  // 0x100 removeButtonVisibility, 0x200 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
