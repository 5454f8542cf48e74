/*
 * Declares the binding type for the no-internet message layout: one TextView field, a bindable
 * message string, and static inflate and bind factories that all resolve to the same layout
 * resource.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public abstract class TcNoInternetMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView noInternetMessage;

  /**
   * Holds whatever setMessage last stored; getMessage returns it unchanged.
   */
  @Bindable
  protected String mMessage;

  protected TcNoInternetMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noInternetMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noInternetMessage = noInternetMessage;
  }

  /**
   * Abstract so that the implementing class both stores the value and requests a rebind of the
   * text.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * The overloads without a component pass DataBindingUtil's default component and delegate to the
   * forms that take one.
   */
  @NonNull
  public static TcNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcNoInternetMessageBinding>inflateInternal(inflater, R.layout.tc_no_internet_message, root, attachToRoot, component);
  }

  @NonNull
  public static TcNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<TcNoInternetMessageBinding>inflateInternal(inflater, R.layout.tc_no_internet_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static TcNoInternetMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcNoInternetMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (TcNoInternetMessageBinding)bind(component, view, R.layout.tc_no_internet_message);
  }
}
