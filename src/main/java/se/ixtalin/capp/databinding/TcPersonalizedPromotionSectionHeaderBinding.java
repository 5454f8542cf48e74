/*
 * Declares the typed binding for the personalized promotion section header layout, keeping a
 * PersonalizedPromotionSectionHeader in a bindable field read by getViewModel. Static factories
 * inflate the layout or bind an existing view: the forms without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated forms, which pass the layout
 * id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. setViewModel is abstract, so
 * storing the model and refreshing the views are left to a concrete subclass.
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
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSectionHeader;

public abstract class TcPersonalizedPromotionSectionHeaderBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setViewModel, which pairs the store with its rebind; null
   * until a model is given.
   */
  @Bindable
  protected PersonalizedPromotionSectionHeader mViewModel;

  protected TcPersonalizedPromotionSectionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A concrete binding must store the model here and schedule the views' refresh; null is allowed
   * by the annotation.
   */
  public abstract void setViewModel(@Nullable PersonalizedPromotionSectionHeader viewModel);

  @Nullable
  public PersonalizedPromotionSectionHeader getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcPersonalizedPromotionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is returned unattached, while a non-null root still
    // provides its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcPersonalizedPromotionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding class wraps it.
    return ViewDataBinding.<TcPersonalizedPromotionSectionHeaderBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static TcPersonalizedPromotionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcPersonalizedPromotionSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the layout's root layout parameters are ignored, so the caller supplies
    // them when adding the view.
    return ViewDataBinding.<TcPersonalizedPromotionSectionHeaderBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_section_header, null, false, component);
  }

  public static TcPersonalizedPromotionSectionHeaderBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcPersonalizedPromotionSectionHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of this layout, since the layout id decides which
    // binding class is built.
    return (TcPersonalizedPromotionSectionHeaderBinding)bind(component, view, R.layout.tc_personalized_promotion_section_header);
  }
}
