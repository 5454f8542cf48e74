/*
 * Pushes a wishlist-empty view model into the layout's views. It maps the inflated views into an
 * array, hands them to the abstract parent, and on each bind pass writes the model's strings,
 * image, button text, button visibility and click listener. The shared state is a dirty-flag
 * bitmask guarded by synchronized(this): bit 0x1 marks a view-model change and bit 0x2 a full
 * invalidation. setViewModel, or a fieldId 0 change reported by the observed model, sets bit 0x1
 * and leads to a rebind. executeBindings then reads and clears the flags and applies every value
 * in one batch.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.wishlist.WishListEmptyViewModel;

public class TcWishlistEmptyBindingImpl extends TcWishlistEmptyBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views located by id rather than by binding tag: the two guidelines go to slots 6 and 7 of the
   * bindings array.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyStartGuide, 6);
    sViewsWithIds.put(R.id.emptyEndGuide, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mViewModelOnSearchClickAndroidViewViewOnClickListener;

  public TcWishlistEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 8 slots: slot 0 is the root ConstraintLayout, slots 1 to 5 are the bound
    // views and slots 6 and 7 are the guidelines.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private TcWishlistEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 because one object is observed, the view model, at local field id 0; slot 7 becomes
    // the end guide and slot 6 the start guide.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (se.ixtalin.capp.widget.TcTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (se.ixtalin.capp.widget.TcTextView) bindings[3]
        , (se.ixtalin.capp.widget.TcRoundedButton) bindings[5]
        , (se.ixtalin.capp.widget.TcTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The mapped views' tags are cleared, then setRootTag tags the root with this binding so
    // bind(view) can find it later.
    this.mboundView0.setTag(null);
    this.wishListEmptyHeadline.setTag(null);
    this.wishListEmptyImage.setTag(null);
    this.wishListEmptyImageDescription.setTag(null);
    this.wishListEmptySearchTripButton.setTag(null);
    this.wishListEmptyText.setTag(null);
    setRootTag(root);
    // Schedules the first full bind so the views are filled even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here, because executeBindings handles bits 0x1 and 0x2 alike
      // through the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Non-zero flags mean a change has been recorded that executeBindings has not yet applied.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 79 is handled and sent to setViewModel; any other id returns false and
    // leaves the binding unchanged.
    if (79 == variableId) {
      setViewModel((WishListEmptyViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WishListEmptyViewModel ViewModel) {
    // Points observation slot 0 at the new model, so later property changes from it reach
    // onFieldChange with localFieldId 0.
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
        // Slot 0 is the only registered slot; any other id returns false and marks nothing dirty.
        return onChangeViewModel((WishListEmptyViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(WishListEmptyViewModel ViewModel, int fieldId) {
    // Only fieldId 0 sets the dirty bit and returns true; a change reported with any other id
    // triggers no rebind.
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
    // Flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WishListEmptyViewModel viewModel = mViewModel;
    java.lang.String headlineString = null;
    java.lang.String textString = null;
    java.lang.String viewModelImageUrl = null;
    se.ixtalin.capp.helpers.TcImageLoader viewModelImageLoader = null;
    java.lang.String viewModelImageDescription = null;
    java.lang.String viewModelLinkText = null;
    int viewModelButtonVisibility = 0;
    android.view.View.OnClickListener viewModelOnSearchClickAndroidViewViewOnClickListener = null;

    // Either bit triggers the pass; with a null model every local keeps its default, so the texts
    // and listener become null and visibility becomes 0.
    if ((dirtyFlags & 0x3L) != 0) {
      // The listener object is created once and reused; each pass just points it at the current
      // model.
      if (viewModel != null) {
        // read viewModel.getString(String)
        headlineString = viewModel.getString(wishListEmptyHeadline.getResources().getString(R.string.tc_localized_wishlist_page_empty_title));
        // read viewModel.getString(String)
        textString = viewModel.getString(wishListEmptyText.getResources().getString(R.string.tc_localized_wishlist_page_empty_text));
        // read viewModel.imageUrl
        viewModelImageUrl = viewModel.getImageUrl();
        // read viewModel.imageLoader
        viewModelImageLoader = viewModel.getImageLoader();
        // read viewModel.imageDescription
        viewModelImageDescription = viewModel.getImageDescription();
        // read viewModel.linkText
        viewModelLinkText = viewModel.getLinkText();
        // read viewModel.buttonVisibility
        viewModelButtonVisibility = viewModel.getButtonVisibility();
        // read viewModel::onSearchClick
        viewModelOnSearchClickAndroidViewViewOnClickListener = (((mViewModelOnSearchClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSearchClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSearchClickAndroidViewViewOnClickListener).setValue(viewModel));
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.wishListEmptyHeadline, headlineString);
      // Passes 0, 0 and a null callback along with the model's URL and loader.
      se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter.loadImageFromUrl(this.wishListEmptyImage, viewModelImageUrl, viewModelImageLoader, 0, 0, (se.ixtalin.capp.helpers.TcImageLoader.Callback) null);
      TextViewBindingAdapter.setText(this.wishListEmptyImageDescription, viewModelImageDescription);
      this.wishListEmptySearchTripButton.setOnClickListener(viewModelOnSearchClickAndroidViewViewOnClickListener);
      TextViewBindingAdapter.setText(this.wishListEmptySearchTripButton, viewModelLinkText);
      this.wishListEmptySearchTripButton.setVisibility(viewModelButtonVisibility);
      TextViewBindingAdapter.setText(this.wishListEmptyText, textString);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private WishListEmptyViewModel value;
    /**
     * Returning null for a null model makes the button receive no listener at all, rather than one
     * that would fail on click.
     */
    public OnClickListenerImpl setValue(WishListEmptyViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, because setValue hands this instance out only when the model is
      // non-null.
      this.value.onSearchClick(arg0);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
