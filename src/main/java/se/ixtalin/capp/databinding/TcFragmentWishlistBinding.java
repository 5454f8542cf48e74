/*
 * Declares the binding type for the wishlist layout: a swipe-to-refresh container, the list, an
 * included alert-bar binding and the current wishlist view model, with setViewModel left to a
 * subclass. The short inflate and bind forms pass DataBindingUtil.getDefaultComponent() on to the
 * forms that take a component. Those forms work on R.layout.tc_fragment_wishlist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.wishlist.WishListViewModel;

public abstract class TcFragmentWishlistBinding extends ViewDataBinding {
  @NonNull
  public final TcWidgetAlertBarBinding tcAlertBar;

  @NonNull
  public final SwipeRefreshLayout tcMyTripsRefresh;

  @NonNull
  public final RecyclerView wishList;

  @Bindable
  protected WishListViewModel mViewModel;

  protected TcFragmentWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcWidgetAlertBarBinding tcAlertBar, SwipeRefreshLayout tcMyTripsRefresh,
      RecyclerView wishList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tcAlertBar = tcAlertBar;
    // Links the included binding to this one, so a rebind it requests is routed through this
    // binding.
    setContainedBinding(this.tcAlertBar);
    this.tcMyTripsRefresh = tcMyTripsRefresh;
    this.wishList = wishList;
  }

  public abstract void setViewModel(@Nullable WishListViewModel viewModel);

  @Nullable
  public WishListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentWishlistBinding>inflateInternal(inflater, R.layout.tc_fragment_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<TcFragmentWishlistBinding>inflateInternal(inflater, R.layout.tc_fragment_wishlist, null, false, component);
  }

  public static TcFragmentWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being inflated from tc_fragment_wishlist.
    return (TcFragmentWishlistBinding)bind(component, view, R.layout.tc_fragment_wishlist);
  }
}
