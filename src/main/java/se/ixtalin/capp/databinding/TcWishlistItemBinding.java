/*
 * Declares the views of the tc_wishlist_item layout as public final fields and holds the bound
 * WishListItemViewModel. A concrete subclass supplies the views through the constructor and
 * implements setViewModel. The static inflate and bind methods hand the layout id to
 * ViewDataBinding and cast the result, so callers get this type without naming the subclass.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.wishlist.WishListItemViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWishlistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView abortText;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final TextView bottomLeftText;

  @NonNull
  public final ImageView deleteWishListItem;

  @NonNull
  public final View endGuide;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final TextView ratingView;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final TcTextView wishListItemDescription;

  @NonNull
  public final TcTextView wishListItemHeading;

  @NonNull
  public final ImageView wishListItemImage;

  @NonNull
  public final TextView wishListItemPrice;

  @NonNull
  public final TextView wishListItemPriceUnit;

  /**
   * Holds the model last given to setViewModel; stays null until then, so getViewModel returns
   * null before the first call.
   */
  @Bindable
  protected WishListItemViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views must be
   * passed in exactly this order, because each parameter is stored in the field of the same
   * position.
   */
  protected TcWishlistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abortText, ImageView arrow, Guideline bottomGuide, TextView bottomLeftText,
      ImageView deleteWishListItem, View endGuide, LinearLayout priceContainer,
      ProgressBar progressBar, TextView ratingNumber, TextView ratingView, ProgressBar spinner,
      TcTextView wishListItemDescription, TcTextView wishListItemHeading,
      ImageView wishListItemImage, TextView wishListItemPrice, TextView wishListItemPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abortText = abortText;
    this.arrow = arrow;
    this.bottomGuide = bottomGuide;
    this.bottomLeftText = bottomLeftText;
    this.deleteWishListItem = deleteWishListItem;
    this.endGuide = endGuide;
    this.priceContainer = priceContainer;
    this.progressBar = progressBar;
    this.ratingNumber = ratingNumber;
    this.ratingView = ratingView;
    this.spinner = spinner;
    this.wishListItemDescription = wishListItemDescription;
    this.wishListItemHeading = wishListItemHeading;
    this.wishListItemImage = wishListItemImage;
    this.wishListItemPrice = wishListItemPrice;
    this.wishListItemPriceUnit = wishListItemPriceUnit;
  }

  /**
   * Implemented by the concrete binding, which stores the model in mViewModel and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WishListItemViewModel viewModel);

  @Nullable
  public WishListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent; root and attachToRoot have the usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TcWishlistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_wishlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcWishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static TcWishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TcWishlistItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tc_wishlist_item, null, false, component);
  }

  /**
   * Binds a view already inflated from tc_wishlist_item, using the default component.
   */
  public static TcWishlistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static TcWishlistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from the tc_wishlist_item layout.
    return (TcWishlistItemBinding)bind(component, view, R.layout.tc_wishlist_item);
  }
}
