/*
 * Declares the onboarding screen's binding type: three views callers may reach directly, a
 * bindable view model field and factory methods. Each inflate overload ends in inflateInternal
 * with R.layout.tc_activity_user_onboarding, and each bind overload ends in bind with the same
 * layout. DataBindingUtil's default component is used when none is given.
 * TcActivityUserOnboardingBindingImpl supplies setViewModel and the binding logic.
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
import androidx.viewpager.widget.ViewPager;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.onboarding.UserOnboardingViewModel;
import se.ixtalin.capp.widget.TcRoundedButton;

public abstract class TcActivityUserOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userOnboardingDots;

  @NonNull
  public final TcRoundedButton userOnboardingSlideButton;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected UserOnboardingViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass needs; the three views are
   * assigned once here and the final fields never change.
   */
  protected TcActivityUserOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userOnboardingDots, TcRoundedButton userOnboardingSlideButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userOnboardingDots = userOnboardingDots;
    this.userOnboardingSlideButton = userOnboardingSlideButton;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable UserOnboardingViewModel viewModel);

  @Nullable
  public UserOnboardingViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static TcActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcActivityUserOnboardingBinding>inflateInternal(inflater, R.layout.tc_activity_user_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static TcActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that passes a null parent and false, so the returned root view is
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcActivityUserOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TcActivityUserOnboardingBinding>inflateInternal(inflater, R.layout.tc_activity_user_onboarding, null, false, component);
  }

  public static TcActivityUserOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcActivityUserOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcActivityUserOnboardingBinding)bind(component, view, R.layout.tc_activity_user_onboarding);
  }
}
