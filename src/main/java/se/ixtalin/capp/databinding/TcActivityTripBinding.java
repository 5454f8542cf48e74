/*
 * Declares the binding for the trip screen layout tc_activity_trip. It exposes the views that
 * layout names, such as the collapsing app bar, tabs, view pager, progress bar, and the speed dial
 * menu with its overlay, together with a TripViewModel. The inflate and bind factories all resolve
 * to that layout, and the shorter forms pass DataBindingUtil's default component to the deprecated
 * ones. A subclass fills the view fields through the constructor and implements setViewModel,
 * while getViewModel only returns what is stored in mViewModel.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import se.ixtalin.capp.presentation.viewmodel.trip.TripViewModel;

public abstract class TcActivityTripBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;
  @NonNull
  public final TextView appbarTitle;
  @NonNull
  public final androidx.appcompat.widget.Toolbar bookingActivityToolbar;
  @NonNull
  public final androidx.viewpager.widget.ViewPager bookingActivityViewPager;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final TextView countdown;
  @NonNull
  public final View headerGradientShadowBottom;
  @NonNull
  public final View headerGradientShadowTop;
  @NonNull
  public final ImageView mainImage;
  @NonNull
  public final NestedScrollView nestedViewPagerScrollView;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final ProgressBar tcProgressbar;
  @NonNull
  public final SpeedDialView tcTripViewSneakPeekMenu;
  @NonNull
  public final SpeedDialOverlayLayout tcTripViewSneakPeekMenuGuard;
  @NonNull
  public final TextView toolbarTitle;
  @Bindable
  protected TripViewModel mViewModel;

  /**
   * Each view is passed in already cast and kept in a final field, so the set of views cannot
   * change once the binding exists; _localFieldCount goes to ViewDataBinding as the number of
   * observed objects.
   */
  protected TcActivityTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView appbarTitle, Toolbar bookingActivityToolbar,
      ViewPager bookingActivityViewPager, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, TextView countdown, View headerGradientShadowBottom,
      View headerGradientShadowTop, ImageView mainImage, NestedScrollView nestedViewPagerScrollView,
      TabLayout tabLayout, ProgressBar tcProgressbar, SpeedDialView tcTripViewSneakPeekMenu,
      SpeedDialOverlayLayout tcTripViewSneakPeekMenuGuard, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.appbarTitle = appbarTitle;
    this.bookingActivityToolbar = bookingActivityToolbar;
    this.bookingActivityViewPager = bookingActivityViewPager;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.countdown = countdown;
    this.headerGradientShadowBottom = headerGradientShadowBottom;
    this.headerGradientShadowTop = headerGradientShadowTop;
    this.mainImage = mainImage;
    this.nestedViewPagerScrollView = nestedViewPagerScrollView;
    this.tabLayout = tabLayout;
    this.tcProgressbar = tcProgressbar;
    this.tcTripViewSneakPeekMenu = tcTripViewSneakPeekMenu;
    this.tcTripViewSneakPeekMenuGuard = tcTripViewSneakPeekMenuGuard;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract: how the model is observed and pushed into these views is left to the subclass.
   */
  public abstract void setViewModel(@Nullable TripViewModel viewModel);

  @Nullable
  public TripViewModel getViewModel() {
    // Returns whatever was last stored, possibly null, without reading any view.
    return mViewModel;
  }

  @NonNull
  public static TcActivityTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root, if given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tc_activity_trip and returns its binding typed as this class.
    return ViewDataBinding.<TcActivityTripBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_trip, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcActivityTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcActivityTripBinding>inflateInternal(inflater, se.ixtalin.capp.R.layout.tc_activity_trip, null, false, component);
  }

  public static TcActivityTripBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcActivityTripBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the id of tc_activity_trip and casts the result to this binding type.
    return (TcActivityTripBinding)bind(component, view, se.ixtalin.capp.R.layout.tc_activity_trip);
  }
}
