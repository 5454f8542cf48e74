/*
 * Fills a flight details header row from a FlightDetailsFlightHeaderViewModel: a title text, a
 * container passed to TcBindingAdapters.createImageViews with the airline logo URLs and an image
 * loader, and a reference-number label and value that share one visibility. setViewModel stores
 * and observes the model and requests a rebind. executeBindings reads all six properties together
 * and applies them together whenever either dirty bit is set. Bit 0x1 marks a new or wholly
 * changed model and 0x2 a full refresh, both guarded by synchronized(this).
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel;

public class TcWidgetFlightDetailsHeaderItemBindingImpl extends TcWidgetFlightDetailsHeaderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll_title_container has no binding expression but is exposed as a field, so it is found by id
    // and placed in slot 5.
    sViewsWithIds.put(R.id.ll_title_container, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Receives the title text.
   */
  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView1;

  /**
   * The container handed to createImageViews along with the logo URLs.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView2;

  /**
   * Reference-number label; it shares its visibility with mboundView4.
   */
  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView3;

  /**
   * Reference-number value.
   */
  @NonNull
  private final se.ixtalin.capp.widget.TcTextView mboundView4;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public TcWidgetFlightDetailsHeaderItemBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: root 0, title 1, logo container 2, label 3, number 4, title container 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TcWidgetFlightDetailsHeaderItemBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, slot 0, holds the view model.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0] ;
    {
      this.mboundView0.setTag(null);
    }
    this.mboundView1 = (se.ixtalin.capp.widget.TcTextView) bindings[1] ;
    {
      this.mboundView1.setTag(null);
    }
    this.mboundView2 = (android.widget.LinearLayout) bindings[2] ;
    {
      this.mboundView2.setTag(null);
    }
    this.mboundView3 = (se.ixtalin.capp.widget.TcTextView) bindings[3] ;
    {
      this.mboundView3.setTag(null);
    }
    this.mboundView4 = (se.ixtalin.capp.widget.TcTextView) bindings[4] ;
    {
      this.mboundView4.setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the full-refresh bit; because the mask is 0x3, this alone rebinds every view.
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
    // 79 is the id that setViewModel passes to notifyPropertyChanged; other ids return false.
    if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable FlightDetailsFlightHeaderViewModel ViewModel) {
    // Moves observation slot 0 to the new model, so the old model stops triggering rebinds.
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
      return onChangeViewModel((se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(FlightDetailsFlightHeaderViewModel ViewModel, int fieldId) {
    // Only whole-object changes (field id 0) cause a rebind; single-property notifications return
    // false and leave the views unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Defaults to 0, the value of View.VISIBLE, so a null model leaves both reference views
    // visible with empty text.
    int viewModelFlightReferenceNumberVisibility = 0;
    TcImageLoader viewModelGetImageLoader = null;
    CharSequence viewModelFlightReferenceNumberText = null;
    CharSequence viewModelFlightReferenceNumber = null;
    CharSequence viewModelTitle = null;
    synchronized(this) {
      // Copying and clearing in one locked step keeps bits set during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.Collection<java.lang.String> viewModelAirlinesLogoImgUrls = null;
    se.ixtalin.capp.viewmodels.booking.flightcard.details.FlightDetailsFlightHeaderViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every value keeps its default: null texts, null URLs and loader, and
        // visibility 0.
        if (viewModel != null) {
          // read viewModel.flightReferenceNumberVisibility
          viewModelFlightReferenceNumberVisibility = viewModel.getFlightReferenceNumberVisibility();
          // read viewModel.getImageLoader()
          viewModelGetImageLoader = viewModel.getImageLoader();
          // read viewModel.flightReferenceNumberText
          viewModelFlightReferenceNumberText = viewModel.getFlightReferenceNumberText();
          // read viewModel.flightReferenceNumber
          viewModelFlightReferenceNumber = viewModel.getFlightReferenceNumber();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
          // read viewModel.airlinesLogoImgUrls
          viewModelAirlinesLogoImgUrls = viewModel.getAirlinesLogoImgUrls();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
      // Also called with null URLs and a null loader when there is no model.
      se.ixtalin.capp.adapters.databinding.TcBindingAdapters.createImageViews(this.mboundView2, viewModelAirlinesLogoImgUrls, viewModelGetImageLoader);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFlightReferenceNumberText);
      // The label and the value get the same visibility, so they always show or hide together.
      this.mboundView3.setVisibility(viewModelFlightReferenceNumberVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFlightReferenceNumber);
      this.mboundView4.setVisibility(viewModelFlightReferenceNumberVisibility);
    }
  }
}
