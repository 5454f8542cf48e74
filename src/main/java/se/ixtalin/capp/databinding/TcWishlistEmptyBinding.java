/*
 * Builds and binds the view tree for the empty-wishlist layout. It keeps final references to the
 * layout's two guidelines, three text views, image and rounded button, plus a bindable view model
 * that a subclass fills in through setViewModel. The static inflate overloads inflate
 * R.layout.tc_wishlist_empty through ViewDataBinding.inflateInternal, and the bind overloads
 * attach to an already inflated view. Any overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() instead.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.wishlist.WishListEmptyViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWishlistEmptyBinding extends ViewDataBinding {
  @NonNull
  public final Guideline emptyEndGuide;

  @NonNull
  public final Guideline emptyStartGuide;

  @NonNull
  public final TcTextView wishListEmptyHeadline;

  @NonNull
  public final ImageView wishListEmptyImage;

  @NonNull
  public final TcTextView wishListEmptyImageDescription;

  @NonNull
  public final TcRoundedButton wishListEmptySearchTripButton;

  @NonNull
  public final TcTextView wishListEmptyText;

  /**
   * Written by the subclass inside setViewModel; getViewModel returns it as is, so it is null
   * until a model has been set.
   */
  @Bindable
  protected WishListEmptyViewModel mViewModel;

  /**
   * The view arguments arrive already cast by the subclass, which decides which mapped view fills
   * each field; _localFieldCount goes straight to the base class.
   */
  protected TcWishlistEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline emptyEndGuide, Guideline emptyStartGuide, TcTextView wishListEmptyHeadline,
      ImageView wishListEmptyImage, TcTextView wishListEmptyImageDescription,
      TcRoundedButton wishListEmptySearchTripButton, TcTextView wishListEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyEndGuide = emptyEndGuide;
    this.emptyStartGuide = emptyStartGuide;
    this.wishListEmptyHeadline = wishListEmptyHeadline;
    this.wishListEmptyImage = wishListEmptyImage;
    this.wishListEmptyImageDescription = wishListEmptyImageDescription;
    this.wishListEmptySearchTripButton = wishListEmptySearchTripButton;
    this.wishListEmptyText = wishListEmptyText;
  }

  @Nullable
  public WishListEmptyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views pick up
   * its values.
   */
  public abstract void setViewModel(@Nullable WishListEmptyViewModel viewModel);

  @NonNull
  public static TcWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcWishlistEmptyBinding>inflateInternal(inflater, R.layout.tc_wishlist_empty, root, attachToRoot, component);
  }

  @NonNull
  public static TcWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWishlistEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the returned view has no parent and no
    // layout params from one.
    return ViewDataBinding.<TcWishlistEmptyBinding>inflateInternal(inflater, R.layout.tc_wishlist_empty, null, false, component);
  }

  public static TcWishlistEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWishlistEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view against the tc_wishlist_empty layout id;
    // the result is cast to this type.
    return (TcWishlistEmptyBinding)bind(component, view, R.layout.tc_wishlist_empty);
  }
}
