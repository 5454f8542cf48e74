/*
 * Holds typed references to the ten views with ids in the tc_wishlist_expired_item layout,
 * together with the WishListExpiredItemViewModel it shows. The static inflate overloads inflate
 * that layout, the bind overloads attach to a view already inflated from it, and overloads without
 * a component delegate with DataBindingUtil.getDefaultComponent(). The constructor stores the
 * views it receives in final fields. setViewModel is abstract, and getViewModel only reads the
 * protected mViewModel field, so it shows whatever the subclass has written there.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.wishlist.WishListExpiredItemViewModel;

/**
 * Base binding for tc_wishlist_expired_item: the views with ids, and the bindable view model.
 */
public abstract class TcWishlistExpiredItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deleteWishListItem;

  /**
   * progressBar and spinner are two distinct ProgressBar views, so changing the visibility or
   * progress of one does not affect the other.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ProgressBar spinner;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcWishlistExpiredCancelText;

  /**
   * Typed as a plain View, so only View methods apply without a cast; the same holds for
   * tcWishlistExpiredInfoCover.
   */
  @NonNull
  public final View tcWishlistExpiredImageCover;

  @NonNull
  public final View tcWishlistExpiredInfoCover;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcWishlistExpiredLink;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView tcWishlistExpiredTitle;

  @NonNull
  public final se.ixtalin.capp.widget.TcTextView wishListItemHeading;

  @NonNull
  public final android.widget.ImageView wishListItemImage;

  @Bindable
  protected WishListExpiredItemViewModel mViewModel;

  /**
   * Receives the ten views already located in the layout, plus the component, root and local field
   * count, which go to ViewDataBinding unchanged.
   */
  protected TcWishlistExpiredItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deleteWishListItem,
      android.widget.ProgressBar progressBar,
      android.widget.ProgressBar spinner,
      se.ixtalin.capp.widget.TcTextView tcWishlistExpiredCancelText,
      View tcWishlistExpiredImageCover,
      View tcWishlistExpiredInfoCover,
      se.ixtalin.capp.widget.TcTextView tcWishlistExpiredLink,
      se.ixtalin.capp.widget.TcTextView tcWishlistExpiredTitle,
      se.ixtalin.capp.widget.TcTextView wishListItemHeading,
      android.widget.ImageView wishListItemImage) {
    // Java requires the superclass constructor to run before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each of the ten final fields is assigned exactly once here, so its reference never changes
    // afterwards.
    this.deleteWishListItem = deleteWishListItem;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.tcWishlistExpiredCancelText = tcWishlistExpiredCancelText;
    this.tcWishlistExpiredImageCover = tcWishlistExpiredImageCover;
    this.tcWishlistExpiredInfoCover = tcWishlistExpiredInfoCover;
    this.tcWishlistExpiredLink = tcWishlistExpiredLink;
    this.tcWishlistExpiredTitle = tcWishlistExpiredTitle;
    this.wishListItemHeading = wishListItemHeading;
    this.wishListItemImage = wishListItemImage;
  }

  /**
   * The subclass supplies how the model is observed and when the views refresh.
   */
  public abstract void setViewModel(@Nullable WishListExpiredItemViewModel viewModel);

  /**
   * Returns null until a view model has been stored in mViewModel.
   */
  @Nullable
  public WishListExpiredItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; the inflated item is added to root only when attachToRoot is true.
   */
  @NonNull
  public static TcWishlistExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload is marked deprecated; it inflates R.layout.tc_wishlist_expired_item through
   * inflateInternal with the given component.
   */
  @Deprecated
  @NonNull
  public static TcWishlistExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWishlistExpiredItemBinding>inflateInternal(inflater, R.layout.tc_wishlist_expired_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and uses the default component.
   */
  @NonNull
  public static TcWishlistExpiredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root with false for attachToRoot gives a detached view without parent-derived layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static TcWishlistExpiredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcWishlistExpiredItemBinding>inflateInternal(inflater, R.layout.tc_wishlist_expired_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static TcWishlistExpiredItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWishlistExpiredItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout, and the cast narrows it to
    // this type.
    return (TcWishlistExpiredItemBinding)bind(component, view, R.layout.tc_wishlist_expired_item);
  }
}
