/*
 * Declares the typed binding for the tc_fragment_register layout, exposing its views and four
 * included sub-bindings as final fields. A concrete subclass must implement setViewModel; the
 * bound RegisterViewModel is held in a protected field that getViewModel returns. The static
 * inflate and bind overloads build or attach an instance. Each overload that takes no component
 * passes the library's default DataBindingComponent to the overload that takes one, so every path
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.login.RegisterViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkboxAcceptTermsAndConditions;

  @NonNull
  public final View dummyFocusGainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TcTextView informationText;

  /**
   * inputEmail, inputPassword, inputPasswordConfirm and okButton are bindings of included layouts
   * rather than plain views, so callers reach their inner views and variables through these
   * objects.
   */
  @NonNull
  public final TcTextInputLayoutItemBinding inputEmail;

  @NonNull
  public final TcTextInputLayoutItemBinding inputPassword;

  @NonNull
  public final TcTextInputLayoutItemBinding inputPasswordConfirm;

  @NonNull
  public final TcProgressButtonBinding okButton;

  @NonNull
  public final TcTextView successHeaderText;

  @NonNull
  public final TcTextView successInfoText;

  @NonNull
  public final ScrollView tcContainerEmailFields;

  @NonNull
  public final RelativeLayout tcContainerSuccessView;

  @NonNull
  public final TcTextView textTermsAndConditions;

  @Bindable
  protected RegisterViewModel mViewModel;

  protected TcFragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkboxAcceptTermsAndConditions, View dummyFocusGainer, ImageView icon,
      TcTextView informationText, TcTextInputLayoutItemBinding inputEmail,
      TcTextInputLayoutItemBinding inputPassword, TcTextInputLayoutItemBinding inputPasswordConfirm,
      TcProgressButtonBinding okButton, TcTextView successHeaderText, TcTextView successInfoText,
      ScrollView tcContainerEmailFields, RelativeLayout tcContainerSuccessView,
      TcTextView textTermsAndConditions) {
    // The local field count is passed through unchanged. It sizes the observable slots a subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAcceptTermsAndConditions = checkboxAcceptTermsAndConditions;
    this.dummyFocusGainer = dummyFocusGainer;
    this.icon = icon;
    this.informationText = informationText;
    this.inputEmail = inputEmail;
    // Each included binding is registered as contained right after its field is assigned, so it is
    // handled as a child of this binding instead of a standalone one; omitting a call would leave
    // that sub-layout detached from this binding.
    setContainedBinding(this.inputEmail);
    this.inputPassword = inputPassword;
    setContainedBinding(this.inputPassword);
    this.inputPasswordConfirm = inputPasswordConfirm;
    setContainedBinding(this.inputPasswordConfirm);
    this.okButton = okButton;
    setContainedBinding(this.okButton);
    this.successHeaderText = successHeaderText;
    this.successInfoText = successInfoText;
    this.tcContainerEmailFields = tcContainerEmailFields;
    this.tcContainerSuccessView = tcContainerSuccessView;
    this.textTermsAndConditions = textTermsAndConditions;
  }

  public abstract void setViewModel(@Nullable RegisterViewModel viewModel);

  @Nullable
  public RegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up at every call, so any component set globally before
    // inflation is the one used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TcFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<TcFragmentRegisterBinding>inflateInternal(inflater, R.layout.tc_fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static TcFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated layout gets no parent layout parameters and is never
    // attached; the caller places binding.getRoot() itself.
    return ViewDataBinding.<TcFragmentRegisterBinding>inflateInternal(inflater, R.layout.tc_fragment_register, null, false, component);
  }

  public static TcFragmentRegisterBinding bind(@NonNull View view) {
    // bind wraps a view that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static TcFragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id and its result is cast to this type.
    return (TcFragmentRegisterBinding)bind(component, view, R.layout.tc_fragment_register);
  }
}
