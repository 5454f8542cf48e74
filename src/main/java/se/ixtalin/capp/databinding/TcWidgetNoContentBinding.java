/*
 * Declares the view fields and the bindable container for the no-content widget, and provides
 * static factories that inflate or bind R.layout.tc_widget_no_content through the Android data
 * binding library. A concrete subclass supplies setContainer and the rebinding logic. Callers get
 * it through these inflate and bind methods, which return it typed as this abstract class.
 */
package se.ixtalin.capp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.NoContentInterface;
import se.ixtalin.capp.widget.TcTextView;

public abstract class TcWidgetNoContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TcTextView text;

  @NonNull
  public final TcTextView title;

  /**
   * Holds the last value passed to setContainer; getContainer returns it unchanged, including
   * null.
   */
  @Bindable
  protected NoContentInterface mContainer;

  /**
   * The views arrive already found by the subclass; _localFieldCount tells the base class how many
   * observed slots to reserve.
   */
  protected TcWidgetNoContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageView icon, TcTextView text, TcTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.icon = icon;
    this.text = text;
    this.title = title;
  }

  public abstract void setContainer(@Nullable NoContentInterface container);

  @Nullable
  public NoContentInterface getContainer() {
    return mContainer;
  }

  @NonNull
  public static TcWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers that never installed one still get a working binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. When attachToRoot is false,
    // root only supplies layout parameters.
    return ViewDataBinding.<TcWidgetNoContentBinding>inflateInternal(inflater, R.layout.tc_widget_no_content, root, attachToRoot, component);
  }

  @NonNull
  public static TcWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TcWidgetNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<TcWidgetNoContentBinding>inflateInternal(inflater, R.layout.tc_widget_no_content, null, false, component);
  }

  public static TcWidgetNoContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TcWidgetNoContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tc_widget_no_content layout, because the result is cast to
    // this type.
    return (TcWidgetNoContentBinding)bind(component, view, R.layout.tc_widget_no_content);
  }
}
