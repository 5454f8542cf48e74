/*
 * Declares the view fields and the view-model holder for the simple push item layout, and offers
 * static entry points that either inflate R.layout.tc_personalized_promotion_simple_push_item or
 * bind an existing view of it. Each entry point gets its binding from
 * ViewDataBinding.inflateInternal or bind and casts it to this type. The concrete
 * TcPersonalizedPromotionSimplePushItemBindingImpl passes the view references through the
 * constructor and implements setViewModel, which stores the model in mViewModel. Overloads without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.promotions.personalized.PersonalizedPromotionSimplePushItem;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcPersonalizedPromotionSimplePushItemBinding extends ViewDataBinding {
  @NonNull
  public final TcRoundedButton simplePushButton;

  @NonNull
  public final TcTextView simplePushHeader1;

  @NonNull
  public final TcTextView simplePushHeader2;

  @NonNull
  public final TcTextView simplePushHeader3;

  @NonNull
  public final RelativeLayout simplePushHeaderContainer;

  @NonNull
  public final TcTextView simplePushSmallTitle;

  /**
   * Holds the bound model; it is null until setViewModel is called and can be set back to null.
   */
  @Bindable
  protected PersonalizedPromotionSimplePushItem mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the Impl passes 1, for
   * its view model.
   */
  protected TcPersonalizedPromotionSimplePushItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TcRoundedButton simplePushButton, TcTextView simplePushHeader1,
      TcTextView simplePushHeader2, TcTextView simplePushHeader3,
      RelativeLayout simplePushHeaderContainer, TcTextView simplePushSmallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simplePushButton = simplePushButton;
    this.simplePushHeader1 = simplePushHeader1;
    this.simplePushHeader2 = simplePushHeader2;
    this.simplePushHeader3 = simplePushHeader3;
    this.simplePushHeaderContainer = simplePushHeaderContainer;
    this.simplePushSmallTitle = simplePushSmallTitle;
  }

  public abstract void setViewModel(@Nullable PersonalizedPromotionSimplePushItem viewModel);

  @Nullable
  public PersonalizedPromotionSimplePushItem getViewModel() {
    // Returns whatever was last set, including null.
    return mViewModel;
  }

  @NonNull
  public static TcPersonalizedPromotionSimplePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so the views are built with the app-wide binding component if
    // one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcPersonalizedPromotionSimplePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TcPersonalizedPromotionSimplePushItemBinding)ViewDataBinding.<TcPersonalizedPromotionSimplePushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_simple_push_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TcPersonalizedPromotionSimplePushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcPersonalizedPromotionSimplePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its XML
    // layout params are not applied.
    return (TcPersonalizedPromotionSimplePushItemBinding)ViewDataBinding.<TcPersonalizedPromotionSimplePushItemBinding>inflateInternal(inflater, R.layout.tc_personalized_promotion_simple_push_item, null, false, bindingComponent);
  }

  public static TcPersonalizedPromotionSimplePushItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcPersonalizedPromotionSimplePushItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which layout's binding to build for the view; the result is
    // cast to this type.
    return (TcPersonalizedPromotionSimplePushItemBinding)bind(bindingComponent, view, R.layout.tc_personalized_promotion_simple_push_item);
  }
}
