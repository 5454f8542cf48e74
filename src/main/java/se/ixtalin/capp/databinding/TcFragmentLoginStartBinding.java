/*
 * Declares the binding for the login start layout. It holds eight view references (a centre view,
 * a loading overlay, the button row, two texts and three buttons) and a bindable
 * LoginStartViewModel slot. A subclass fills the fields once through the constructor and
 * implements setViewModel. Each static inflate and bind method resolves to the
 * tc_fragment_login_start layout; they differ only in parent, attach flag and binding component.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.login.LoginStartViewModel;
import se.ixtalin.capp.widget.TcLoginButton;
import se.ixtalin.capp.widget.TcRoundedButton;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcFragmentLoginStartBinding extends ViewDataBinding {
  @NonNull
  public final View center;

  @NonNull
  public final FrameLayout facebookLoadingOverlay;

  @NonNull
  public final LinearLayout loginBtns;

  @NonNull
  public final TcTextView tcLoginOr;

  @NonNull
  public final TcLoginButton tcLoginStartButtonFacebook;

  @NonNull
  public final TcLoginButton tcLoginStartButtonLogin;

  @NonNull
  public final TcRoundedButton tcLoginStartButtonRegister;

  @NonNull
  public final TcTextView tcLoginWelcome;

  @Bindable
  protected LoginStartViewModel mViewModel;

  /**
   * Every view arrives already found, so the fields are final and never reassigned.
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected TcFragmentLoginStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View center, FrameLayout facebookLoadingOverlay, LinearLayout loginBtns, TcTextView tcLoginOr,
      TcLoginButton tcLoginStartButtonFacebook, TcLoginButton tcLoginStartButtonLogin,
      TcRoundedButton tcLoginStartButtonRegister, TcTextView tcLoginWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.facebookLoadingOverlay = facebookLoadingOverlay;
    this.loginBtns = loginBtns;
    this.tcLoginOr = tcLoginOr;
    this.tcLoginStartButtonFacebook = tcLoginStartButtonFacebook;
    this.tcLoginStartButtonLogin = tcLoginStartButtonLogin;
    this.tcLoginStartButtonRegister = tcLoginStartButtonRegister;
    this.tcLoginWelcome = tcLoginWelcome;
  }

  public abstract void setViewModel(@Nullable LoginStartViewModel viewModel);

  @Nullable
  public LoginStartViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TcFragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component that was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Overloads that take an explicit component are deprecated in favour of the ones that pick the
    // default component.
    return ViewDataBinding.<TcFragmentLoginStartBinding>inflateInternal(inflater, R.layout.tc_fragment_login_start, root, attachToRoot, component);
  }

  @NonNull
  public static TcFragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcFragmentLoginStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<TcFragmentLoginStartBinding>inflateInternal(inflater, R.layout.tc_fragment_login_start, null, false, component);
  }

  public static TcFragmentLoginStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcFragmentLoginStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the tc_fragment_login_start layout; the result of the base bind is
    // cast to this type.
    return (TcFragmentLoginStartBinding)bind(component, view, R.layout.tc_fragment_login_start);
  }
}
