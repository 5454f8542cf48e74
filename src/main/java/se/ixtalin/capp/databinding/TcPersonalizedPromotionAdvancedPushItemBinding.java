/*
 * Declares the binding type for the personalized promotion advanced push item layout. It exposes
 * no view fields, only a bindable PersonalizedPromotionAdvancedPushItem, plus static inflate and
 * bind factories tied to one layout resource. Subclasses supply setViewModel.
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
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionAdvancedPushItem;

public abstract class TcPersonalizedPromotionAdvancedPushItemBinding extends ViewDataBinding {
  /**
   * Holds whatever setViewModel last stored; getViewModel returns it, or null before any call.
   */
  @Bindable
  protected PersonalizedPromotionAdvancedPushItem mViewModel;

  protected TcPersonalizedPromotionAdvancedPushItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight through to the base class, which sizes its observer
    // tracking by it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so that the implementing class decides how storing the view model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable PersonalizedPromotionAdvancedPushItem viewModel);

  @Nullable
  public PersonalizedPromotionAdvancedPushItem getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument form.
   */
  @NonNull
  public static TcPersonalizedPromotionAdvancedPushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcPersonalizedPromotionAdvancedPushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the promotion item layout into root, attaching only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<TcPersonalizedPromotionAdvancedPushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_advanced_push_item, root, attachToRoot, component);
  }

  @NonNull
  public static TcPersonalizedPromotionAdvancedPushItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component; the delegate inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcPersonalizedPromotionAdvancedPushItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false attach flag return an unattached view, so the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<TcPersonalizedPromotionAdvancedPushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_advanced_push_item, null, false, component);
  }

  /**
   * Binds to an already inflated view of this layout with the default component instead of
   * inflating anew.
   */
  public static TcPersonalizedPromotionAdvancedPushItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcPersonalizedPromotionAdvancedPushItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout resource, since the lookup is made by that
    // resource id.
    return (TcPersonalizedPromotionAdvancedPushItemBinding)bind(component, view, R.layout.tc_personalized_promotion_advanced_push_item);
  }
}
