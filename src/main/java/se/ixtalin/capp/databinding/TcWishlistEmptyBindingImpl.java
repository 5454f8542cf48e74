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

  /**
   * This layout pulls in no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives each guideline id its fixed slot, 6 and 7, among the views the binding resolves.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyStartGuide, 6);
    sViewsWithIds.put(R.id.emptyEndGuide, 7);
  }

  // views
  @NonNull
  private final ConstraintLayoutHolder unused_placeholder_never_declared = null;
}
