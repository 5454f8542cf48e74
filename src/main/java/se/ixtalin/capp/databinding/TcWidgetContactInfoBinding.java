/*
 * Holds the contact-info layout (R.layout.tc_widget_contact_info). Its only exposed view is the
 * ExpandableView, and it declares no view model. The inflate overloads create the views from that
 * layout, and bind wraps a view already inflated from it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their counterparts.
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
import se.ixtalin.capp.widget.expand.ExpandableView;

public abstract class TcWidgetContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableView expandableView;

  protected TcWidgetContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableView expandableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableView = expandableView;
  }

  @NonNull
  public static TcWidgetContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root or only returned.
    return ViewDataBinding.<TcWidgetContactInfoBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching; the caller adds the returned root view.
    return ViewDataBinding.<TcWidgetContactInfoBinding>inflateInternal(inflater, R.layout.tc_widget_contact_info, null, false, component);
  }

  public static TcWidgetContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding returns for this view and the contact-info layout id.
    return (TcWidgetContactInfoBinding)bind(component, view, R.layout.tc_widget_contact_info);
  }
}
