/*
 * Declares the binding type for the email login layout. It holds public references to two plain
 * views, two TcTextView links and three included child bindings: one progress button and two text
 * input items. The constructor registers the child bindings as contained, so they are tied to this
 * binding, and mViewModel holds the bindable LoginEmailViewModel. The static inflate and bind
 * methods all use R.layout.tc_fragment_login_email, and the short overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
import se.ixtalin.capp.viewmodels.login.LoginEmailViewModel;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentLoginEmailBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; it is registered as contained in the constructor.
   */
  @NonNull
  public final TcProgressButtonBinding buttonLogin;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyFocusGainer;

  /**
   * Both input fields reuse the same item binding type, so each one has a separate instance.
   */
  @NonNull
  public final TcTextInputLayoutItemBinding inputEmail;

  @NonNull
  public final TcTextInputLayoutItemBinding inputPassword;

  @NonNull
  public final TcTextView linkFirst;

  @NonNull
  public final TcTextView linkSecond;

  @Bindable
  protected LoginEmailViewModel mViewModel;

  /**
   * The subclass passes in the views and child bindings it has mapped, and each field is assigned
   * once here.
   */
  protected TcFragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TcProgressButtonBinding buttonLogin, View divider, View dummyFocusGainer,
      TcTextInputLayoutItemBinding inputEmail, TcTextInputLayoutItemBinding inputPassword,
      TcTextView linkFirst, TcTextView linkSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    // Each contained binding is registered right after its field is set; divider, dummyFocusGainer
    // and the links are plain views and are not registered.
    setContainedBinding(this.buttonLogin);
    this.divider = divider;
    this.dummyFocusGainer = dummyFocusGainer;
    this.inputEmail = inputEmail;
    setContainedBinding(this.inputEmail);
    this.inputPassword = inputPassword;
    setContainedBinding(this.inputPassword);
    this.linkFirst = linkFirst;
    this.linkSecond = linkSecond;
  }

  public abstract void setViewModel(@Nullable LoginEmailViewModel viewModel);

  @Nullable
  public LoginEmailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the layout to root only when attachToRoot is true, and uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcFragmentLoginEmailBinding>inflateInternal(inflater, R.layout.tc_fragment_login_email, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<TcFragmentLoginEmailBinding>inflateInternal(inflater, R.layout.tc_fragment_login_email, null, false, component);
  }

  public static TcFragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast holds only for a view inflated from the login
    // email layout.
    return (TcFragmentLoginEmailBinding)bind(component, view, R.layout.tc_fragment_login_email);
  }
}
