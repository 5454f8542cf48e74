/*
 * Declares the binding type for the onboarding slide layout: its image view, its two text views
 * and the current slide view model, with setViewModel left to a subclass. The inflate methods
 * create R.layout.tc_fragment_user_onboarding_slide, and the bind methods wrap a view that already
 * exists. Each form without a component argument passes DataBindingUtil.getDefaultComponent() on
 * to the form that takes one.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.onboarding.UserOnboardingSlideViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentUserOnboardingSlideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView onBoardingTextImage;

  @NonNull
  public final TcTextView userOnboardingSlideSubtitle;

  @NonNull
  public final TcTextView userOnboardingSlideTitle;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  protected UserOnboardingSlideViewModel mViewModel;

  protected TcFragmentUserOnboardingSlideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView onBoardingTextImage, TcTextView userOnboardingSlideSubtitle,
      TcTextView userOnboardingSlideTitle) {
    // _localFieldCount sets how many observable objects the base class tracks for this binding;
    // the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingTextImage = onBoardingTextImage;
    this.userOnboardingSlideSubtitle = userOnboardingSlideSubtitle;
    this.userOnboardingSlideTitle = userOnboardingSlideTitle;
  }

  public abstract void setViewModel(@Nullable UserOnboardingSlideViewModel viewModel);

  @Nullable
  public UserOnboardingSlideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentUserOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and attachToRoot decides whether the inflated view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentUserOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentUserOnboardingSlideBinding>inflateInternal(inflater, R.layout.tc_fragment_user_onboarding_slide, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentUserOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentUserOnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<TcFragmentUserOnboardingSlideBinding>inflateInternal(inflater, R.layout.tc_fragment_user_onboarding_slide, null, false, component);
  }

  public static TcFragmentUserOnboardingSlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentUserOnboardingSlideBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that the binding for this layout is built; the cast relies on
    // view belonging to that layout.
    return (TcFragmentUserOnboardingSlideBinding)bind(component, view, R.layout.tc_fragment_user_onboarding_slide);
  }
}
