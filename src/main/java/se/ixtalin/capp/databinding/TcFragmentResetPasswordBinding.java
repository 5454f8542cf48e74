/*
 * Declares the typed handle for the reset-password layout: public references to its views and two
 * included child bindings, plus the bound ResetPasswordViewModel. The static inflate and bind
 * methods create or attach an instance for R.layout.tc_fragment_reset_password through
 * ViewDataBinding. Subclasses supply setViewModel and the actual update logic.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.login.ResetPasswordViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View dummyFocusGainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TcTextView informationText;

  @NonNull
  public final TcTextInputLayoutItemBinding inputEmail;

  @NonNull
  public final TcProgressButtonBinding okButton;

  @NonNull
  public final TcTextView successHeaderText;

  @NonNull
  public final TcTextView successInfoText;

  @NonNull
  public final LinearLayout tcContainerEmailFields;

  @NonNull
  public final RelativeLayout tcContainerSuccessView;

  @Bindable
  protected ResetPasswordViewModel mViewModel;

  protected TcFragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dummyFocusGainer, ImageView icon, TcTextView informationText,
      TcTextInputLayoutItemBinding inputEmail, TcProgressButtonBinding okButton,
      TcTextView successHeaderText, TcTextView successInfoText, LinearLayout tcContainerEmailFields,
      RelativeLayout tcContainerSuccessView) {
    // Each included binding is registered as contained, so the base class forwards lifecycle and
    // invalidation to it.
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyFocusGainer = dummyFocusGainer;
    this.icon = icon;
    this.informationText = informationText;
    this.inputEmail = inputEmail;
    setContainedBinding(this.inputEmail);
    this.okButton = okButton;
    setContainedBinding(this.okButton);
    this.successHeaderText = successHeaderText;
    this.successInfoText = successInfoText;
    this.tcContainerEmailFields = tcContainerEmailFields;
    this.tcContainerSuccessView = tcContainerSuccessView;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind. Null is allowed.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    // Returns whatever was last set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static TcFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (TcFragmentResetPasswordBinding)ViewDataBinding.<TcFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.tc_fragment_reset_password, null, false, bindingComponent);
  }

  @NonNull
  public static TcFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcFragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TcFragmentResetPasswordBinding)ViewDataBinding.<TcFragmentResetPasswordBinding>inflateInternal(inflater, R.layout.tc_fragment_reset_password, root, attachToRoot, bindingComponent);
  }

  /**
   * Attaches to a view that was already inflated from the reset-password layout, using the default
   * component.
   */
  public static TcFragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentResetPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the view is checked against this layout before a binding is created.
    return (TcFragmentResetPasswordBinding)bind(bindingComponent, view, R.layout.tc_fragment_reset_password);
  }
}
