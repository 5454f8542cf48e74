/*
 * Declares the typed binding for the tc_widget_user_onboarding_dot layout. It exposes no view
 * fields, only a bindable UserOnboardingDotViewModel and static factories. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the
 * base bind with the same id. The object returned is therefore a subclass that implements
 * setViewModel and decides how the model reaches the layout.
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
import se.ixtalin.capp.viewmodels.onboarding.UserOnboardingDotViewModel;

public abstract class TcWidgetUserOnboardingDotBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getViewModel; null until a subclass stores a model here.
   */
  @Bindable
  protected UserOnboardingDotViewModel mViewModel;

  protected TcWidgetUserOnboardingDotBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; a subclass provides the storing and rebinding behaviour.
   */
  public abstract void setViewModel(@Nullable UserOnboardingDotViewModel viewModel);

  @Nullable
  public UserOnboardingDotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcWidgetUserOnboardingDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. attachToRoot decides whether the view is added to
    // root or root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetUserOnboardingDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates tc_widget_user_onboarding_dot with the caller's component, root and attach choice.
    return ViewDataBinding.<TcWidgetUserOnboardingDotBinding>inflateInternal(inflater, R.layout.tc_widget_user_onboarding_dot, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetUserOnboardingDotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcWidgetUserOnboardingDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<TcWidgetUserOnboardingDotBinding>inflateInternal(inflater, R.layout.tc_widget_user_onboarding_dot, null, false, component);
  }

  public static TcWidgetUserOnboardingDotBinding bind(@NonNull View view) {
    // The view must be the root of an inflated tc_widget_user_onboarding_dot, because that layout
    // id is handed to the base bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view using the given binding component, passed as an Object.
   */
  @Deprecated
  public static TcWidgetUserOnboardingDotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding type.
    return (TcWidgetUserOnboardingDotBinding)bind(component, view, R.layout.tc_widget_user_onboarding_dot);
  }
}
