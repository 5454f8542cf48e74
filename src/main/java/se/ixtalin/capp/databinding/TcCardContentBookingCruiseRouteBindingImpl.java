/*
 * Copies a CruiseRouteViewModel's disclaimer, image URL and image loader into the card each time
 * the model is set or the binding is invalidated. Nothing inside the model is observed, so a later
 * change in it shows only after setViewModel or invalidateAll runs again. Bit 0x1 marks a new
 * model and bit 0x2 a full invalidation; the single 0x3 mask in executeBindings reacts to either
 * one, so every pass re-applies all values.
 */
package se.ixtalin.capp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.databinding.ImageViewBindingAdapter;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.booking.cruisecard.CruiseRouteViewModel;
import se.ixtalin.capp.widget.ResizableImageView;
import se.ixtalin.capp.widget.TcTextView;

/* Binding implementation for the cruise route card: image URL, image loader
 * and disclaimer text are all pulled from the single CruiseRouteViewModel and
 * applied when the model changes. */
public class TcCardContentBookingCruiseRouteBindingImpl extends TcCardContentBookingCruiseRouteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The section container carries no bound value, so it is found by its view id and placed in
    // slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tc_section_container_cruise_rout, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TcTextView mboundView2;
  /**
   * All bits are set until the constructor's call to invalidateAll narrows them to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public TcCardContentBookingCruiseRouteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: 0 is the root LinearLayout, 1 the route image, 2 the disclaimer text
    // and 3 the section container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TcCardContentBookingCruiseRouteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed objects, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ResizableImageView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TcTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.tcMainImageCruiseRoute.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The same id 79 the booking info card accepts, so one setVariable call with 79 sets the model
    // on either binding.
    if (79 == variableId) {
      setViewModel((CruiseRouteViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CruiseRouteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observers are registered, so there are never field changes to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelDisclaimerText = null;
    CruiseRouteViewModel viewModel = mViewModel;
    TcImageLoader viewModelImageLoader = null;
    String viewModelImageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves the text, loader and URL null, so the disclaimer is cleared and the
        // image call gets nulls.
        if (viewModel != null) {
          // read viewModel.disclaimer
          viewModelDisclaimerText = viewModel.getDisclaimer();
          // read viewModel.imageLoader
          viewModelImageLoader = viewModel.getImageLoader();
          // read viewModel.imageUrl
          viewModelImageUrl = viewModel.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, viewModelDisclaimerText);
      // The image is loaded through the model's own loader, with two fixed zero arguments and no
      // callback on every pass.
      ImageViewBindingAdapter.loadImageFromUrl(this.tcMainImageCruiseRoute, viewModelImageUrl, viewModelImageLoader, 0, 0, (TcImageLoader.Callback) null);
    }
  }
}
