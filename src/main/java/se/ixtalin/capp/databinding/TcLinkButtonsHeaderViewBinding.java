/*
 * Binding type for the tc_link_buttons_header_view layout. It declares no variables and no view
 * fields, so it offers only the ViewDataBinding base and static factories. Every inflate overload
 * passes the layout id to ViewDataBinding.inflateInternal, and bind casts the binding produced for
 * an existing view of that layout.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;

public abstract class TcLinkButtonsHeaderViewBinding extends ViewDataBinding {
  protected TcLinkButtonsHeaderViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed through unchanged to the base class, which sizes its change
    // registrations from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TcLinkButtonsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcLinkButtonsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TcLinkButtonsHeaderViewBinding>inflateInternal(inflater, R.layout.tc_link_buttons_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static TcLinkButtonsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TcLinkButtonsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, with no parent layout
    // params applied.
    return ViewDataBinding.<TcLinkButtonsHeaderViewBinding>inflateInternal(inflater, R.layout.tc_link_buttons_header_view, null, false, component);
  }

  public static TcLinkButtonsHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcLinkButtonsHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view belongs to tc_link_buttons_header_view, since that layout id
    // selects the binding type.
    return (TcLinkButtonsHeaderViewBinding)bind(component, view, R.layout.tc_link_buttons_header_view);
  }
}
