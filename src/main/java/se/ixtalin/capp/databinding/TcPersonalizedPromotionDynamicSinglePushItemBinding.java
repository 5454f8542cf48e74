/*
 * Declares the typed binding for the dynamic single-push promotion item layout, holding a
 * PersonalizedPromotionDynamicSinglePushItem in a bindable field. Static inflate and bind
 * factories give callers an instance: the overloads that take no component look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Only the concrete subclass
 * implements setViewModel, which is where the model is stored and the refresh is scheduled.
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
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionDynamicSinglePushItem;

public abstract class TcPersonalizedPromotionDynamicSinglePushItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel alongside its dirty bit; getViewModel returns it as
   * last set, or null before any set.
   */
  @Bindable
  protected PersonalizedPromotionDynamicSinglePushItem mViewModel;

  protected TcPersonalizedPromotionDynamicSinglePushItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass re-registers for the model's change callbacks and schedules a rebind; a null
   * model leaves the views with default values.
   */
  public abstract void setViewModel(@Nullable PersonalizedPromotionDynamicSinglePushItem viewModel);

  @Nullable
  public PersonalizedPromotionDynamicSinglePushItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcPersonalizedPromotionDynamicSinglePushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only supplies layout parameters unless attachToRoot is true, in which case
    // the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcPersonalizedPromotionDynamicSinglePushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<TcPersonalizedPromotionDynamicSinglePushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_dynamic_single_push_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcPersonalizedPromotionDynamicSinglePushItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcPersonalizedPromotionDynamicSinglePushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the layout's root layout parameters are not applied, so the caller must set
    // them when adding the view.
    return ViewDataBinding.<TcPersonalizedPromotionDynamicSinglePushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_dynamic_single_push_item, null, false, component);
  }

  public static TcPersonalizedPromotionDynamicSinglePushItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcPersonalizedPromotionDynamicSinglePushItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class choose the binding class for the view; the cast assumes
    // the view is this layout's root.
    return (TcPersonalizedPromotionDynamicSinglePushItemBinding)bind(component, view, R.layout.tc_personalized_promotion_dynamic_single_push_item);
  }
}
